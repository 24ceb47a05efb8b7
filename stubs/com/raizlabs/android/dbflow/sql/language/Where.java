// Stand-in for DBFlow 4's Where (not served here): runs the query with its values as parameters
// and loads the rows through the model's adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a SELECT and runs it on the calling thread, using the model adapter's own database when
 * none is given. This stub has only and(), while DBFlow's Where also offers or, orderBy, groupBy,
 * limit and offset.
 */
public class Where<T> {

    private final From<T> mFrom;
    private final OperatorGroup mConditions = OperatorGroup.clause();

    Where(From<T> from) {
        mFrom = from;
    }

    public Where<T> and(SQLOperator condition) {
        mConditions.and(condition);
        return this;
    }

    private FlowCursor query(DatabaseWrapper database, String suffix) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.mTable);
        List<Object> args = new ArrayList<>();
        mConditions.appendArgs(args);
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            Object arg = args.get(i);
            values[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        String sql = "SELECT " + mFrom.mSelect.mColumns + " FROM " + adapter.getTableName()
                + (mConditions.isEmpty() ? "" : " WHERE " + mConditions.getQuery()) + suffix;
        if (database == null) {
            database = adapter.getDatabaseDefinition().getWritableDatabase();
        }
        return database.rawQuery(sql, values);
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.mTable);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(null, "");
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.mTable);
        FlowCursor cursor = query(null, " LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /** Whether the query finds anything (a count query: a count above 0). */
    public boolean hasData(DatabaseWrapper database) {
        FlowCursor cursor = query(database, "");
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !mFrom.mSelect.mColumns.startsWith("COUNT(") || cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
