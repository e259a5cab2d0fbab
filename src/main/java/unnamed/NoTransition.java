package unnamed;

/**
 * A {@link Request} whose transition never runs.
 *
 * @param <R> The type of resource.
 */
public class NoTransition<R> implements Request<R> {

    /**
     * One shared instance serves every resource type because it holds no state and never uses R.
     */
    static final NoTransition<?> INSTANCE = new NoTransition<Object>();
    private static final RequestFactory<?> FACTORY = new NoTransitionFactory<Object>();

    /**
     * Returns a {@link RequestFactory} that produces {@link NoTransition}s.
     *
     * @param <R> The type of resource.
     */
    @SuppressWarnings("unchecked")
    public static <R> RequestFactory<R> getFactory() {
        return (RequestFactory<R>) FACTORY;
    }


    @Override
    public boolean transition(Object current, Request.ViewAdapter adapter) {
        // Always false: the transition never runs, whatever the adapter or current value.
        return false;
    }

    /**
     * A factory that always returns the shared {@link NoTransition} instance.
     *
     * @param <R> The type of resource.
     */
    public static class NoTransitionFactory<R> implements RequestFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Request<R> createRequest(DataSource dataSource, boolean isFirstResource) {
            return (Request<R>) INSTANCE;
        }
    }
}
