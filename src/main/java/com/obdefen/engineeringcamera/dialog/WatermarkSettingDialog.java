/*
 * Shows the settings dialog for the camera watermark and stores every choice the user makes in it.
 * onCreateView inflates the layout and fills the time and address labels from KeyValueStore when
 * custom-watermark mode is on. It then hides rows by App.configVersion or App.channelId and binds
 * each switch and row. Switch states are saved in HistoryBeanStore at once and mirrored into
 * static App fields, so closing the dialog needs no save step. Rows open remark, style or color
 * dialogs or activities, mostly behind an App 500 gate and a membership split from
 * ActionTracker.runByMembership. Location rows first request fine and coarse location, and
 * permissionsResult and the two nested classes carry the follow-up through getHostContext.
 */
package com.obdefen.engineeringcamera.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralbenex.accountservices.logic.MemKt;
import com.ralbenex.permissions.PermissionsDispatcher;
import com.ralbenex.permissions.PermissionsRationale;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.activity.CameraActivity;
import com.obdefen.engineeringcamera.activity.LaLngEditActivity;
import com.obdefen.engineeringcamera.activity.MapActivity;
import com.obdefen.engineeringcamera.activity.MyWaterAddressActivity;
import com.obdefen.engineeringcamera.view.CustomizeSwitchCompat;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ActionTracker;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsHelper;
import unnamed.HistoryBeanStore;
import unnamed.KeyValueStore;
import unnamed.PermissionHelper;
import unnamed.PermissionResultCallback;
import unnamed.SwitchTracker;
import com.obdefen.engineeringcamera.activity.MyWaterTimeActivity;
import com.ralbenex.accountservices.AccountConfig;
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPointConfig;
import unnamed.PurchaseTracking;

/**
 * A DialogFragment whose context and fragmentManager come either from the two-argument constructor
 * or, after re-creation, from onAttach. The view field is set in onCreateView and read again in
 * onResume.
 */
public class WatermarkSettingDialog extends DialogFragment {
    /**
     * Host context used to build intents, read strings and cast to ComponentActivity for
     * permission requests. It is null until the constructor or onAttach sets it.
     */
    private Context context;
    private CustomizeSwitchCompat switch_othertext1, switch_othertext2, switch_othertext3;
    /**
     * Manager that shows the WatermarkRemarkDialog variants. The style and color dialogs use
     * getParentFragmentManager() instead.
     */
    private FragmentManager fragmentManager;
    private Dialog dialog;
    private View view;
    private CustomizeSwitchCompat switch_remark, switch_location, switch_time, switch_place;

    /**
     * The caller's context and manager are kept, and onAttach does not replace them with its own.
     */
    public WatermarkSettingDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    // Used by the framework when the fragment is re-created
    public WatermarkSettingDialog() {
    }

