package unnamed;

/**
 * The ads SDK flags that QueryJsonCache reads: how many query JSON entries it keeps, and for how
 * many milliseconds.
 */
public final class vw {
    public static final ls.Flag<Integer> G4 = new ls.Flag<>(100);
    public static final ls.Flag<Long> H4 = new ls.Flag<>(3600000L);

    private vw() {
    }
}
