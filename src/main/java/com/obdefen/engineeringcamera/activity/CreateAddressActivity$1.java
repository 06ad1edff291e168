package com.obdefen.engineeringcamera.activity;

import android.content.Intent;
import android.view.View;

import kotlin.Lazy;
import kotlin.Unit;

import unnamed.ActionTracker;
import unnamed.AnalyticsEvent;
import unnamed.EventLogger;
import unnamed.TrackerHolder;

/**
 * 创建水印地址界面返回
 * 返回&会员；返回&非会员
 */
class CreateAddressActivity$1 implements View.OnClickListener{
    final CreateAddressActivity createActivity;

    public CreateAddressActivity$1(CreateAddressActivity CreateAddressActivity) {
        createActivity = CreateAddressActivity;
    }

    public void onClick(View view) {
        ActionTracker.runForMembership(createActivity, new CreateAddressInvoker(0), new CreateAddressInvoker(1));
        AnalyticsEvent event = (AnalyticsEvent) TrackerHolder.tracker.getValue();
        event.addParam("Summary", "返回");
        event.report();

        // Goes back by starting MyWaterAddressActivity and finishing this screen, instead of
        // popping to whatever was below it on the stack.
        Intent intent = new Intent(createActivity, MyWaterAddressActivity.class);
        createActivity.startActivity(intent);
        createActivity.finish();
    }

    /**
     * Always returns null. Only the logged event matters.
     */
    public static Unit returnNonMemberTrack() {
        Lazy lazyTracker = TrackerHolder.tracker;
        EventLogger.onEvent("创建&返回&非会员");
        return null;
    }

    public static Unit returnMemberTrack() {
        Lazy lazyTracker = TrackerHolder.tracker;
        EventLogger.onEvent("创建&返回&会员");
        return null;
    }
}
