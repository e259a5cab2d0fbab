/*
 * Function object that runs one database step for a given transaction id and context, by passing
 * both with the supplied SQLiteDatabase to a SqlDatabaseBuilder helper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseTransactionWork implements SqlDatabaseBuilder.SqlDatabaseFactory {
  private final long transactionId;
  private final TransportContext callback;

  private DatabaseTransactionWork(long transactionId, TransportContext callback) {
    this.transactionId = transactionId;
    this.callback = callback;
  }

  public static SqlDatabaseBuilder.SqlDatabaseFactory create(
      long transactionId, TransportContext callback) {
    return new DatabaseTransactionWork(transactionId, callback);
  }

  @Override
  public Object apply(Object input) {
    // The input must be an SQLiteDatabase; anything else fails here with a ClassCastException.
    SQLiteDatabase db = (SQLiteDatabase) input;
    return SqlDatabaseBuilder.access$5500(transactionId, callback, db);
  }
}
