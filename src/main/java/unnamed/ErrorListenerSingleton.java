package unnamed;

/**
 * One shared instance that forwards every error to ErrorReporter.handleError.
 */
final class ErrorListenerSingleton implements ErrorListener {

    private static final ErrorListenerSingleton INSTANCE = new ErrorListenerSingleton();

    private ErrorListenerSingleton() {

    }

    public static ErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onError(Exception e) {
        ErrorReporter.handleError(e);
    }

}
