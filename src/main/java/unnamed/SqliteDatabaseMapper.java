package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stateless singleton. apply casts its argument, so anything other than an SQLiteDatabase throws
 * ClassCastException.
 */
final class SqliteDatabaseMapper implements SqlDatabaseBuilder.SqlDatabaseFactory {

    static private final SqliteDatabaseMapper INSTANCE = new SqliteDatabaseMapper();

    private SqliteDatabaseMapper() { }

    public static SqlDatabaseBuilder.SqlDatabaseFactory instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object sqliteDatabase) {
        return SqlDatabaseBuilder.readFromDatabase((SQLiteDatabase) sqliteDatabase);
    }
}
