/*
 * Drives CameraSettingActivity under Robolectric and checks the quality rows, the member gate on
 * high quality, the save-original switch and the pages each row opens. start() builds a fully
 * set-up activity, and each test closes it through try-with-resources. The checks read shared
 * state: HistoryBeanStore's stored quality, App.getContext().qualityLevel and App.sdkReady. As
 * asserted here, quality 0 gives level 50, 1 gives 90 and 2 gives 100.
 */
package com.obdefen.engineeringcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.activity.AboutUsActivity;
import com.obdefen.engineeringcamera.activity.PutOnRecordActivity;
import com.obdefen.engineeringcamera.activity.WebActivity;
import com.obdefen.engineeringcamera.activity.WebLoadActivity;
import com.obdefen.engineeringcamera.activity.systemPermissionManagement.SystemPermissionManagementActivity;
import com.obdefen.engineeringcamera.testing.PaidMember;

import com.ralbenex.accountservices.AccountTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryBeanStore;

/** The camera settings. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingActivityTest {

    /**
     * setup() runs the activity through its lifecycle to visible, so the views can be clicked
     * straight away.
     */
    private static ActivityController<CameraSettingActivity> start() {
        // the settings are reached from the camera, after the user agreed to the privacy policy
        AccountTestStart.INSTANCE.start();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraSettingActivity.class);
        return Robolectric.buildActivity(CameraSettingActivity.class, intent).setup();
    }

    private static String next(CameraSettingActivity activity) {
        // Posted work runs first; getNextStartedActivity also removes the intent it returns, so
        // each call yields the next started screen, or null if none.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void qualityIsStoredAndHighQualityIsForMembersOnly() {
        try (ActivityController<CameraSettingActivity> controller = start()) {
            CameraSettingActivity activity = controller.get();
            // For a non-member on first start, the middle mark is shown and the VIP badge stays
            // visible.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_quality_mid).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_gn).getVisibility());

            // Choosing low stores 0 and sets qualityLevel to 50; only the low row's mark is shown
            // afterwards.
            activity.findViewById(R.id.cl_quality_low).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, HistoryBeanStore.currentQuality());
            assertEquals(50, App.getContext().qualityLevel);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_quality_low).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.iv_quality_mid).getVisibility());

            // A non-member tapping high gets the VIP-required toast and the membership screen, and
            // the stored quality and level stay at low.
            activity.findViewById(R.id.cl_quality_hig).performClick();
            assertEquals("需要开通VIP才可使用此功能", ShadowToast.getTextOfLatestToast());
            assertEquals("com.ralbenex.accountservices.ui.mem.MemActivity", next(activity));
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
            // A member's high choice is stored as 2 and gives qualityLevel 100.
            assertEquals(2, HistoryBeanStore.currentQuality());
            assertEquals(100, App.getContext().qualityLevel);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_quality_hig).getVisibility());
        }
    }

    @Test
    public void storedHighQualityFallsBackToStandardForNonMembers() {
        // Stores high quality before a non-member opens the screen; after the looper idles, it has
        // dropped back to 1, level 90.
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
            // The switch starts unchecked, and each click toggles App.sdkReady, as the asserts
            // below show.
            Switch original = controller.get().findViewById(R.id.switch_zipai);
            assertFalse(original.isChecked());
            original.performClick();
            assertTrue(App.sdkReady);
            original.performClick();
            assertFalse(App.sdkReady);
        }
        // sdkReady is set to true before the second visit, yet that visit shows the switch
        // unchecked and turns sdkReady false again, matching the last toggle.
        App.sdkReady = true;
        try (ActivityController<CameraSettingActivity> controller = start()) {
            assertFalse(((Switch) controller.get().findViewById(R.id.switch_zipai)).isChecked());
            assertFalse(App.sdkReady);
        }
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        try (ActivityController<CameraSettingActivity> controller = start()) {
            CameraSettingActivity activity = controller.get();
            // Each click is followed by next(), which idles the looper and consumes the started
            // intent before the next row is tapped.
            activity.findViewById(R.id.cl_aboutus).performClick();
            assertEquals(WebActivity.class.getName(), next(activity));
            activity.findViewById(R.id.filing).performClick();
            assertEquals(PutOnRecordActivity.class.getName(), next(activity));
            activity.findViewById(R.id.cl_useragreement).performClick();
            assertEquals(WebLoadActivity.class.getName(), next(activity));
            activity.findViewById(R.id.systemPermission).performClick();
            assertEquals(SystemPermissionManagementActivity.class.getName(), next(activity));
            activity.findViewById(R.id.ll_user_info).performClick();
            assertEquals("com.ralbenex.accountservices.ui.LoginTemplateActivity", next(activity));
            Thread.sleep(510); // the about rows take one tap in half a second
            activity.findViewById(R.id.about_us).performClick();
            assertEquals(AboutUsActivity.class.getName(), next(activity));
            // The close button finishes the activity.
            activity.findViewById(R.id.iv_close).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
