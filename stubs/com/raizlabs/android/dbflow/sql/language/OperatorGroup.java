// Stand-in for DBFlow 4's OperatorGroup (not served here): conditions joined by AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins conditions only with AND, in parentheses; DBFlow's OperatorGroup also offers or().
 */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> mConditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        mConditions.add(condition);
        return this;
    }

    public boolean isEmpty() {
        return mConditions.isEmpty();
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder("(");
        for (int i = 0; i < mConditions.size(); i++) {
            query.append(i == 0 ? "" : " AND ").append(mConditions.get(i).getQuery());
        }
        return query.append(")").toString();
    }

    @Override
    public void appendArgs(List<Object> args) {
        for (SQLOperator condition : mConditions) {
            condition.appendArgs(args);
        }
    }
}
