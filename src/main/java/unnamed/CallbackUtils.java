package unnamed;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * R8-merged callbacks chosen by kind. Kind 11 is the app's RxJava error handler (App.onCreate): an
 * error that no subscriber can take any more, such as a failed request of a screen already closed,
 * is logged instead of ending the process.
 */
public final class CallbackUtils implements Consumer<Throwable> {
    public final int kind;

    public CallbackUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.w("App", "undelivered RxJava error", error);
    }
}
