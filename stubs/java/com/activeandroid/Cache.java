// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): holds the open database
// and the TableInfo of each Model class. A model's table is created (CREATE TABLE IF NOT EXISTS)
// when initialize sees it in the configuration or the first time it is used afterwards.
// initialize with a new application context (a new Robolectric test) closes the old database first.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

public final class Cache {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<? extends Model>, TableInfo> tables = new HashMap<>();

    public static synchronized void initialize(Configuration configuration) {
        if (helper != null) {
            if (context == configuration.context) {
                return;
            }
            dispose();
        }
        context = configuration.context;
        helper = new SQLiteOpenHelper(context, configuration.databaseName, null,
                configuration.databaseVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        for (Class<? extends Model> type : configuration.modelClasses) {
            getTableInfo(type);
        }
    }

    public static synchronized void dispose() {
        tables.clear();
        if (helper != null) {
            helper.close();
        }
        helper = null;
        context = null;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize has not been called");
        }
        return helper.getWritableDatabase();
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            openDatabase().execSQL(info.createTableSql());
            tables.put(type, info);
        }
        return info;
    }
}
