/*
 * Wraps many small one-argument functions in one Function1 class: the mode chosen at construction
 * picks which branch of invoke runs, and each branch casts its argument to the type it expects.
 * Branches return constants, build an IntRange from a two-element list, step to a parent node,
 * format text, find the Activity behind a view's context, run an optional key action, or delegate
 * to permission checks. A mode above 28 or below 0 falls through to the default branch, and an
 * argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController;
import com.ralbenex.accountservices.proxy.PurchaseResult;
import com.ralbenex.accountservices.ui.PermissionActivity;
import com.ralbenex.accountservices.ui.bean.PermissionDescription;
import com.ralbenex.permissions.PermissionActivity1;
import com.ralbenex.permissions.PermissionDescription1;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    /**
     * Set once by a constructor and read on every invoke call; no range check is made, so any
     * out-of-range value reaches the default branch.
     */
    public final int mode;

    // Always dispatches to case 4, whatever index is passed.
    public DispatchFunction(int i, ConfigScope keyedConfig) {
        this.mode = 4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return DefaultMarker.VALUE;
            case 1:
                return -1;
            case 2:
                return null;
            case 3:
                // Needs a list of at least two Numbers: [2, 5] becomes IntRange(2, 5), extra
                // elements are ignored, and a shorter list throws from List.get.
                List list = (List) obj;
                int intValue = ((Number) list.get(0)).intValue();
                return new IntRange(intValue, ((Number) list.get(1)).intValue());
            case 4:
                // Cases 4 to 7 only cast the argument, so a value of another type throws
                // ClassCastException; otherwise they return Unit with no further work.
                ViewState info = (ViewState) obj;
                return Unit.INSTANCE;
            case 5:
                ScopeState item = (ScopeState) obj;
                return Unit.INSTANCE;
            case 6:
                List outerStartOffsets = (List) obj;
                return Unit.INSTANCE;
            case 7:
                ItemState state = (ItemState) obj;
                return Unit.INSTANCE;
            case 8:
                ViewNode it = (ViewNode) obj;
                NodeParent parent = it.parent;
                // Only a ViewNode parent is returned; a parent of any other kind, or null, gives
                // null.
                if (!(parent instanceof ViewNode)) {
                    parent = null;
                }
                return (ViewNode) parent;
            case 9:
                ViewNode it2 = (ViewNode) obj;
                // A node named "a" with value 1 gives "a=1".
                return it2.name + "=" + it2.value;
            case 10:
                ComposeView view = (ComposeView) obj;
                Context context = (Context) ComposeUtils.currentValueOf(view, androidx.compose.ui.platform.e.b);
                // Unwraps nested ContextWrappers until one is an Activity; Activity is itself a
                // ContextWrapper, so the check inside the loop catches it before unwrapping. A
                // context that is neither ends the loop with null.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return MemViewController.onPurchaseResult((PurchaseResult) obj);
            case 13:
                ReceiverState receiver = (ReceiverState) obj;
                // Casts the argument and then returns TRUE for every instance.
                return Boolean.TRUE;
            case 14:
                KeyHolder.applyTo((ModifierScope) obj);
                return Unit.INSTANCE;
            case 15:
                ModifierScope modifier = (ModifierScope) obj;
                modifier.set(PropertyKeys.marker, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                BoundsState bound = (BoundsState) obj;
                // Starts the text with "[left, " and passes right and ')' to
                // TextUtil.appendAndClose to finish it.
                return TextUtil.appendAndClose(new StringBuilder("[").append(bound.left).append(", "), bound.right, ')');
            case 17:
                KeyActionInfo keyObj = (KeyActionInfo) obj;
                Function0 action = keyObj.action;
                // The action is optional; with none set, nothing runs and Unit is still returned.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                ModifierScope uiElement = (ModifierScope) obj;
                return Unit.INSTANCE;
            case 19:
                ComposeView fit = (ComposeView) obj;
                Context fitContext = (Context) ComposeUtils.currentValueOf(fit, androidx.compose.ui.platform.e.b);
                ScreenDensity density = (ScreenDensity) ComposeUtils.currentValueOf(fit, androidx.compose.ui.platform.j.h);
                ViewHolderInfo holderInfo = (ViewHolderInfo) ComposeUtils.currentValueOf(fit, IdHolder.key);
                // Without holder info there is no result; otherwise the context, density and both
                // holder fields go into one LayoutEnvironment.
                return holderInfo != null ? new LayoutEnvironment(fitContext, density, holderInfo.first, holderInfo.second) : null;
            case 20:
                // Cases 20 to 23 throw for every argument, including null.
                throw Errors.unexpected(obj);
            case 21:
                throw Errors.unexpected(obj);
            case 22:
                throw Errors.unexpected(obj);
            case 23:
                throw Errors.unexpected(obj);
            case 24:
                // Cases 24 to 26 use PermissionActivity with PermissionDescription; cases 27, 28
                // and the default use PermissionActivity1 with PermissionDescription1.
                return PermissionActivity.isCommonPermission((PermissionDescription) obj);
            case 25:
                return PermissionActivity.isBasicPermission((PermissionDescription) obj);
            case 26:
                return PermissionActivity.isExtraPermission((PermissionDescription) obj);
            case 27:
                return PermissionActivity1.isBasicPermission((PermissionDescription1) obj);
            case 28:
                return PermissionActivity1.isExtraPermission((PermissionDescription1) obj);
            default:
                return PermissionActivity1.isCommonPermission((PermissionDescription1) obj);
        }
    }

    /**
     * Stores mode exactly as given, so this constructor is the one that can reach branches other
     * than 4.
     */
    public DispatchFunction(int mode) {
        this.mode = mode;
    }
}
