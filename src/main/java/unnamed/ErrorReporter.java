package unnamed;

import com.google.android.datatransport.runtime.logging.Logging;

/**
 * Where ErrorListenerSingleton sends scheduling failures of events sent without a callback of
 * their own: they are only logged.
 */
final class ErrorReporter {
  private ErrorReporter() {
  }

  static void handleError(Exception e) {
    Logging.e("ErrorReporter", "Event could not be scheduled", e);
  }
}
