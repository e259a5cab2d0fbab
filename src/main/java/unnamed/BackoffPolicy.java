package unnamed;

/**
 * Gives the wait before a retry from the number of attempts made so far.
 */
public interface BackoffPolicy {
    long getDelayMillis(int attemptCount);
}
