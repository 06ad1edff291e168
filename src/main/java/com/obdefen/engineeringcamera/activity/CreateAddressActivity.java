/*
 * Screen where the user types a new address. Confirming stores the text under "address", appends
 * it to the JSON address history if it is not already there, and returns to
 * MyWaterAddressActivity. The back button does the same navigation without saving, and both
 * buttons fire membership-dependent tracking plus an analytics event with a "Summary" parameter.
 * The click listeners are static nested classes, so they reach the activity's fields through the
 * explicit createActivity reference and the getCreateAdd accessor.
 */
package com.obdefen.engineeringcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdefen.engineeringcamera.R;
import android.view.View;
import kotlin.Unit;
import unnamed.ActionTracker;
import unnamed.AnalyticsEvent;
import unnamed.EventLogger;
import unnamed.TrackerHolder;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import unnamed.HistoryBeanStore;
import unnamed.KeyValueStore;

public class CreateAddressActivity extends AppCompatActivity {
    private ImageView createBack;
    private TextView createSure;
    private EditText createAdd;

    /**
     * Lets the static nested listeners read the private EditText of the activity they were given.
     */
    public static EditText getCreateAdd(CreateAddressActivity activity) {
        return activity.createAdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_address);
        initView();

        // initView must run before these lines, since both listeners and the accessor rely on the
        // fields it fills.
        createBack.setOnClickListener(new BackClickListener(this));

        createSure.setOnClickListener(new ConfirmClickListener(this));

    }

    private void initView() {
        createBack = (ImageView) findViewById(R.id.create_back);
        createSure = (TextView) findViewById(R.id.create_sure);
        createAdd = (EditText) findViewById(R.id.create_add);
    }

    /**
     * A key release of the back key opens MyWaterAddressActivity. This activity is not
     * finished here.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MyWaterAddressActivity.class);
            startActivity(intent);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 创建水印地址界面返回
     * 返回&会员；返回&非会员
     */
    static class BackClickListener implements View.OnClickListener{
        final CreateAddressActivity createActivity;

        public BackClickListener(CreateAddressActivity CreateAddressActivity) {
            createActivity = CreateAddressActivity;
        }

        /**
         * Tracking runs before navigation. The activity is finished after starting
         * MyWaterAddressActivity, so pressing back there does not return here.
         */
        public void onClick(View view) {
            // ActionTracker picks one of the two invokers by membership state.
            ActionTracker.runForMembership(createActivity, new CreateAddressInvoker(0), new CreateAddressInvoker(1));
            AnalyticsEvent event = TrackerHolder.tracker.getValue();
            event.addParam("Summary", "返回");
            event.report();

            Intent intent = new Intent(createActivity, MyWaterAddressActivity.class);
            createActivity.startActivity(intent);
            createActivity.finish();
        }

        public static Unit returnNonMemberTrack() {
            EventLogger.onEvent("创建&返回&非会员");
            return null;
        }

        public static Unit returnMemberTrack() {
            EventLogger.onEvent("创建&返回&会员");
            return null;
        }
    }

    /**
     * 创建水印地址界面确定
     * 确定&会员；确定&非会员
     */
    static class ConfirmClickListener implements View.OnClickListener{
        final CreateAddressActivity createActivity;

        public ConfirmClickListener(CreateAddressActivity CreateAddressActivity) {
            createActivity = CreateAddressActivity;
        }

        public void onClick(View view) {
            // Only a completely empty string is rejected; whitespace-only text passes and is
            // saved.
            if (CreateAddressActivity.getCreateAdd(createActivity).getText().toString().equals("")){
                Toast.makeText(createActivity, createActivity.getString(R.string.address_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            ActionTracker.runForMembership(createActivity, new CreateAddressInvoker(2), new CreateAddressInvoker(3));
            AnalyticsEvent event = TrackerHolder.tracker.getValue();
            event.addParam("Summary", "确定");
            event.report();

            String s = CreateAddressActivity.getCreateAdd(createActivity).getText().toString();
            // The latest address is always stored under "address", even when it already exists in
            // the history.
            KeyValueStore.store.encode("address", s);

            // The history is updated only when some JSON is already stored; if readAddressJson
            // returns "", nothing is written to "addressJson".
            if (!HistoryBeanStore.readAddressJson().equals("")){
                // The stored JSON is parsed as a list of strings, so the stored value must be a
                // JSON string array.
                List<String> list = (List<String>) new Gson().fromJson(HistoryBeanStore.readAddressJson(), new TypeToken<List<String>>(){});
                boolean isDay = false;
                // Duplicates are found by exact, case-sensitive equality. For example, with
                // history ["A","B"], entering "B" leaves it unchanged, while entering "b" appends
                // to give ["A","B","b"].
                for (String day : list) {
                    if(day.equals(s)){
                        isDay = true;
                        break;
                    }
                }
                if (!isDay){
                    list.add(s);
                    String s1 = new Gson().toJson(list);
                    // The whole list is re-serialised and overwritten, with the new address
                    // appended at the end.
                    HistoryBeanStore.storage().encode("addressJson", s1);
                }
            }

            createActivity.startActivity(new Intent(createActivity, MyWaterAddressActivity.class));
            createActivity.finish();
        }

        public static Unit confirmNonMemberTrack() {
            EventLogger.onEvent("创建&确定&非会员");
            return null;
        }

        public static Unit confirmMemberTrack() {
            EventLogger.onEvent("创建&确定&会员");
            return null;
        }
    }
}
