/*
 * Maps data classes to Glide Encoders in registration order. A lookup matches any entry whose
 * class is the requested class or a supertype of it. Both public methods synchronize on the
 * registry, so registration and lookup can run on different threads.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {

    private final List<RegistryEntry<?>> entries = new ArrayList<>();


    /**
     * Appends without checking for duplicates. An earlier entry for the same or a broader class
     * keeps winning in getEncoder.
     */
    public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
        entries.add(new RegistryEntry<>(dataClass, encoder));
    }


    @Nullable
    public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
        for (RegistryEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;
    }


    private static final class RegistryEntry<T> {
        private final Class<T> entryType;
        @Nullable
        final Encoder<T> encoder;

        RegistryEntry(Class<T> entryType, Encoder<T> encoder) {

            this.entryType = entryType;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {


            return entryType.isAssignableFrom(dataClass);
        }
    }

}
