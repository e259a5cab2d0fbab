package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its Runnable on the first dispose only (RxJava keeps its own RunnableDisposable
 * package-private).
 */
final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void dispose() {
        Runnable runnable = getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
