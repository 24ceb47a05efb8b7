// Stand-in for DBFlow 4 (not served here): "column = value", the value passed as a parameter;
// a null value gives "column IS NULL".
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String mColumn;
    private final T mValue;

    public Operator(String column, T value) {
        mColumn = column;
        mValue = value;
    }

    @Override
    public String getQuery() {
        return mValue == null ? mColumn + " IS NULL" : mColumn + "=?";
    }

    @Override
    public void appendArgs(List<Object> args) {
        if (mValue != null) {
            args.add(mValue);
        }
    }
}
