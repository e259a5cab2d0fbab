package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * State holder for backoff attempts.
 * <p>
 * This has no logic other than maintaining the state.
 * </p>
 */
public class BackoffState {

    private final int attemptCount;
    private final BackoffPolicy backoffPolicy;
    private final Clock clock;

    /**
     * Immutable. next() and reset() return new instances and never modify this one.
     */
    public BackoffState(int attemptCount, BackoffPolicy backoffPolicy, Clock clock) {
        this.attemptCount = attemptCount;
        this.backoffPolicy = backoffPolicy;
        this.clock = clock;
  }

    public BackoffState(BackoffPolicy backoffPolicy, Clock clock) {
        // A fresh state starts at attempt 0.
        this(0, backoffPolicy, clock);
    }

    /**
     * Gets the delay (in milliseconds) from now until the next backoff attempt.
     * <p>
     * Use this to schedule when the next attempt should occur.
     * </p>
     */
  public long getDelayMillis() {
    // The delay depends only on the attempt count. For example, after two next() calls it asks the
    // policy for attempt 2.
    return backoffPolicy.getDelayMillis(attemptCount);
  }

    /**
     * Resets the backoff state.
     */
    public BackoffState reset() {
        return new BackoffState(backoffPolicy, clock);
    }

    /**
     * Returns the next backoff state.
     */
    public BackoffState next() {
        return new BackoffState(attemptCount + 1, backoffPolicy, clock);
    }
}