    /**
     * Fills only the fields still null, so a value given to the constructor wins over the one the
     * framework supplies.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }
        if (this.fragmentManager == null) {
            this.fragmentManager = getParentFragmentManager();
        }
    }

    // Gives the separate listener classes access to the host context
    public static Context getHostContext(WatermarkSettingDialog dialog) {
        // Returns the dialog's context field, which is null if neither the constructor nor
        // onAttach has set it yet.
        return dialog.context;
    }

    @Override
    public void onResume() {
        // The fragment lifecycle runs onCreateView before onResume, so view is already inflated
        // here. Only the address label is refreshed on each resume, and the time label keeps what
        // onCreateView wrote.
        super.onResume();
        Boolean myWatermark = KeyValueStore.isMyWatermark();
        TextView mAddressET = view.findViewById(R.id.my_Water_address);
        //设置地址时添加判断
        if (myWatermark) {
            String showAddress = KeyValueStore.getShowAddress();
            // An empty stored address leaves the label as it was, so the prompt set in
            // onCreateView stays.
            if (showAddress.length() != 0) {
                if (showAddress.length() != 0) {
                    // Length is measured in UTF-8 bytes but the cut is made in chars. A Java char
                    // never takes more than 3 UTF-8 bytes, so more than 39 bytes means at least 14
                    // chars, and substring(0, 13) cannot go out of range.
                    int length = showAddress.getBytes(StandardCharsets.UTF_8).length;
                    // For example, 13 three-byte characters make 39 bytes and are shown whole. 14
                    // such characters make 42 bytes and show as the first 13 plus an ellipsis, and
                    // 40 ASCII letters also cut to 13.
                    if (length > 39) {
                        mAddressET.setText(showAddress.substring(0, 13).concat("…"));
                    } else {
                        mAddressET.setText(showAddress);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        view = inflater.inflate(R.layout.dialog_watermarksetting, null);
        // 文本样式设置
        view.findViewById(R.id.ll_textstyle).setOnClickListener(v -> {
            // The dialog opens only when the App 500 check returns true. The same check guards
            // most row clicks below.
            if (App.getContext().isIntervalElapsed(500)) {
                new WatermarkTextStyleDialog().show(getParentFragmentManager(), "watermarkTextStyleDialog");
            }
        });
        //文本颜色
        view.findViewById(R.id.ll_textcolor).setOnClickListener(v -> {
            if (App.getContext().isIntervalElapsed(500)) {
                AnalyticsHelper.trackClick("文本设置", "非会员");
                new WatermarkColorSettingDialog(context).show(getParentFragmentManager(), "WatermarkColorSettingDialog");
            }
        });
        //相机设置前置权限弹窗
        PermissionsRationale.Companion.setPermissionsRationale(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_1);
        view.findViewById(R.id.cl_set3).setOnClickListener(v -> {
            Log.e("TAG", "cl_set3");
            // The cast requires the host context to be a ComponentActivity, and any other type
            // throws here. The true flag and both location permissions match the cl_set2 request
            // further down.
            PermissionsDispatcher.checkAndObtainPermission((ComponentActivity) context, true, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean it) {
                    // Only a grant triggers CameraActivity.updateFlow(true), and a refusal does
                    // nothing in this callback.
                    if (it) {
                        CameraActivity.updateFlow(true);
                    }
                    return null;
                }
            });

        });

        // Read once here and captured by the listeners built below, so a change in the store while
        // the dialog is open does not affect them.
        Boolean myWatermark = KeyValueStore.isMyWatermark();
        TextView mTimeView = view.findViewById(R.id.my_Water_time);
        TextView mAddressET = view.findViewById(R.id.my_Water_address);
        ImageView moreTimeView = view.findViewById(R.id.more_time);
        ImageView iv_more_address = view.findViewById(R.id.iv_more_address);
        Date date = new Date();
        // Fallback values from the current clock: at 21:05 the time part reads 21:05, with the
        // date in yyyy.MM.dd form.
        String currentTime = (String) DateFormat.format("HH:mm", date);
        String Year = (String) DateFormat.format("yyyy.MM.dd", date);
        // In custom-watermark mode the two detail arrows and both labels are shown. Otherwise, in
        // the else branch, only the address arrow stays in its layout-defined state.
        if (myWatermark) {
            moreTimeView.setVisibility(View.VISIBLE);
            iv_more_address.setVisibility(View.VISIBLE);
            mTimeView.setVisibility(View.VISIBLE);
            mAddressET.setVisibility(View.VISIBLE);
            String yearDate = KeyValueStore.mmkv.decodeString("yearDate", "");
            String timeDate = KeyValueStore.mmkv.decodeString("timeDate", "");
            String showAddress = KeyValueStore.getShowAddress();
            // Stored values are used only if both are non-empty. If either is empty the label
            // falls back to the current date and time, joined by two spaces.
            if (yearDate.length() == 0 || timeDate.length() == 0) {
                mTimeView.setText(Year + "  " + currentTime);
            } else {
                mTimeView.setText(yearDate + "  " + timeDate);
            }
            if (showAddress.length() != 0) {
                if (showAddress.length() != 0) {
                    int length = showAddress.getBytes(StandardCharsets.UTF_8).length;
                    // Same byte-length rule as in onResume, so both places show the same truncated
                    // text.
                    if (length > 39) {
                        mAddressET.setText(showAddress.substring(0, 13).concat("…"));
                    } else {
                        mAddressET.setText(showAddress);
                    }
                } else {
                    mAddressET.setText(context.getString(R.string.go_add_address));
                }
            } else {
                // An empty stored address shows the add-address prompt string instead.
                mAddressET.setText(context.getString(R.string.go_add_address));
            }
        } else {
            moreTimeView.setVisibility(View.GONE);
            view.findViewById(R.id.my_Water_time).setVisibility(View.GONE);
            view.findViewById(R.id.my_Water_address).setVisibility(View.GONE);
        }
        // Hide setting rows depending on config version and channel
        if (App.configVersion == 2) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set7).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set15).setVisibility(View.GONE);
            view.findViewById(R.id.cl_Title15).setVisibility(View.GONE);
        }else if(App.configVersion == 3){
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set7).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set15).setVisibility(View.GONE);
        }else if (App.configVersion == 1) {
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set15).setVisibility(View.GONE);
            view.findViewById(R.id.cl_Title15).setVisibility(View.GONE);
        } else if (App.channelId == 301) {
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
        } else if (App.channelId == 303) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
        } else if (App.channelId == 305) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
        } else if (App.channelId == 304) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set2).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
        } else if (App.channelId == 308) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
        } else if (App.channelId == 701) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set15).setVisibility(View.GONE);
        } else if (App.channelId == 801) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
        } else if (App.channelId == 901) {
            view.findViewById(R.id.cl_set3).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set15).setVisibility(View.GONE);
        } else if (App.channelId == 1001) {
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set15).setVisibility(View.GONE);
            view.findViewById(R.id.cl_Title15).setVisibility(View.GONE);
        } else if (App.channelId == 1002) {
            view.findViewById(R.id.cl_set6).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set10).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set11).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set12).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set15).setVisibility(View.GONE);
            view.findViewById(R.id.cl_set7).setVisibility(View.GONE);
            view.findViewById(R.id.cl_Title15).setVisibility(View.GONE);
        }


        switch_time = view.findViewById(R.id.switch_time);
        // The state is set before the listener is attached, so loading it neither reports a change
        // nor writes it back. A missing key defaults to true.
        switch_time.setChecked(HistoryBeanStore.getStore().decodeBool("saveSwitchState1", true));
        // Mirrors the stored value into App even if the user never touches the switch.
        App.switchState1 = HistoryBeanStore.getStore().decodeBool("saveSwitchState1", true);
        switch_time.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SwitchTracker.report("switch_time", isChecked);
            App.switchState1 = isChecked;
            HistoryBeanStore.getStore().encode("saveSwitchState1", isChecked);
        });
        switch_place = view.findViewById(R.id.switch_place);
        switch_place.setChecked(HistoryBeanStore.getStore().decodeBool("saveSwitchState2", true));
        App.switchState2 = HistoryBeanStore.getStore().decodeBool("saveSwitchState2", true);
        // The state is saved and copied to App first. Without location permission the request is
        // then made and the handler returns. Granting then opens MapActivity through
        // permissionsResult.
        switch_place.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SwitchTracker.report("switch_place", isChecked);
            App.switchState2 = isChecked;
            HistoryBeanStore.getStore().encode("saveSwitchState2", isChecked);
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // requireActivity() throws if the fragment is no longer attached when the switch
            // changes.
            if (!PermissionHelper.getInstance().hasPermissions(requireActivity(), permissions)) {
                PermissionHelper.getInstance().requestPermissions(requireActivity(), permissions, permissionsResult);
                return;
            }
            // Written as true whatever isChecked is.
            KeyValueStore.mmkv.encode("placeType", true);

        });

        switch_location = view.findViewById(R.id.switch_location);
        switch_location.setChecked(HistoryBeanStore.getStore().decodeBool("saveSwitchState3", true));
        App.switchState3 = HistoryBeanStore.getStore().decodeBool("saveSwitchState3", true);
        // Saves first and then updates App, the reverse of switch_time and switch_place. Neither
        // does anything else, so the order has no effect.
        switch_location.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SwitchTracker.report("switch_location", isChecked);
            HistoryBeanStore.getStore().encode("saveSwitchState3", isChecked);
            App.switchState3 = isChecked;

        });

        switch_remark = view.findViewById(R.id.switch_remark);
        switch_remark.setChecked(HistoryBeanStore.getStore().decodeBool("saveSwitchState4", true));
        App.switchState4 = HistoryBeanStore.getStore().decodeBool("saveSwitchState4", true);
        switch_remark.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SwitchTracker.report("switch_remark", isChecked);
            HistoryBeanStore.getStore().encode("saveSwitchState4", isChecked);
            App.switchState4 = isChecked;
        });

        switch_othertext1 = view.findViewById(R.id.switch_othertext1);
        // All three other-text switches read one stored value and write the same key
        // "saveSwitchState5" and App.featureEnabled. Toggling one does not re-check the other two
        // switches in this view.
        switch_othertext1.setChecked(HistoryBeanStore.isOtherTextEnabled());
        App.featureEnabled = HistoryBeanStore.isOtherTextEnabled();
        switch_othertext1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SwitchTracker.report("switch_othertext1", isChecked);
            HistoryBeanStore.getStore().encode("saveSwitchState5", isChecked);
            App.featureEnabled = isChecked;
        });

        switch_othertext2 = view.findViewById(R.id.switch_othertext2);
        switch_othertext2.setChecked(HistoryBeanStore.isOtherTextEnabled());
        App.featureEnabled = HistoryBeanStore.isOtherTextEnabled();
        switch_othertext2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SwitchTracker.report("switch_othertext2", isChecked);
            HistoryBeanStore.getStore().encode("saveSwitchState5", isChecked);
            App.featureEnabled = isChecked;
        });
        switch_othertext3 = view.findViewById(R.id.switch_othertext3);
        switch_othertext3.setChecked(HistoryBeanStore.isOtherTextEnabled());
        App.featureEnabled = HistoryBeanStore.isOtherTextEnabled();
        switch_othertext3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SwitchTracker.report("switch_othertext3", isChecked);
            HistoryBeanStore.getStore().encode("saveSwitchState5", isChecked);
            App.featureEnabled = isChecked;
        });
        // Each remark row opens WatermarkRemarkDialog with its own int: cl_set11 gives 3, cl_set12
        // gives 4, cl_set10 gives 2 and cl_set15 gives 1. cl_set7 gives 0 and cl_Title15 gives 7,
        // and all of them share the tag "WatermarkRemarkDialog".
        view.findViewById(R.id.cl_set11).setOnClickListener(this::openRemarkType3Dialog);

        // Gets the myWatermark value read above. When it is false, clicks on the time row do
        // nothing.
        view.findViewById(R.id.cl_set1).setOnClickListener(new TimeRowClickListener(this, myWatermark));


        view.findViewById(R.id.cl_set12).setOnClickListener(this::openRemarkType4Dialog);

        view.findViewById(R.id.cl_set10).setOnClickListener(this::openRemarkType2Dialog);

        view.findViewById(R.id.cl_set15).setOnClickListener(this::openRemarkType1Dialog);

        view.findViewById(R.id.cl_set2).setOnClickListener(v -> {
            Log.e("TAG", "cl_set2");
            // Handled by AddressPermissionResult with the same captured myWatermark. It asks for
            // the same two location permissions as cl_set3.
            PermissionsDispatcher.checkAndObtainPermission((ComponentActivity) context, true, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new AddressPermissionResult(this, myWatermark));
        });

        view.findViewById(R.id.cl_set7).setOnClickListener(v -> {
            //备注
            if (App.getContext().isIntervalElapsed(500)) {
                AnalyticsHelper.trackClick("备注", "非会员");
                // Shown through the fragmentManager field, which may be the manager passed to the
                // constructor rather than the parent manager.
                new WatermarkRemarkDialog(0).show(fragmentManager, "WatermarkRemarkDialog");
            }
        });

        view.findViewById(R.id.cl_Title15).setOnClickListener(v -> {
            if (App.getContext().isIntervalElapsed(500)) {
                new WatermarkRemarkDialog(7).show(fragmentManager, "WatermarkRemarkDialog");
            }
        });

        // Cancel and confirm differ only in the Operate value sent. Neither saves anything,
        // because every switch is already stored on each change.
        view.findViewById(R.id.tv_dismiss).setOnClickListener(v -> {
            AnalyticsEvent event = AnalyticsHelper.createEvent();
            event.put("Operate", "取消");
            event.send();

            dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            AnalyticsEvent event = AnalyticsHelper.createEvent();
            event.put("Operate", "确定");
            event.send();

            dismiss();
        });

        // Non-members get the membership screen and members get MyWaterAddressActivity. dismiss()
        // runs as soon as runByMembership returns, on either path.
        view.findViewById(R.id.iv_more_address).setOnClickListener(v -> {
                    // 地址
                ActionTracker.runByMembership(context, new Function0<Unit>() { // start member
                    @Override
                    public Unit invoke() {
                        MemKt.startMemActivity(context);
                        AnalyticsHelper.trackClick("地址", "非会员");
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        context.startActivity(new Intent(context, MyWaterAddressActivity.class));
                        AnalyticsHelper.trackClick("地址", "会员");
                        return null;
                    }
                });
                dismiss();
            }

        );
        // Same membership split as the address arrow, with LaLngEditActivity as the member screen,
        // and the dialog is dismissed afterwards.
        view.findViewById(R.id.iv_more_latlng).setOnClickListener(v -> {
            //经纬度
            ActionTracker.runByMembership(context, new Function0<Unit>() { // start member
                @Override
                public Unit invoke() {
                    MemKt.startMemActivity(context);
                    AnalyticsHelper.trackClick("经纬度", "非会员");
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    context.startActivity(new Intent(context, LaLngEditActivity.class));
                    AnalyticsHelper.trackClick("经纬度", "会员");
                    return null;
                }
            });
            dismiss();

        });
        return view;
    }

    /**
     * Each of these four helpers differs only in the int passed, and each applies the 500 gate
     * before showing.
     */
    private void openRemarkType3Dialog(View view) {
        if (App.getContext().isIntervalElapsed(500)) {
            new WatermarkRemarkDialog(3).show(fragmentManager, "WatermarkRemarkDialog");
        }
    }

