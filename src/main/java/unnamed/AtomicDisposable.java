/*
 * Holds one Disposable that can be swapped atomically. Once dispose marks the reference as
 * disposed, any Disposable passed to replace later is disposed at once.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = -754898800686245608L;

    /**
     * Does not dispose the previous value. Returns false, and disposes the argument, if this
     * holder was already disposed.
     */
    public boolean replace(Disposable disposable) {
        return DisposableHelper.replace(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

}
