package unnamed;

import com.obdefen.engineeringcamera.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged app callbacks chosen by kind. Kind 5 is the rating dialog's "don't like" intercept
 * (App.initSdks): set, it keeps an unhappy user from being sent to the app market.
 */
public final class AppCallbacks implements Function0<Unit> {
    public final int kind;
    public final App app;

    public AppCallbacks(int kind, App app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
