package com.obdefen.engineeringcamera.dialog;

import android.Manifest;
import android.content.Intent;

import com.ralbenex.accountservices.AccountConfig;
import com.ralbenex.accountservices.logic.MemKt;
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPointConfig;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.activity.CameraActivity;
import com.obdefen.engineeringcamera.activity.MyWaterAddressActivity;

import kotlin.jvm.functions.Function1;

import unnamed.ActionTracker;
import unnamed.AnalyticsEvent;
import kotlin.Unit;
import unnamed.KeyValueStore;
import unnamed.PermissionHelper;
import unnamed.PurchaseTracking;

/**
 * Result of the location permission request for the address row. The camera flow update and the
 * membership split both run only on a grant.
 */
class WatermarkSettingDialog$3 implements Function1<Boolean, Unit> {

    public WatermarkSettingDialog$3(WatermarkSettingDialog watermarkSettingDialog, Boolean myWatermark) {
        this.dialog = watermarkSettingDialog;
        this.myWatermark = myWatermark;
    }

    @Override
    public Unit invoke(Boolean it) {
        if (it) {
            CameraActivity.updateFlow(true);
            if (myWatermark) {
                ActionTracker.runByMembership(WatermarkSettingDialog.getHostContext(dialog), this::onPurchaseClick, this::onAddressMemberClick);
            }
        }
        return null;
    }

    /**
     * Non-member path. It opens the membership screen, reports "自定义水印-地址" as the purchase source,
     * and turns on purchase tracking with these field names.
     */
    Unit onPurchaseClick() {
        MemKt.startMemActivity(WatermarkSettingDialog.getHostContext(dialog));
        AnalyticsEvent event = (AnalyticsEvent) PurchaseTracking.sourceEvent.getValue();
        event.put("Source", "自定义水印-地址");
        event.send();
        AccountConfig.getInstance().getMemConfig().openPurchaseBuriedPoint(new PurchaseBuriedPointConfig("Subscription",
                "Source", "pay_commodityCount",
                "Order_goods", "Order_status",
                "Payment_status", "Details",
                true, true));
        return null;
    }

    Unit onAddressMemberClick() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Permission is checked again through PermissionHelper even after the dispatcher granted
        // it. If missing, it is requested with the dialog's callback, whose grant opens
        // MapActivity rather than the address screen.
        if (!PermissionHelper.getInstance().hasPermissions(dialog.requireActivity(), permissions)) {
            PermissionHelper.getInstance().requestPermissions(dialog.requireActivity(), permissions, dialog.permissionsResult);
        } else {
            // placeType is written before the interval gate, so it is set even when the address
            // screen does not open.
            KeyValueStore.mmkv.encode("placeType", true);
            if (App.getContext().isIntervalElapsed(500)) {
                dialog.startActivity(new Intent(WatermarkSettingDialog.getHostContext(dialog), MyWaterAddressActivity.class));
            }
        }
        return null;
    }


    final WatermarkSettingDialog dialog;
    final Boolean myWatermark;
}
