/*
 * Holds a payload entry's priority, creation and expiry times, source, optional bytes and key, and
 * size as one immutable value made through the nested Builder. The builder keeps each property in
 * a nullable field so that build can tell unset from zero. It rejects the object unless priority,
 * both times, source and size are set. Payload and key can stay null only if their setters are
 * never called, since those setters refuse null. Equality compares payload bytes by contents and
 * key with a null-safe check, and hashing follows the same rules.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * The value class AutoValue generates for ExpertPayload; every property but payload and key is required.
 */
final class AutoValue_ExpertPayload extends ExpertPayload {
    private final Integer priority;
    private final long createdAt;
    private final long expiresAt;
    private final PayloadSource source;
    /**
     * Stored as given, not copied; null when setPayload was never called.
     */
    private final byte[] payload;
    private final String key;
    private final long size;

    private AutoValue_ExpertPayload(Integer priority, long createdAt, long expiresAt,
            PayloadSource source, byte[] payload, String key, long size) {
        this.priority = priority;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.source = source;
        this.payload = payload;
        this.key = key;
        this.size = size;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getExpiresAt() {
        return expiresAt;
    }

    @Override
    public PayloadSource getSource() {
        return source;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExpertPayload)) {
            return false;
        }
        ExpertPayload that = (ExpertPayload) o;
        // Build guarantees priority and source are non-null, so they are compared directly, while
        // key and payload need null-tolerant comparisons.
        return priority.equals(that.getPriority())
                && createdAt == that.getCreatedAt()
                && expiresAt == that.getExpiresAt()
                && source.equals(that.getSource())
                && Arrays.equals(payload, that.getPayload())
                && Objects.equals(key, that.getKey())
                && size == that.getSize();
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode(payload) is hashed instead of the array itself, so content-equal
        // payloads, which equals treats as equal, also hash alike.
        return Objects.hash(
                priority, createdAt, expiresAt, source, Arrays.hashCode(payload), key, size);
    }

    static final class Builder extends ExpertPayload.Builder {
        private Integer priority;
        /**
         * Boxed so that null means never set: a createdAt of 0 still passes build, while an unset
         * one is reported.
         */
        private Long createdAt;
        private Long expiresAt;
        private PayloadSource source;
        private byte[] payload;
        private String key;
        private Long size;

        @Override
        ExpertPayload.Builder setPayload(byte[] payload) {
            // Null is refused here even though payload is optional, so a null payload can only
            // come from leaving it unset.
            this.payload = Objects.requireNonNull(payload, "Null payload");
            return this;
        }

        @Override
        ExpertPayload.Builder setKey(String key) {
            this.key = Objects.requireNonNull(key, "Null key");
            return this;
        }

        @Override
        public ExpertPayload.Builder setPriority(Integer priority) {
            this.priority = Objects.requireNonNull(priority, "Null priority");
            return this;
        }

        @Override
        public ExpertPayload.Builder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public ExpertPayload.Builder setExpiresAt(long expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }

        @Override
        public ExpertPayload.Builder setSource(PayloadSource source) {
            this.source = Objects.requireNonNull(source, "Null source");
            return this;
        }

        @Override
        public ExpertPayload.Builder setSize(long size) {
            this.size = size;
            return this;
        }

        @Override
        public ExpertPayload build() {
            // Every missing name is appended before throwing; setting only source gives "Missing
            // required properties: priority createdAt expiresAt size".
            String missing = "";
            if (priority == null) missing += " priority";
            if (createdAt == null) missing += " createdAt";
            if (expiresAt == null) missing += " expiresAt";
            if (source == null) missing += " source";
            if (size == null) missing += " size";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ExpertPayload(
                    priority, createdAt, expiresAt, source, payload, key, size);
        }
    }
}
