/*
 * Holds a profile, a list of ExpertPayload items, a status, a count, a title, and creation and
 * update times as one immutable value made through the nested builder. The builder refuses null in
 * every object setter and keeps the two times boxed so unset can be told from zero. Build fails
 * unless all seven properties are set. Equality compares every field with equals, including the
 * items list element by element in order, and hashing covers the same fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The value class AutoValue generates for FilterOptions; every property is required.
 */
final class AutoValue_FilterOptions extends FilterOptions {
    private final PlatformInfo profile;
    /**
     * The list passed to setItems is kept as is, not copied, so adding to or removing from it
     * afterward changes this value's getItems, equals and hashCode.
     */
    private final List<ExpertPayload> items;
    private final NetworkPolicy status;
    private final Integer count;
    private final String title;
    private final long createdAt;
    private final long updatedAt;

    private AutoValue_FilterOptions(PlatformInfo profile, List<ExpertPayload> items,
            NetworkPolicy status, Integer count, String title, long createdAt, long updatedAt) {
        this.profile = profile;
        this.items = items;
        this.status = status;
        this.count = count;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public PlatformInfo getProfile() {
        return profile;
    }

    @Override
    public List<ExpertPayload> getItems() {
        return items;
    }

    @Override
    public NetworkPolicy getStatus() {
        return status;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterOptions)) {
            return false;
        }
        FilterOptions that = (FilterOptions) o;
        // Build guarantees no field is null, so each comparison calls equals directly without a
        // null check.
        return profile.equals(that.getProfile())
                && items.equals(that.getItems())
                && status.equals(that.getStatus())
                && count.equals(that.getCount())
                && title.equals(that.getTitle())
                && createdAt == that.getCreatedAt()
                && updatedAt == that.getUpdatedAt();
    }

    @Override
    public int hashCode() {
        // Hashing the list walks every item's hashCode, so the cost of each call grows with the
        // number of items.
        return Objects.hash(profile, items, status, count, title, createdAt, updatedAt);
    }

    static final class Builder extends FilterOptions.FilterOptionsBuilder {
        private PlatformInfo profile;
        private List<ExpertPayload> items;
        private NetworkPolicy status;
        private Integer count;
        private String title;
        /**
         * Boxed Long so that null marks a timestamp never set, while 0 stays a valid value.
         */
        private Long createdAt;
        private Long updatedAt;

        @Override
        public FilterOptions.FilterOptionsBuilder setProfile(PlatformInfo profile) {
            this.profile = Objects.requireNonNull(profile, "Null profile");
            return this;
        }

        @Override
        public FilterOptions.FilterOptionsBuilder setItems(List<ExpertPayload> items) {
            this.items = Objects.requireNonNull(items, "Null items");
            return this;
        }

        /**
         * setCount and setTitle are package-private, unlike the other setters, so only code in
         * this package can supply these two properties that build still requires.
         */
        @Override
        FilterOptions.FilterOptionsBuilder setCount(Integer count) {
            this.count = Objects.requireNonNull(count, "Null count");
            return this;
        }

        @Override
        FilterOptions.FilterOptionsBuilder setTitle(String title) {
            this.title = Objects.requireNonNull(title, "Null title");
            return this;
        }

        @Override
        public FilterOptions.FilterOptionsBuilder setStatus(NetworkPolicy status) {
            this.status = Objects.requireNonNull(status, "Null status");
            return this;
        }

        @Override
        public FilterOptions.FilterOptionsBuilder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public FilterOptions.FilterOptionsBuilder setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        @Override
        public FilterOptions build() {
            // All missing names are listed; with only profile and items set the message is
            // "Missing required properties: status count title createdAt updatedAt".
            String missing = "";
            if (profile == null) missing += " profile";
            if (items == null) missing += " items";
            if (status == null) missing += " status";
            if (count == null) missing += " count";
            if (title == null) missing += " title";
            if (createdAt == null) missing += " createdAt";
            if (updatedAt == null) missing += " updatedAt";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FilterOptions(
                    profile, items, status, count, title, createdAt, updatedAt);
        }
    }
}
