/*
 * Holds two ints: first takes the constructor's third argument and second takes its last. The
 * other five arguments are not stored.
 */
package unnamed;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(final int n, final int n2, final int n3, final int n4, final int n5, final boolean b, final int second) {
        this.first = n3;
        this.second = second;
    }
}
