package unnamed;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the implementation with value equality and a builder. build() throws if any
 * property was never set, and null values are rejected since no property is marked nullable.
 */
@AutoValue
abstract class SerializedRecord {
    public static SerializedRecord.Builder builder() {
        return new AutoValue_SerializedRecord.Builder();
    }

    /**
     * Get name
     */
    public abstract String name();

    /**
     * Get key
     */
    public abstract RecordKey key();

    /**
     * Get kind
     */
    public abstract RecordKind kind();

    /**
     * Get payload to serialize
     */
    abstract Envelope<?> payload();

    /**
     * Get serializer
     */
    abstract Converter<?, byte[]> serializer();

    /**
     * Converts the payload's content to bytes with the serializer.
     */
    public byte[] toBytes() {
        // The cast is unchecked: the serializer must accept the payload's content type, and a
        // mismatch surfaces only when toBytes runs.
        return ((Converter<Object, byte[]>)serializer()).convert(payload().content());
    }

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Set name
         *
         * @param name String name
         * @return Builder
         */
        public abstract Builder setName(String name);

        /**
         * Set kind
         *
         * @param kind Record kind
         * @return Builder
         */
        public abstract Builder setKind(RecordKind kind);

        /**
         * Set key
         *
         * @param key Record key
         * @return Builder
         */
        abstract Builder setKey(RecordKey key);

        /**
         * Set payload
         *
         * @param payload Payload to serialize
         * @return Builder
         */
        abstract Builder setPayload(Envelope<?> payload);

        /**
         * Set serializer
         *
         * @param serializer Converter to {@code byte} sequence
         * @return Builder
         */
        abstract Builder setSerializer(Converter<?, byte[]> serializer);

        /**
         * Build {@link SerializedRecord}
         *
         * @return SerializedRecord
         */
        public abstract SerializedRecord build();
    }
}
