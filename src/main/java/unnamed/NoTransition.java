package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A {@link Transition} whose transition never runs.
 *
 * @param <R> The type of resource.
 */
public class NoTransition<R> implements Transition<R> {

    /**
     * One shared instance serves every resource type because it holds no state and never uses R.
     */
    static final NoTransition<?> INSTANCE = new NoTransition<Object>();
    private static final TransitionFactory<?> FACTORY = new NoTransitionFactory<Object>();

    /**
     * Returns a {@link TransitionFactory} that produces {@link NoTransition}s.
     *
     * @param <R> The type of resource.
     */
    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) FACTORY;
    }


    @Override
    public boolean transition(Object current, Transition.ViewAdapter adapter) {
        // Always false: the transition never runs, whatever the adapter or current value.
        return false;
    }

    /**
     * A factory that always returns the shared {@link NoTransition} instance.
     *
     * @param <R> The type of resource.
     */
    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) INSTANCE;
        }
    }
}
