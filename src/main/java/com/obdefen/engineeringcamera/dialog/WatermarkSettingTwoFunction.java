/*
 * Adapts two click handlers of a TimeRowClickListener to Kotlin's Function0. The kind fixed at
 * construction decides which handler invoke runs, and its result is returned.
 */
package com.obdefen.engineeringcamera.dialog;

import kotlin.jvm.functions.Function0;

public final class WatermarkSettingTwoFunction implements Function0 {
    public final WatermarkSettingDialog.TimeRowClickListener owner;

    public WatermarkSettingTwoFunction(WatermarkSettingDialog.TimeRowClickListener watermarkSettingDialog, int i) {
        this.kind = i;
        this.owner = watermarkSettingDialog;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 runs onTimeNonMemberClick; any other value runs onTimeMemberClick.
        switch (this.kind) {
            case 0:
                return this.owner.onTimeNonMemberClick();
            default:
                return this.owner.onTimeMemberClick();
        }
    }
}
