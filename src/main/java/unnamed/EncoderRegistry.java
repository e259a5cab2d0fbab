/*
 * Holds an ordered list of class-to-ResourceEncoder pairs and returns the first encoder whose
 * class is the queried class or one of its supertypes. Both methods lock the registry, so
 * registering and looking up from different threads are serialised.
 */
package unnamed;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

  private final List<Entry2<?>> entries = new ArrayList<>();


    public synchronized <Z> void register(Class<Z> dataClass, ResourceEncoder<Z> encoder) {
    entries.add(new Entry2<>(dataClass, encoder));
  }

  /**
   * Earlier registrations win: with Object registered before String, find(String.class) returns
   * the Object encoder. A null result means no match.
   */
  public synchronized <Z> ResourceEncoder<Z> find(Class<Z> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      Entry2<?> entry = entries.get(i);
      if (entry.matches(dataClass)) {
        @SuppressWarnings("unchecked")
        ResourceEncoder<Z> result = (ResourceEncoder<Z>) entry.encoder;
        return result;
      }
    }
    return null;
  }

  private static final class Entry2<T> {
    private final Class<T> type;

    final ResourceEncoder<T> encoder;

    Entry2(Class<T> type, ResourceEncoder<T> encoder) {
      this.type = type;
      this.encoder = encoder;
    }

    boolean matches(Class<?> dataClass) {
      return type.isAssignableFrom(dataClass);
    }
  }
}
