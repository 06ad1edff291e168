/*
 * Adapts a two-argument composable callback so one class can drive four different renderers,
 * picked by the stored type code. invoke casts its arguments to a Composer and a boxed changed
 * value, then dispatches: types 0 and 1 call render helpers, 2 handles a permission that needs
 * user action, and any other value requests a runtime permission.
 */
package unnamed;

import com.obdefen.engineeringcamera.activity.systemPermissionManagement.SystemPermissionManagementActivityKt;

public final class FunctionAdapter
        implements Function2 {
    public final int type;
    public final ComposeOwner content;
    public final int flags;

    /**
     * The middle argument is dropped and type is fixed at 0, so instances built here always take
     * the FunctionItem.render path.
     */
    public FunctionAdapter(ComposeOwner content, int ignored, int flags) {
        this.type = 0;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        ComposeOwner content = this.content;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        // The intValue calls unbox changed, so a null second argument fails with a
        // NullPointerException before rendering.
        switch (type) {
            case 0:
                changed.intValue();
                FunctionItem.render(content, AwaitKt.updateChangedFlags(1), composer, flags);
                return unit;
            case 1:
                changed.intValue();
                ModifierUtils.render(content, composer, AwaitKt.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                return SystemPermissionManagementActivityKt.invokePermissionNeedUserAction(content, flags, composer, changed);
            default:
                return SystemPermissionManagementActivityKt.invokePermissionRuntimeRequest(content, flags, composer, changed);
        }
    }

    /**
     * The marker byte is never read.
     */
    public FunctionAdapter(ComposeOwner content, int flags, int type, byte marker) {
        this.type = type;
        this.content = content;
        this.flags = flags;
    }
}
