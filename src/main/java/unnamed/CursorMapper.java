package unnamed;

import android.database.Cursor;

/**
 * A stateless singleton that passes its argument, which must be a Cursor, to
 * EventStore.putInMemory.
 */
final class CursorMapper implements EventStore.Function {
  private static final CursorMapper INSTANCE = new CursorMapper();

  private CursorMapper() {}

  public static EventStore.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object cursor) {
    return EventStore.putInMemory((Cursor) cursor);
  }
}
