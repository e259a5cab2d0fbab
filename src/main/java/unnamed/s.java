package unnamed;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The ads SDK's shared services that QueryJsonCache uses: the clock and the error reporter.
 */
public final class s {
    private static final Reporter REPORTER = new Reporter();

    private s() {
    }

    public static Clock k() {
        return DefaultClock.getInstance();
    }

    public static Reporter h() {
        return REPORTER;
    }

    /** Reports an error caught in the ads SDK, with the place it was caught. */
    public static final class Reporter {
        private Reporter() {
        }

        public void k(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
