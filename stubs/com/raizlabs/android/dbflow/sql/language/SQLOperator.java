// Stand-in for DBFlow 4 (not served here): a condition of a WHERE clause, as SQL with "?" for
// each value and the values in order.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    String getQuery();

    void appendArgs(List<Object> args);
}
