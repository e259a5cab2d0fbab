/*
 * Adapts a Retrofit Call into an Observable that runs the request synchronously on the subscribing
 * thread, emits the whole Response and then completes. Disposing the subscription cancels the
 * underlying call, and each emission step checks the cancel flag, so a disposed observer receives
 * nothing further.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.Response;

final class CallObservable<T>  extends Observable<Response<T>> {
    private final Call<T> originalCall;

    CallObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override 
    protected void subscribeActual(Observer<? super Response<T>> observer) {

        // Cloned for each subscriber because a Retrofit Call can be executed only once, so each
        // subscription sends its own request.
        Call<T> call = originalCall.clone();
        //将call包装成Disposable交给观察者，取消订阅时可取消请求
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);


        // Set just before onComplete, so an exception thrown from onComplete goes to the global
        // error handler instead of calling onError after a terminal event.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!call.isCanceled()) {
                observer.onNext(response);
            }

            if (!call.isCanceled()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!call.isCanceled()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

    }

    private static final class CallDisposable implements Disposable {
        private final Call<?> call;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override 
        public void dispose() {
            //取消订阅时同时取消请求
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return call.isCanceled();
        }
    }
}
