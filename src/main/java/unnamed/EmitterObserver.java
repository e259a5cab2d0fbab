/*
 * Stream receiver contract: it is handed a Disposable, each item, and an error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface EmitterObserver<T> {
    void onSubscribe(Disposable d);
    void onNext(T item);
    void onError(Throwable throwable);
}
