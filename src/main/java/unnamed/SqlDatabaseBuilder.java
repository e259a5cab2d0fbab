package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * The event store's database steps that the one-method classes beside it (SqliteCallbackAdapter,
 * SqliteDatabaseMapper, ExceptionRethrower, CursorMapper, DatabaseTransactionWork) hand their
 * input to; transport-runtime's SQLiteEventStore keeps its own steps private. The tables are the
 * store's: transport_contexts (_id, backend_name, priority, next_request_ms, extras), events
 * (context_id, ...) and event_payloads (bytes, in chunks).
 */
final class SqlDatabaseBuilder {

  /** One step run against its input: a database, a cursor or a throwable. */
  interface SqlDatabaseFactory {
    Object apply(Object input);
  }

  private SqlDatabaseBuilder() {
  }

  /** Whether any event is stored for the context. */
  static Object applyForContext(
      SqlDatabaseBuilder owner, TransportContext context, SQLiteDatabase db) {
    byte[] extras = context.getExtras();
    String priority = String.valueOf(PriorityMapping.toInt(context.getPriority()));
    Cursor ids = db.rawQuery(
        "SELECT _id FROM transport_contexts WHERE backend_name = ? and priority = ?"
            + (extras == null ? " and extras is null" : " and extras = ?"),
        extras == null
            ? new String[] {context.getBackendName(), priority}
            : new String[] {
              context.getBackendName(), priority, Base64.encodeToString(extras, Base64.DEFAULT)
            });
    try {
      if (!ids.moveToNext()) {
        return false;
      }
      Cursor events = db.rawQuery(
          "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
          new String[] {String.valueOf(ids.getLong(0))});
      try {
        return events.moveToNext();
      } finally {
        events.close();
      }
    } finally {
      ids.close();
    }
  }

  /** The contexts that have stored events. */
  static Object readFromDatabase(SQLiteDatabase db) {
    Cursor cursor = db.rawQuery(
        "SELECT distinct t.backend_name, t.priority, t.extras"
            + " FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
        new String[0]);
    List<TransportContext> contexts = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        String extras = cursor.getString(2);
        contexts.add(TransportContext.builder()
            .setBackendName(cursor.getString(0))
            .setPriority(PriorityMapping.valueOf(cursor.getInt(1)))
            .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
            .build());
      }
    } finally {
      cursor.close();
    }
    return contexts;
  }

  /** The database stayed locked through every retry. */
  static Object access$4300(Throwable cause) {
    throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
  }

  /** Joins the payload chunks the cursor holds, in order, into one array. */
  static Object putInMemory(Cursor cursor) {
    List<byte[]> chunks = new ArrayList<>();
    int length = 0;
    while (cursor.moveToNext()) {
      byte[] chunk = cursor.getBlob(0);
      chunks.add(chunk);
      length += chunk.length;
    }
    byte[] payload = new byte[length];
    int offset = 0;
    for (byte[] chunk : chunks) {
      System.arraycopy(chunk, 0, payload, offset, chunk.length);
      offset += chunk.length;
    }
    return payload;
  }

  /** Stores when the context's backend may next be called, adding the context if it is new. */
  static Object access$5500(long nextCallTime, TransportContext context, SQLiteDatabase db) {
    String priority = String.valueOf(PriorityMapping.toInt(context.getPriority()));
    ContentValues values = new ContentValues();
    values.put("next_request_ms", nextCallTime);
    int updated = db.update("transport_contexts", values, "backend_name = ? and priority = ?",
        new String[] {context.getBackendName(), priority});
    if (updated < 1) {
      values.put("backend_name", context.getBackendName());
      values.put("priority", priority);
      db.insert("transport_contexts", null, values);
    }
    return null;
  }
}
