package unnamed;

/**
 * The kind of a SerializedRecord.
 */
public interface RecordKind {
}
