/*
 * Holds a record's name, key, kind, a payload envelope and the converter that turns it into bytes
 * as one immutable value made through the nested builder. Every setter refuses null and build
 * fails unless all five are set, so no getter returns null. Equality and hashing cover all five
 * fields, including the converter.
 */
package unnamed;

import java.util.Objects;

/**
 * The value class AutoValue generates for SerializedRecord; every property is required.
 */
final class AutoValue_SerializedRecord extends SerializedRecord {
    private final String name;
    private final RecordKey key;
    private final RecordKind kind;
    /**
     * Both generic types are wildcards, so nothing here ties the envelope's content type to the
     * converter's input type.
     */
    private final Envelope<?> payload;
    private final Converter<?, byte[]> serializer;

    private AutoValue_SerializedRecord(String name, RecordKey key, RecordKind kind,
            Envelope<?> payload, Converter<?, byte[]> serializer) {
        this.name = name;
        this.key = key;
        this.kind = kind;
        this.payload = payload;
        this.serializer = serializer;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public RecordKey key() {
        return key;
    }

    @Override
    public RecordKind kind() {
        return kind;
    }

    /**
     * payload() and serializer() are package-private, so only code in this package reads the
     * envelope and the converter.
     */
    @Override
    Envelope<?> payload() {
        return payload;
    }

    @Override
    Converter<?, byte[]> serializer() {
        return serializer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SerializedRecord)) {
            return false;
        }
        SerializedRecord that = (SerializedRecord) o;
        // Two records are equal only when their envelopes and converters also compare equal under
        // those types' own equals.
        return name.equals(that.name())
                && key.equals(that.key())
                && kind.equals(that.kind())
                && payload.equals(that.payload())
                && serializer.equals(that.serializer());
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, key, kind, payload, serializer);
    }

    static final class Builder extends SerializedRecord.Builder {
        private String name;
        private RecordKey key;
        private RecordKind kind;
        private Envelope<?> payload;
        private Converter<?, byte[]> serializer;

        @Override
        public SerializedRecord.Builder setName(String name) {
            this.name = Objects.requireNonNull(name, "Null name");
            return this;
        }

        @Override
        public SerializedRecord.Builder setKind(RecordKind kind) {
            this.kind = Objects.requireNonNull(kind, "Null kind");
            return this;
        }

        /**
         * setKey, setPayload and setSerializer are package-private while setName and setKind are
         * public, so code outside the package cannot complete a build on its own.
         */
        @Override
        SerializedRecord.Builder setKey(RecordKey key) {
            this.key = Objects.requireNonNull(key, "Null key");
            return this;
        }

        @Override
        SerializedRecord.Builder setPayload(Envelope<?> payload) {
            this.payload = Objects.requireNonNull(payload, "Null payload");
            return this;
        }

        @Override
        SerializedRecord.Builder setSerializer(Converter<?, byte[]> serializer) {
            this.serializer = Objects.requireNonNull(serializer, "Null serializer");
            return this;
        }

        @Override
        public SerializedRecord build() {
            // Every unset name is appended; with only name set the message is "Missing required
            // properties: key kind payload serializer".
            String missing = "";
            if (name == null) missing += " name";
            if (key == null) missing += " key";
            if (kind == null) missing += " kind";
            if (payload == null) missing += " payload";
            if (serializer == null) missing += " serializer";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SerializedRecord(name, key, kind, payload, serializer);
        }
    }
}
