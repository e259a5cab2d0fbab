package unnamed;

public interface ResultCallback<T> {
    /**
     * Function to be executed on a successful result.
     *
     * @param result the result of the operation.
     */
    public void onSuccess(T result);

    /**
     * Method to be run if the operation fails.
     *
     * @param e the Exception describing the failure.
     */
    public void onError(Exception e);

    /**
     * Shared callback that ignores both outcomes. It is raw-typed so it can stand in for any
     * ResultCallback<T>.
     */
    public static ResultCallback NO_OP = new NoOpCallback();

    class NoOpCallback implements ResultCallback<Object> {
        private NoOpCallback() {}

        @Override
        public void onSuccess(Object result) {}

        @Override
        public void onError(Exception e) {}
    }
}
