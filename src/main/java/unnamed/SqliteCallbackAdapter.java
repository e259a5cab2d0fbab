/*
 * Wraps SqlDatabaseBuilder.applyForContext as a SqlDatabaseFactory: create captures the owner and
 * TransportContext, and apply casts its argument to SQLiteDatabase, which throws
 * ClassCastException for anything else, then forwards all three.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

final class SqliteCallbackAdapter implements SqlDatabaseBuilder.SqlDatabaseFactory {
    private final SqlDatabaseBuilder owner;
    private final TransportContext callback;

    public static SqlDatabaseBuilder.SqlDatabaseFactory create(
            SqlDatabaseBuilder owner, TransportContext callback) {
        return new SqliteCallbackAdapter(owner, callback);
    }

    private SqliteCallbackAdapter(SqlDatabaseBuilder owner, TransportContext callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object apply(Object sqliteDatabase) {
        return SqlDatabaseBuilder.applyForContext(owner, callback, (SQLiteDatabase) sqliteDatabase);
    }
}
