// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): a small ORM over
// android.database.sqlite. initialize opens the configured database; execSQL runs given SQL.
package com.activeandroid;

public final class ActiveAndroid {
    public static void initialize(Configuration configuration) {
        Cache.initialize(configuration);
    }

    public static void execSQL(String sql) {
        Cache.openDatabase().execSQL(sql);
    }
}
