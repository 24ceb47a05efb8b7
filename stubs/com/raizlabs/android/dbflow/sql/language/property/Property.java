// Stand-in for DBFlow 4's Property (not served here): a typed column, which makes the conditions
// of queries.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String mName;

    public Property(Class<?> table, String columnName) {
        mName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getCursorKey() {
        return mName;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(mName, value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }
}
