package unnamed;

import java.io.IOException;

/**
 * A Serializer is a component that knows how to serialize some object T into bytes.
 */
public interface Serializer<T> {
    /**
     * Serializes the given object into bytes.
     *
     * @param t The object to serialize.
     * @return The encoded object as a byte array.
     */
    byte[] toBytes(T t) throws IOException;
}
