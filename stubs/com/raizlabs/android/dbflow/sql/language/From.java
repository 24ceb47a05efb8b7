// Stand-in for DBFlow 4's From (not served here): the table of a query.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    final Select mSelect;
    final Class<T> mTable;

    From(Select select, Class<T> table) {
        mSelect = select;
        mTable = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }
}
