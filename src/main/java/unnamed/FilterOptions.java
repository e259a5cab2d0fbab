/*
 * AutoValue value type: the generated AutoValue_FilterOptions class supplies the fields, getters,
 * equals, hashCode and toString. Instances are built only through the generated builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class FilterOptions {
    public abstract PlatformInfo getProfile();

    public abstract List<ExpertPayload> getItems();

    public abstract NetworkPolicy getStatus();

    public abstract Integer getCount();

    public abstract String getTitle();

    public abstract long getCreatedAt();

    public abstract long getUpdatedAt();

    public static FilterOptionsBuilder builder() {
        // AutoValue's build throws IllegalStateException if any property was never set, including
        // the long timestamps. Its setters reject null, because no property is marked nullable.
        return new AutoValue_FilterOptions.Builder();
    }

    @AutoValue.Builder
    public abstract static class FilterOptionsBuilder {
        public abstract FilterOptionsBuilder setProfile(PlatformInfo profile);

        public abstract FilterOptionsBuilder setItems(List<ExpertPayload> items);

        /**
         * This setter and setTitle are package-private. setCountValue and setTitleText are the
         * public way to set them.
         */
        abstract FilterOptionsBuilder setCount(Integer count);

        abstract FilterOptionsBuilder setTitle(String title);

        public FilterOptionsBuilder setTitleText(String title) {
            setTitle(title);
            return this;
        }

        public abstract FilterOptionsBuilder setStatus(NetworkPolicy status);

        public abstract FilterOptionsBuilder setCreatedAt(long createdAt);

        public abstract FilterOptionsBuilder setUpdatedAt(long updatedAt);

        /**
         * Boxes the int into the Integer property and returns the builder for chaining.
         */
        public FilterOptionsBuilder setCountValue(int count) {
            setCount(count);
            return this;
        }

        public abstract FilterOptions build();
    }
}
