package unnamed;

import android.database.Cursor;

/**
 * A stateless singleton that passes its argument, which must be a Cursor, to
 * SqlDatabaseBuilder.putInMemory.
 */
final class CursorMapper implements SqlDatabaseBuilder.SqlDatabaseFactory {
  private static final CursorMapper INSTANCE = new CursorMapper();

  private CursorMapper() {}

  public static SqlDatabaseBuilder.SqlDatabaseFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object cursor) {
    return SqlDatabaseBuilder.putInMemory((Cursor) cursor);
  }
}
