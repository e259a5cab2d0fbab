package unnamed;

/**
 * The ads SDK's flag values. No server changes them here, so each flag has its default.
 */
public final class ls {
    private static final ls INSTANCE = new ls();

    /** A flag with its default value. */
    public static final class Flag<T> {
        final T defaultValue;

        Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    private ls() {
    }

    public static ls c() {
        return INSTANCE;
    }

    public <T> T c(Flag<T> flag) {
        return flag.defaultValue;
    }
}