    private void openRemarkType4Dialog(View view) {
        if (App.getContext().isIntervalElapsed(500)) {
            new WatermarkRemarkDialog(4).show(fragmentManager, "WatermarkRemarkDialog");
        }
    }

    private void openRemarkType2Dialog(View view) {
        if (App.getContext().isIntervalElapsed(500)) {
            new WatermarkRemarkDialog(2).show(fragmentManager, "WatermarkRemarkDialog");
        }
    }

    private void openRemarkType1Dialog(View view) {
        if (App.getContext().isIntervalElapsed(500)) {
            new WatermarkRemarkDialog(1).show(fragmentManager, "WatermarkRemarkDialog");
        }
    }


    /**
     * Shared by switch_place and by the address flow in AddressPermissionResult. In both cases a
     * grant opens MapActivity, after the same 500 gate. A refusal shows only a toast.
     */
    PermissionResultCallback permissionsResult = new PermissionResultCallback() {
        // Called on refusal and only shows a short no-permission toast. Nothing is rolled back, so
        // switch_place keeps its new saved state.
        public void forbitPermissons() {
            Toast.makeText(context, context.getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void passPermissons() {

            // The 500 gate applies here too, so a grant that arrives while the check returns false
            // opens no map.
            if (App.getContext().isIntervalElapsed(500)) {
                Intent intent = new Intent(context, MapActivity.class);//地图激活
                startActivity(intent);
            }
        }
    };

    /**
     * Click handler for the time row that holds the dialog and the myWatermark value captured when
     * the view was built.
     */
    static class TimeRowClickListener implements View.OnClickListener {

        public TimeRowClickListener(WatermarkSettingDialog watermarkSettingDialog, Boolean myWatermark) {
            this.dialog = watermarkSettingDialog;
            this.myWatermark = myWatermark;
        }

        @Override
        public void onClick(View v) {
            if (myWatermark) {
                // The first callback serves non-members and the second serves members. Both reach
                // the host context through getHostContext.
                ActionTracker.runByMembership(WatermarkSettingDialog.getHostContext(dialog), this::onTimeNonMemberClick, this::onTimeMemberClick);
            }
        }

        /**
         * Opens the membership screen and records a non-member click. The dialog stays open.
         */
        Unit onTimeNonMemberClick() { // start member
            MemKt.startMemActivity(WatermarkSettingDialog.getHostContext(dialog));
            AnalyticsHelper.trackClick("时间", "非会员");
            return null;
        }

        Unit onTimeMemberClick() {
            AnalyticsHelper.trackClick("时间", "会员");
            // Launched through the fragment, so the dialog must still be attached, and it is
            // dismissed right after.
            dialog.startActivity(new Intent(WatermarkSettingDialog.getHostContext(dialog), MyWaterTimeActivity.class));
            dialog.dismiss();
            return null;
        }


        final WatermarkSettingDialog dialog;
        final Boolean myWatermark;
    }

    /**
     * Callback for the cl_set2 location request, carrying the dialog and the captured myWatermark
     * flag.
     */
    static class AddressPermissionResult implements Function1<Boolean, Unit> {

        public AddressPermissionResult(WatermarkSettingDialog watermarkSettingDialog, Boolean myWatermark) {
            this.dialog = watermarkSettingDialog;
            this.myWatermark = myWatermark;
        }

        @Override
        public Unit invoke(Boolean it) {
            // On a grant, updateFlow runs whatever myWatermark is. The membership split follows
            // only in custom-watermark mode, and a refusal does nothing.
            if (it) {
                CameraActivity.updateFlow(true);
                if (myWatermark) {
                    ActionTracker.runByMembership(WatermarkSettingDialog.getHostContext(dialog), this::onPurchaseClick, this::onAddressMemberClick);
                }
            }
            return null;
        }

        /**
         * For non-members this opens the membership screen, then sends the source event with an
         * address source label. It then passes purchase tracking field names to the account
         * config.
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
            // Permission is checked again through PermissionHelper. If it is missing, the shared
            // permissionsResult handles the answer, and a grant there opens MapActivity rather
            // than the address screen.
            if (!PermissionHelper.getInstance().hasPermissions(dialog.requireActivity(), permissions)) {
                PermissionHelper.getInstance().requestPermissions(dialog.requireActivity(), permissions, dialog.permissionsResult);
            } else {
                // Marks placeType before the gate, so it is stored even when the 500 check stops
                // the activity from opening.
                KeyValueStore.mmkv.encode("placeType", true);
                if (App.getContext().isIntervalElapsed(500)) {
                    dialog.startActivity(new Intent(WatermarkSettingDialog.getHostContext(dialog), MyWaterAddressActivity.class));
                }
            }
            return null;
        }


        /**
         * Set once in the constructor and read only by the callbacks above.
         */
        final WatermarkSettingDialog dialog;
        final Boolean myWatermark;
    }
}
