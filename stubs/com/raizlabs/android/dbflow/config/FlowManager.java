// Stand-in for DBFlow 4's FlowManager (not served here), also in the part of the holder DBFlow
// generates from the app's @Database class: the app's one database is named by
// mlnx.com.fangutils.config.ShanUtilsDownLoadDB (NAME, VERSION), and the adapter of a model class
// X is the generated X_Table. The context is the application utilcode's Utils holds.
package com.raizlabs.android.dbflow.config;

import com.blankj.utilcode.util.Utils;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    private static final String DATABASE_CLASS = "mlnx.com.fangutils.config.ShanUtilsDownLoadDB";

    private static DatabaseDefinition sDatabase;
    private static final Map<Class<?>, ModelAdapter<?>> sAdapters = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized DatabaseDefinition getDatabase() {
        if (sDatabase == null) {
            String name = "dbflow";
            int version = 1;
            try {
                Class<?> config = Class.forName(DATABASE_CLASS);
                name = (String) config.getField("NAME").get(null);
                version = config.getField("VERSION").getInt(null);
            } catch (ReflectiveOperationException ignored) {
                // no such class: the default name
            }
            sDatabase = new DatabaseDefinition(Utils.getApp(), name, version);
        }
        return sDatabase;
    }

    /** The adapter of modelClass; its table is made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) sAdapters.get(modelClass);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<T>) Class.forName(modelClass.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(getDatabase());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No table for " + modelClass.getName(), e);
            }
            adapter.getDatabaseDefinition().getWritableDatabase().execSQL(adapter.getCreationQuery());
            sAdapters.put(modelClass, adapter);
        }
        return adapter;
    }
}
