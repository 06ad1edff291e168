package com.obdefen.engineeringcamera.activity;

import android.content.Intent;
import android.view.View;

import kotlin.Lazy;
import kotlin.Unit;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdefen.engineeringcamera.R;

import java.util.List;

import unnamed.ActionTracker;
import unnamed.AnalyticsEvent;
import unnamed.EventLogger;
import unnamed.HistoryBeanStore;
import unnamed.KeyValueStore;
import unnamed.TrackerHolder;

/**
 * 创建水印地址界面确定
 * 确定&会员；确定&非会员
 */
class CreateAddressActivity$2 implements View.OnClickListener{
    final CreateAddressActivity createActivity;

    public CreateAddressActivity$2(CreateAddressActivity CreateAddressActivity) {
        createActivity = CreateAddressActivity;
    }

    public void onClick(View view) {
        // An empty address shows a toast and stops before any tracking, storage or navigation.
        if (CreateAddressActivity.getCreateAdd(createActivity).getText().toString().equals("")){
            Toast.makeText(createActivity, createActivity.getString(R.string.address_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        ActionTracker.runForMembership(createActivity, new CreateAddressInvoker(2), new CreateAddressInvoker(3));
        AnalyticsEvent event = (AnalyticsEvent) TrackerHolder.tracker.getValue();
        event.addParam("Summary", "确定");
        event.report();

        String s = CreateAddressActivity.getCreateAdd(createActivity).getText().toString();
        // The latest address is stored under "address" on every confirm, even when the history
        // already holds it.
        KeyValueStore.store.encode("address", s);

        // History is extended only when stored JSON is non-empty. With no stored history, the
        // address is not added to a list.
        if (!HistoryBeanStore.readAddressJson().equals("")){
            List<String> list = (List<String>) new Gson().fromJson(HistoryBeanStore.readAddressJson(), new TypeToken<List<String>>(){});
            boolean isDay = false;
            // Duplicates are found by exact string match and are not appended, so the list keeps
            // first-entry order. With history ["A","B"], input "B" leaves it unchanged and input
            // "C" gives ["A","B","C"].
            for (String day : list) {
                if(day.equals(s)){
                    isDay = true;
                    break;
                }
            }
            if (!isDay){
                list.add(s);
                String s1 = new Gson().toJson(list);
                HistoryBeanStore.storage().encode("addressJson", s1);
            }
        }

        createActivity.startActivity(new Intent(createActivity, MyWaterAddressActivity.class));
        createActivity.finish();
    }

    /**
     * Always returns null. Only the logged event matters.
     */
    public static Unit confirmNonMemberTrack() {
        Lazy lazyTracker = TrackerHolder.tracker;
        EventLogger.onEvent("创建&确定&非会员");
        return null;
    }

    public static Unit confirmMemberTrack() {
        Lazy lazyTracker = TrackerHolder.tracker;
        EventLogger.onEvent("创建&确定&会员");
        return null;
    }
}
