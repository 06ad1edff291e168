package com.obdefen.engineeringcamera.dialog;

import android.content.Intent;
import android.view.View;

import com.ralbenex.accountservices.logic.MemKt;
import com.obdefen.engineeringcamera.activity.MyWaterTimeActivity;

import unnamed.ActionTracker;
import unnamed.AnalyticsHelper;
import kotlin.Unit;

/**
 * Click handler for the time row. It does nothing when myWatermark was false at dialog creation.
 */
class WatermarkSettingDialog$2 implements View.OnClickListener {

    public WatermarkSettingDialog$2(WatermarkSettingDialog watermarkSettingDialog, Boolean myWatermark) {
        this.dialog = watermarkSettingDialog;
        this.myWatermark = myWatermark;
    }

    @Override
    public void onClick(View v) {
        if (myWatermark) {
            ActionTracker.runByMembership(WatermarkSettingDialog.getHostContext(dialog), this::onTimeNonMemberClick, this::onTimeMemberClick);
        }
    }

    /**
     * The non-member path leaves this dialog open.
     */
    Unit onTimeNonMemberClick() { // start member
        MemKt.startMemActivity(WatermarkSettingDialog.getHostContext(dialog));
        AnalyticsHelper.trackClick("时间", "非会员");
        return null;
    }

    Unit onTimeMemberClick() {
        AnalyticsHelper.trackClick("时间", "会员");
        // Uses the fragment's startActivity, then dismisses the dialog so it is not on top when
        // returning.
        dialog.startActivity(new Intent(WatermarkSettingDialog.getHostContext(dialog), MyWaterTimeActivity.class));
        dialog.dismiss();
        return null;
    }


    final WatermarkSettingDialog dialog;
    final Boolean myWatermark;
}
