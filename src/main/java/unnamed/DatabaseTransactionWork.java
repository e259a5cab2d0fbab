package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Binds a transaction id and callback for later execution. apply requires an SQLiteDatabase input,
 * or the cast throws ClassCastException.
 */
final class DatabaseTransactionWork implements DatabaseStore.Function {
  private final long transactionId;
  private final Source callback;

  private DatabaseTransactionWork(long transactionId, Source callback) {
    this.transactionId = transactionId;
    this.callback = callback;
  }

  public static DatabaseStore.Function create(long transactionId, Source callback) {
    return new DatabaseTransactionWork(transactionId, callback);
  }

  @Override
  public Object apply(Object input) {
    SQLiteDatabase db = (SQLiteDatabase) input;
    return DatabaseStore.access$5500(transactionId, callback, db);
  }
}
