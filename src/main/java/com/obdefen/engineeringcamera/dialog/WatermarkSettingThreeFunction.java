/*
 * Adapts two click handlers of an AddressPermissionResult to Kotlin's Function0, so that one class
 * can stand in for either handler. The kind fixed at construction decides which handler runs.
 */
package com.obdefen.engineeringcamera.dialog;

import kotlin.jvm.functions.Function0;

public final class WatermarkSettingThreeFunction implements Function0 {
    public final WatermarkSettingDialog.AddressPermissionResult owner;

    public WatermarkSettingThreeFunction(WatermarkSettingDialog.AddressPermissionResult watermarkSettingDialog, int i) {
        this.kind = i;
        this.owner = watermarkSettingDialog;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 runs onPurchaseClick; any other value runs onAddressMemberClick, and its result
        // is returned unchanged.
        switch (this.kind) {
            case 0:
                return this.owner.onPurchaseClick();
            default:
                return this.owner.onAddressMemberClick();
        }
    }
}
