package unnamed;

/**
 * The key a SerializedRecord is stored under.
 */
public interface RecordKey {
}
