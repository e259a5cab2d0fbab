/*
 * Factories for RxJava Disposables. empty returns one shared no-op instance, and fromRunnable
 * wraps a Runnable, rejecting null first.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {
    public static Disposable empty() {
        return NoOpDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(final Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}
