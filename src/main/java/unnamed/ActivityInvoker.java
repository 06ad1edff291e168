/*
 * Adapts a two-argument call to one of several screen and account functions, chosen by an int
 * kind. The receiver and argument are fixed at construction, and the call supplies the last two
 * values.
 */
package unnamed;

import com.ralbenex.accountservices.logic.viewCtl.login.ExtendFunctionKt;
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel;
import com.ralbenex.accountservices.ui.PermissionActivity;
import com.ralbenex.commonbase.base.act.BaseActivity;
import com.ralbenex.permissions.PermissionActivity1;
import com.obdefen.engineeringcamera.activity.LaLngEditActivity;
import com.obdefen.engineeringcamera.activity.PutOnRecordActivityKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActivityInvoker implements TwoArgFunction {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    /**
     * The changed and defaults values are passed unchanged into whichever function the kind
     * selects.
     */
    public final int changed;
    public final int defaults;

    public ActivityInvoker(int changed, int defaults, int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each case casts receiver, argument and both call values to the types its target expects; a
     * mismatch throws ClassCastException. A null where a Boolean or Integer is unboxed throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    AccountViewModel model = (AccountViewModel) receiver;
                    BaseActivity activity = (BaseActivity) argument;
                    // Only kind 0 takes a Boolean and a String; all other kinds take a
                    // ComposeContext and an Integer.
                    boolean booleanValue = (Boolean) first;
                    String text = (String) second;
                    return ExtendFunctionKt.loginResult(model, activity, changed, defaults, booleanValue, text);
                }
            case 1:
                {
                    LaLngEditActivity activity = (LaLngEditActivity) receiver;
                    Function0 function = (Function0) argument;
                    ComposeContext context = (ComposeContext) first;
                    int intValue = (Integer) second;
                    return LaLngEditActivity.editContent(activity, function, changed, defaults, context, intValue);
                }
            case 2:
                {
                    PermissionActivity activity = (PermissionActivity) receiver;
                    List list = (List) argument;
                    ComposeContext context = (ComposeContext) first;
                    int intValue = (Integer) second;
                    return PermissionActivity.permissionContent(activity, list, changed, defaults, context, intValue);
                }
            case 3:
                {
                    PermissionActivity1 activity = (PermissionActivity1) receiver;
                    List list = (List) argument;
                    ComposeContext context = (ComposeContext) first;
                    int intValue = (Integer) second;
                    return PermissionActivity1.permissionContent(activity, list, changed, defaults, context, intValue);
                }
            // Any kind other than 0 to 3 lands here and expects a String receiver.
            default:
                {
                    String text = (String) receiver;
                    Function0 function = (Function0) argument;
                    ComposeContext context = (ComposeContext) first;
                    int intValue = (Integer) second;
                    return PutOnRecordActivityKt.recordContent(text, function, changed, defaults, context, intValue);
                }
        }
    }
}
