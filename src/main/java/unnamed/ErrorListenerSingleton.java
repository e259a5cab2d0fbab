/*
 * Shared TransportScheduleCallback that forwards each exception it receives to
 * ErrorReporter.handleError; callers get the one eagerly created instance from getInstance().
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;

final class ErrorListenerSingleton implements TransportScheduleCallback {

    private static final ErrorListenerSingleton INSTANCE = new ErrorListenerSingleton();

    private ErrorListenerSingleton() {

    }

    public static TransportScheduleCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSchedule(Exception e) {
        ErrorReporter.handleError(e);
    }

}
