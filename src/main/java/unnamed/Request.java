/*
 * Lifecycle contract for a request: start, clear, status queries, equivalence and recycling.
 */
package unnamed;

public interface Request {

    void begin();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();

    boolean hasFailed();

    boolean hasResource();

    boolean isEquivalentTo(Request other);

    void recycle();
}
