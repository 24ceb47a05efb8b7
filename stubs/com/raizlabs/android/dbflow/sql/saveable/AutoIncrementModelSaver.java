// Stand-in for DBFlow 4 (not served here): a saver that writes the id SQLite gives a new row
// back into the model.
package com.raizlabs.android.dbflow.sql.saveable;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model) {
        long id = super.insert(model);
        if (id > -1) {
            getModelAdapter().updateAutoIncrement(model, id);
        }
        return id;
    }
}
