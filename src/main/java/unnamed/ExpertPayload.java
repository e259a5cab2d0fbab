package unnamed;

import com.google.auto.value.AutoValue;

/**
 * Immutable value type whose implementation AutoValue generates. Instances come only from Builder.
 */
@AutoValue
public abstract class ExpertPayload {

    /** Used to create a temporary builder and set an arbitrary string identifier. */
    public static Builder ofString(String key) {
        Builder builder = createBuilder();
        builder.setKey(key);
        return builder;
    }

    /** Used to create a temporary builder and set a raw payload. */
    public static Builder ofBytes(byte[] payload) {
        Builder builder = createBuilder();
        builder.setPayload(payload);
        return builder;
    }

    /**
     * The only place the generated builder is created. setPayload and setKey are package-private,
     * so outside code starts from ofString or ofBytes.
     */
    private static Builder createBuilder() {
        return new AutoValue_ExpertPayload.Builder();
    }

    public abstract Integer getPriority();

    public abstract long getCreatedAt();

    public abstract long getExpiresAt();

    public abstract PayloadSource getSource();

    @Nullable
    public abstract byte[] getPayload();

    @Nullable
    public abstract String getKey();

    /** Marks a property that AutoValue may leave unset. */
    @interface Nullable {}

    public abstract long getSize();

    /**
     * AutoValue's build() throws if any property not marked nullable was never set. A builder from
     * ofString or ofBytes therefore still needs every other field.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        abstract Builder setPayload(byte[] payload);

        abstract Builder setKey(String key);

        public abstract Builder setPriority(Integer priority);

        public abstract Builder setCreatedAt(long createdAt);

        public abstract Builder setExpiresAt(long expiresAt);

        public abstract Builder setSource(PayloadSource source);

        public abstract Builder setSize(long size);

        public abstract ExpertPayload build();
    }
}
