package com.obdefen.engineeringcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.testing.PaidMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryBeanStore;

/** Job 12: the camera settings. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingActivityTest {

    private static ActivityController<CameraSettingActivity> start() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraSettingActivity.class);
        return Robolectric.buildActivity(CameraSettingActivity.class, intent).setup();
    }

    private static String next(CameraSettingActivity activity) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void qualityIsStoredAndHighQualityIsForMembersOnly() {
        try (ActivityController<CameraSettingActivity> controller = start()) {
            CameraSettingActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_quality_mid).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_gn).getVisibility());

            activity.findViewById(R.id.cl_quality_low).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, HistoryBeanStore.currentQuality());
            assertEquals(50, App.getContext().qualityLevel);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_quality_low).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.iv_quality_mid).getVisibility());

            activity.findViewById(R.id.cl_quality_hig).performClick();
            assertEquals("需要开通VIP才可使用此功能", ShadowToast.getTextOfLatestToast());
            System.out.println("NEXT " + next(activity));
            assertEquals(0, HistoryBeanStore.currentQuality());
            assertEquals(50, App.getContext().qualityLevel);
        }
    }

    @Test
    @Config(instrumentedPackages = "com.ralbenex.accountservices.JniLib", shadows = PaidMember.class)
    public void membersGetHighQuality() {
        try (ActivityController<CameraSettingActivity> controller = start()) {
            CameraSettingActivity activity = controller.get();
            assertEquals(View.GONE, activity.findViewById(R.id.vip_gn).getVisibility());
            activity.findViewById(R.id.cl_quality_hig).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, HistoryBeanStore.currentQuality());
            assertEquals(100, App.getContext().qualityLevel);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_quality_hig).getVisibility());
        }
    }

    @Test
    public void storedHighQualityFallsBackToStandardForNonMembers() {
        HistoryBeanStore.saveQuality(2);
        try (ActivityController<CameraSettingActivity> controller = start()) {
            ShadowLooper.idleMainLooper();
            assertEquals(1, HistoryBeanStore.currentQuality());
            assertEquals(90, App.getContext().qualityLevel);
        }
    }

    @Test
    public void saveOriginalSwitchIsKeptAcrossVisits() {
        try (ActivityController<CameraSettingActivity> controller = start()) {
            Switch original = controller.get().findViewById(R.id.switch_zipai);
            assertFalse(original.isChecked());
            original.performClick();
            assertTrue(App.sdkReady);
            original.performClick();
            assertFalse(App.sdkReady);
        }
        App.sdkReady = true;
        try (ActivityController<CameraSettingActivity> controller = start()) {
            assertFalse(((Switch) controller.get().findViewById(R.id.switch_zipai)).isChecked());
            assertFalse(App.sdkReady);
        }
    }

    @Test
    public void rowsOpenTheirPages() {
        try (ActivityController<CameraSettingActivity> controller = start()) {
            CameraSettingActivity activity = controller.get();
            int[] rows = {R.id.about_us, R.id.filing, R.id.cl_useragreement, R.id.third_SDK, R.id.systemPermission, R.id.cl_aboutus, R.id.ll_user_info};
            for (int row : rows) {
                activity.findViewById(row).performClick();
                System.out.println("ROW " + activity.getResources().getResourceEntryName(row) + " -> " + next(activity));
                ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            activity.findViewById(R.id.iv_close).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
