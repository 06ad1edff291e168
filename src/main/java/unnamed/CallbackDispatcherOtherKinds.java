/*
 * Turns one argument into one result by the kind fixed at construction. The kinds build a
 * FrameLayout from a Context, filter entries, choose a TV or mobile configuration from the
 * leanback system feature, and pass update-dialog answers, membership-page actions and strings on
 * to static helpers of the app and library. Other kinds log camera torch and flash completions,
 * pass one value to every registered listener under a lock, and build dimensions from a two-number
 * list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.ralbenex.accountservices.grade.GradeHelper;
import com.ralbenex.accountservices.logic.compose.mem.MemComposeAction;
import com.ralbenex.accountservices.ui.mem.ComposableSingletons$SplashSubscriptionComposeActivityKt;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.activity.CameraActivity;
import com.obdefen.engineeringcamera.activity.LaLngEditActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The kinds of the R8-merged CallbackDispatcher that no code of the app builds: bodies of library
 * lambdas (Compose, CameraX, lifecycle; the real libraries hold them) and of app lambdas whose
 * source now has them inline. Out of the build (README). A single Function1 whose behaviour is
 * chosen by kind. The argument is cast to the type that kind
 * expects, so a wrong argument type throws ClassCastException.
 */
final class CallbackDispatcherOtherKinds implements Function1 {
    /**
     * Set once in the constructor and never changed. Kinds 2 and 3 have no case, so they reach the
     * default branch as any number above 28 does.
     */
    public final int kind;

    CallbackDispatcherOtherKinds(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key1) {
        int kind = this.kind;
        switch(kind) {
            case 0: {
                Context context = (Context)key1;
                // Fails with NullPointerException on a null context before any view is built.
                context.getClass();
                return new FrameLayout(context);
            }
            case 1: {
                // True for any BaseEntry except an ExcludedEntry. An argument that is not a
                // BaseEntry throws ClassCastException.
                return !(((BaseEntry)key1) instanceof ExcludedEntry);
            }
            case 4: {
                // Kinds 4 and 5 only check the argument's type and return it unchanged.
                return (CheckedValue)key1;
            }
            case 5: {
                return (CheckedResult)key1;
            }
            case 6: {
                ScopeArgument argument = (ScopeArgument)key1;
                int value = IntConstants.VALUE;
                return UnitValue.INSTANCE;
            }
            case 7: {
                Long value = (Long)key1;
                value.longValue();
                return value;
            }
            case 8: {
                ((Command)key1).execute();
                return UnitValue.INSTANCE;
            }
            case 9: {
                LocalConsumer consumer = (LocalConsumer)key1;
                ContextKey contextKey = androidx.compose.ui.platform.e.b;
                consumer.getClass();
                Object config;
                // A device with the leanback feature gets TvConfig.DEFAULT and every other device
                // gets MobileConfig.DEFAULT. The Context is read through the consumer and the
                // context key, not passed in.
                if(!((Context)LocalReads.currentValueOf(consumer, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    MobileConfigCompanion.INSTANCE.getClass();
                    config = MobileConfig.DEFAULT;
                } else {
                    config = TvConfig.DEFAULT;
                }
                return config;
            }
            case 10: {
                ModifierScopes.attach((ModifierScope)key1, 0);
                return UnitValue.INSTANCE;
            }
            case 11: {
                // Kinds 11 and 12 pass the update dialog's Boolean answer to CameraActivity and
                // return its result.
                return CameraActivity.onAppUpdateIgnored((Boolean)key1);
            }
            case 12: {
                return CameraActivity.onAppUpdateChecked((Boolean)key1);
            }
            case 13: {
                ((UUIDGeojsonObject)key1).getClass();
                return Boolean.TRUE;
            }
            case 14: {
                NodeHandle node = (NodeHandle)key1;
                node.getClass();
                InfoSingleton info = (InfoSingleton)node;
                // The node is disabled before invalidate, so the invalidation sees enabled ==
                // false.
                info.enabled = false;
                SharedHelpers.invalidate(info);
                return Boolean.FALSE;
            }
            case 15: {
                return ComposableSingletons$SplashSubscriptionComposeActivityKt.a((MemComposeAction)key1);
            }
            case 16: {
                return ComposableSingletons$SplashSubscriptionComposeActivityKt.g((MemComposeAction)key1);
            }
            case 17: {
                return ComposableSingletons$SplashSubscriptionComposeActivityKt.c((MemComposeAction)key1);
            }
            case 18: {
                TaskNode task = (TaskNode)key1;
                // Narrows the task to a LeafTask; any other task type gives null rather than
                // throwing.
                return task instanceof LeafTask ? ((LeafTask)task) : null;
            }
            case 19: {
                return CreationExtrasKt.a((MutableCreationExtras)key1);
            }
            case 20: {
                // Each element is formatted by a new kind-20 dispatcher, so nested arrays are
                // bracketed again. For example {1, {2}} becomes something like [1, [2]]. A
                // non-array goes through String.valueOf, so null gives "null".
                return key1 instanceof Object[]
                        ? Extensions.joinToString((Object[])key1, "[", "]", new CallbackDispatcherOtherKinds(20), 25)
                        : String.valueOf(key1);
            }
            case 21: {
                Event event = (Event)key1;
                return Boolean.TRUE;
            }
            case 22: {
                String text = (String)key1;
                Defaults defaults = Defaults.instance;
                return Boolean.FALSE;
            }
            case 23: {
                Throwable error = (Throwable)key1;
                // Kinds 23 and 24 log the same way whether or not the Throwable is null.
                if(Log2.isLoggable("CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                Throwable error = (Throwable)key1;
                if(Log2.isLoggable("CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                // The lock is held for the whole loop and the size is read once, so listeners
                // added on other threads that take the same lock wait until this pass ends.
                synchronized(Listeners.lock) {
                    List list = Listeners.listeners;
                    int size = list.size();
                    for(int i = 0; i < size; ++i) {
                        ((Function1)list.get(i)).invoke(key1);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                return GradeHelper.a((String)key1);
            }
            case 27: {
                MeasureContext measureContext = (MeasureContext)key1;
                return UnitValue.INSTANCE;
            }
            case 28: {
                return LaLngEditActivity.ignoreText((String)key1);
            }
            default: {
                // Expects a list holding at least two Numbers. For example [640, 480] gives
                // IntDimensions(640, 480). A shorter list throws IndexOutOfBoundsException, and a
                // non-Number element throws ClassCastException.
                List list2 = (List)key1;
                return new IntDimensions(((Number)list2.get(0)).intValue(), ((Number)list2.get(1)).intValue());
            }
        }
    }
}
