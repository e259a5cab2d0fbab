/*
 * Collects Disposables so they can be disposed together, behind a one-way disposed flag. The list
 * is created lazily on the first add and is read or replaced only inside synchronized(this). The
 * volatile flag allows a lock-free early exit that is rechecked under the lock. After dispose the
 * list is null and every later add disposes its argument at once.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Holds the current resources.
     */
    List<Disposable> disposables;

    /**
     * Indicates this container is disposed.
     */
    volatile boolean disposed;

    /**
     * Unlike delete, a successful removal also disposes the item; an item not held is left alone.
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        // The flag is checked again inside the lock because dispose may have run between the two
        // checks.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> list = disposables;
                    if (list == null) {
                        list = new LinkedList<Disposable>();
                        disposables = list;
                    }

                    list.add(disposable);

                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the item is disposed here instead
        // of kept, and false reports it was not added.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> list = disposables;
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Disposal runs after the lock is released, so other threads calling add or delete are not
        // held while items dispose; they see disposed as true and return.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once; others are collected so every item still gets
                // disposed. One error is rethrown via wrapOrThrow, two or more as a
                // CompositeException.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            } else {
                throw new CompositeException(errors);
            }
        }
    }
}
