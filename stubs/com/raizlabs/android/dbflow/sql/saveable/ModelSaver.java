// Stand-in for DBFlow 4's ModelSaver (not served here): writes one model with its adapter's
// statements, the values bound as parameters.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Writes one model at a time through the adapter's writable database. Unlike DBFlow's ModelSaver,
 * it has no save() and sends no model change notices after a write.
 */
public class ModelSaver<T> {

    private ModelAdapter<T> mModelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        mModelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return mModelAdapter;
    }

    private DatabaseWrapper database() {
        return mModelAdapter.getDatabaseDefinition().getWritableDatabase();
    }

    /** Returns the new row id, or -1. */
    public long insert(T model) {
        DatabaseStatement statement = database().compileStatement(mModelAdapter.getInsertStatementQuery());
        try {
            mModelAdapter.bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(T model) {
        DatabaseStatement statement = database().compileStatement(mModelAdapter.getUpdateStatementQuery());
        try {
            mModelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model) {
        DatabaseStatement statement = database().compileStatement(mModelAdapter.getDeleteStatementQuery());
        try {
            mModelAdapter.bindToDeleteStatement(statement, model);
            boolean deleted = statement.executeUpdateDelete() > 0;
            if (deleted) {
                mModelAdapter.updateAutoIncrement(model, 0);
            }
            return deleted;
        } finally {
            statement.close();
        }
    }
}
