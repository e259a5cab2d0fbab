/*
 * Carries the wait time, in milliseconds, before the next request, with equality based only on
 * that value.
 */
package unnamed;

final class LogResponse extends RetryDelayResponse {
    private final long waitMillis;

    LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return waitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof RetryDelayResponse) {
            RetryDelayResponse other = (RetryDelayResponse) o;
            return (waitMillis == other.getNextRequestWaitMillis());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the long's high and low halves together with XOR, then XORs the result with
        // 1000003. For a wait of 5 this gives 1000003 ^ 5 = 1000006.
        return 1000003 ^ (int) (waitMillis ^ (waitMillis >>> 32));
    }

    @Override
    public String toString() {
        return "LogResponse{" +
                "nextRequestWaitMillis=" + waitMillis +
                '}';
    }
}
