package unnamed;

import com.obdefen.engineeringcamera.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is chosen by kind. The argument is cast to the type that kind
 * expects, so a wrong argument type throws ClassCastException. Kind 2 takes the Boolean result of
 * the remote-config query and kind 3 the String of the good-reputation query (App.initSdks); the
 * other kinds of the R8-merged class are in CallbackDispatcherOtherKinds.
 */
public final class CallbackDispatcher implements Function1 {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key1) {
        int kind = this.kind;
        switch(kind) {
            case 2: {
                Boolean flag = (Boolean)key1;
                AppHolder holder = App.contextHolder;
                return Unit.INSTANCE;
            }
            default: {
                String text = (String)key1;
                AppHolder holder = App.contextHolder;
                return Unit.INSTANCE;
            }
        }
    }
}
