package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.testing.PaidMember;
import com.obdefen.engineeringcamera.testing.TestCameras;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.KeyValueStore;

/** Jobs 7, 8 and 10 as the camera reaches them: its watermark settings' time, address and coordinate rows, members only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TestCameras.Session.class, TestCameras.Planes.class, TestCameras.Display.class})
public class WatermarkMemberRowsTest {
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    @Before
    public void startCamera() {
        Application app = ApplicationProvider.getApplicationContext();
        KeyValueStore.encode("watermark", true); // a custom watermark: its time and address rows show
        TestCameras.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller = TestCameras.startFromLauncher(app);
        activity = controller.get();
    }

    @After
    public void close() {
        controller.close();
    }

    /** The screen a row of the watermark settings opens. */
    private String open(int row) throws InterruptedException {
        activity.findViewById(R.id.watermarkview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View settings = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WatermarkSettingDialog")).requireView();
        Thread.sleep(600); // rows answer once per half second
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void nonMembersAreSentToTheMembershipPage() throws Exception {
        String membership = "com.ralbenex.accountservices.ui.mem.MemActivity";
        assertEquals(membership, open(R.id.cl_set1));
        assertEquals(membership, open(R.id.iv_more_address));
        assertEquals(membership, open(R.id.iv_more_latlng));
    }

    @Test
    @Config(instrumentedPackages = "com.ralbenex.accountservices.JniLib", shadows = PaidMember.class)
    public void membersOpenTheTimeAddressAndCoordinateScreens() throws Exception {
        assertEquals(MyWaterTimeActivity.class.getName(), open(R.id.cl_set1));
        assertEquals(MyWaterAddressActivity.class.getName(), open(R.id.iv_more_address));
        assertEquals(LaLngEditActivity.class.getName(), open(R.id.iv_more_latlng));
    }
}
