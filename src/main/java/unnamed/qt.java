/*
 * Static null-check helpers that throw instead of returning a null value.
 */
package unnamed;

public final class qt {
  public static <T> void checkSet(T obj, Class<T> clazz) {
    if (obj == null) {
      // The message starts with the class's canonical name, so checkSet(null, String.class) throws
      // "java.lang.String must be set".
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  public static <T extends Object> T requireNotNull(T item) {
    if (item == null) {
      throw new NullPointerException();
    }
    return item;
  }

  public static <T extends Object> T requireNotNull(T item,
      String message) {
    if (item == null) {
      throw new NullPointerException(message);
    }
    return item;
  }

}
