/*
 * Checks that the watermark settings dialog on CameraActivity gates its time, address and
 * coordinate rows behind membership. Without the PaidMember shadow, every row starts the
 * membership activity; with it, each row starts its own screen. startCamera prepares a fake media
 * store, fake cameras, location permissions and a last known GPS fix before launching the camera.
 * open clicks the watermark, waits, clicks a row and returns the started intent, which the member
 * test feeds to that screen so its choices reach the next photo's watermark rows.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.testing.FakeMediaStore;
import com.obdefen.engineeringcamera.testing.PaidMember;
import com.obdefen.engineeringcamera.testing.TestCameras;
import com.obdefen.engineeringcamera.view.WaterMarkView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The camera's watermark settings' time, address and coordinate rows, members only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TestCameras.Session.class, TestCameras.Planes.class, TestCameras.Display.class})
public class WatermarkMemberRowsTest {
    // Recreated in startCamera before each test and closed in close after it.
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;
    // The intent from the latest open, kept so the member test can build the opened screen from
    // exactly the intent the row sent.
    private Intent started;

    @Before
    public void startCamera() {
        Application app = ApplicationProvider.getApplicationContext();
        // Media store and cameras are installed before the activity launches so the camera
        // activity finds them when it starts.
        FakeMediaStore.install();
        App.configVersion = 1; // the default template, whatever an earlier test chose
        TestCameras.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.868336);
        here.setLongitude(121.543990);
        // The coordinate row later shows this fix, longitude first: 121.543990 , 29.868336.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        App.cachedGrade = null; // no pair picked or edited yet
        App.cachedLocale = null;
        controller = TestCameras.startFromLauncher(app);
        activity = controller.get();
    }

    @After
    public void close() {
        // Destroying the camera activity lets the next test's startFromLauncher begin with a fresh
        // one.
        controller.close();
    }

    /** The screen a row of the watermark settings opens. */
    private String open(int row) throws InterruptedException {
        // Null when the click started nothing, otherwise the class name of the started screen.
        started = open(activity, row);
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The intent with which a row of the camera's watermark settings starts its screen. */
    static Intent open(CameraActivity activity, int row) throws InterruptedException {
        // The click opens the settings dialog fragment. It can only be found by its
        // WatermarkSettingDialog tag after the main looper has run the pending transaction.
        activity.findViewById(R.id.watermarkview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View settings = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WatermarkSettingDialog")).requireView();
        Thread.sleep(600); // rows answer once per half second
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each open sees only the
        // activity its own click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nonMembersAreSentToTheMembershipPage() throws Exception {
        // For a non-member, all three rows lead to the same membership screen.
        String membership = "com.ralbenex.accountservices.ui.mem.MemActivity";
        assertEquals(membership, open(R.id.cl_set1));
        assertEquals(membership, open(R.id.cl_set2));
        assertEquals(membership, open(R.id.iv_more_latlng));
    }

    // JniLib's package is instrumented so the PaidMember shadow can apply to it, which turns this
    // run into a member's run.
    @Test
    @Config(instrumentedPackages = "com.ralbenex.accountservices.JniLib", shadows = PaidMember.class)
    public void membersOpenTheTimeAddressAndCoordinateScreens() throws Exception {
        assertEquals(MyWaterTimeActivity.class.getName(), open(R.id.cl_set1));
        // The time screen is built from the row's intent. Hour 9 and minute 5, picked and
        // confirmed, become the watermark time shown later as 9：5.
        try (ActivityController<MyWaterTimeActivity> time = Robolectric.buildActivity(MyWaterTimeActivity.class, started).setup()) {
            time.get().findViewById(R.id.tv_time).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(9);
            ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(5);
            picker.findViewById(R.id.btn_ok).performClick();
            time.get().findViewById(R.id.calendar_sure).performClick();
        }
        assertEquals(MyWaterAddressActivity.class.getName(), open(R.id.cl_set2));
        // The address screen, built from its row's intent, takes the typed 西湖 as the watermark
        // address.
        try (ActivityController<MyWaterAddressActivity> address = Robolectric.buildActivity(MyWaterAddressActivity.class, started).setup()) {
            ((EditText) address.get().findViewById(R.id.create_add)).setText("西湖");
            address.get().findViewById(R.id.create_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The coordinate row is only checked to open LaLngEditActivity. Nothing is edited there,
        // so the photo keeps the fix's coordinates.
        assertEquals(LaLngEditActivity.class.getName(), open(R.id.iv_more_latlng));

        // the chosen time and address, beside the fix's coordinates, are on the next photo
        CameraActivityTest.shutter(activity);
        WaterMarkView mark = activity.findViewById(R.id.watermarkview);
        // Rows are read by index. Row 4 ends with the time, row 3 is the place label followed by
        // the address, and row 2 is the lat_long1 label followed by longitude, then latitude, to
        // six decimals.
        assertTrue(CameraActivityTest.row(mark, 4).endsWith("  9：5"));
        assertEquals(activity.getString(R.string.place) + "西湖", CameraActivityTest.row(mark, 3));
        assertEquals(activity.getString(R.string.lat_long1) + "121.543990 , 29.868336", CameraActivityTest.row(mark, 2));
    }
}
