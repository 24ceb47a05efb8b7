// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served here): one SQLite database,
// opened through Android's SQLiteOpenHelper. Tables are made by FlowManager from each model's
// creation query when the model is first used.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class DatabaseDefinition {

    private final SQLiteOpenHelper mHelper;
    private DatabaseWrapper mWrapper;

    public DatabaseDefinition(Context context, String name, int version) {
        mHelper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (mWrapper == null) {
            mWrapper = new DatabaseWrapper(mHelper.getWritableDatabase());
        }
        return mWrapper;
    }
}
