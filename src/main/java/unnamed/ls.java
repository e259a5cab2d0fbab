package unnamed;

/**
 * The ads SDK's flag values. No server changes them here, so each flag has its default.
 */
public final class ls {
    private static final ls INSTANCE = new ls();

    /** A named flag with its default value. */
    public static final class Flag<T> {
        final String name;
        final T defaultValue;

        Flag(String name, T defaultValue) {
            this.name = name;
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
