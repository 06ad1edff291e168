/*
 * Bridges one asynchronous call's callback to an RxJava Observer: a response becomes onNext
 * followed by onComplete, a failure becomes onError, and dispose cancels the call. Errors thrown
 * by the observer itself go to RxJavaPlugins so they are not lost. When there is an original
 * error, the observer's error is combined with it.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackEmitter implements Disposable, Callback {

    public final Call upstream;
    public final Observer downstream;

    public volatile boolean disposed;
    public boolean done = false;

    public CallbackEmitter(final Call events, final Observer observer) {
        this.upstream = events;
        this.downstream = observer;
    }

    /* ------------ CallbackSink ------------ */

    @Override
    public void onFailure(final Call sender, final Throwable t) {
        // A failure that follows dispose arrives on an already cancelled call and is dropped
        // without reaching the observer.
        if (sender.isCanceled()) {
            return;
        }

        try {
            downstream.onError(t);
        } catch (final Throwable t1) {
            Exceptions.throwIfFatal(t1);
            RxJavaPlugins.onError(new CompositeException(t, t1));
        }
    }

    @Override
    public void onResponse(final Call sender, final Response data) {
        if (disposed) {
            return;
        }

        try {
            downstream.onNext(data);
            if (!disposed) {
                // done is set before onComplete so that an exception thrown by onComplete goes to
                // RxJavaPlugins rather than triggering a second terminal onError.
                done = true;
                downstream.onComplete();
            }
        } catch (final Throwable t) {
            Exceptions.throwIfFatal(t);
            if (done) {
                RxJavaPlugins.onError(t);
            } else if (!disposed) {
                try {
                    downstream.onError(t);
                } catch (final Throwable t1) {
                    Exceptions.throwIfFatal(t1);
                    RxJavaPlugins.onError(new CompositeException(t, t1));
                }
            }
        }
    }

    /* ------------ Disposable ------------ */

    @Override
    public void dispose() {
        disposed = true;
        upstream.cancel();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
