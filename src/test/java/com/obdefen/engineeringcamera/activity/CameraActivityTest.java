/*
 * Drives the camera screen under Robolectric with fake cameras, a fake media store, a fake
 * geocoder and an accelerometer, then checks what the shutter, tabs, popups, settings and recorder
 * leave behind. startCamera installs the fakes and launches the screen before each test, and close
 * ends it afterwards. Photos are taken through shutter, which waits for the save toast, and are
 * read back in save order through images and decode. near, markedBox and solid compare pixels
 * against the back camera's colour. Static fields of App and TestCameras carry state between
 * steps, so tests set the ones they rely on first.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.hardware.camera2.CaptureRequest;
import android.location.Address;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.location.LocationManager;
import android.view.View;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.CameraSettingActivity;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.testing.FakeMediaStore;
import com.obdefen.engineeringcamera.testing.PlacesGeocoder;
import com.obdefen.engineeringcamera.testing.TestCameras;
import com.obdefen.engineeringcamera.view.WaterMarkView;

import static com.obdefen.engineeringcamera.testing.TestCameras.waitUntil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The camera screen with a back and a front camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TestCameras.Session.class, TestCameras.Planes.class,
        TestCameras.Display.class, TestCameras.Encoder.class, PlacesGeocoder.class})
public class CameraActivityTest {
    // Set in startCamera and used by the helpers that query its content resolver.
    private Application app;
    // Launched in startCamera and closed in close; tests reach the activity through get().
    private ActivityController<CameraActivity> controller;

    @Before
    public void startCamera() {
        app = ApplicationProvider.getApplicationContext();
        // The fake store and cameras are installed before startFromLauncher, so the screen finds
        // them as it starts.
        FakeMediaStore.install();
        TestCameras.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the device's accelerometer, which tells the screen how the device is turned
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The accelerometer is registered before the screen starts, so the screen can listen to
        // it. The rotation test later sends its events to those listeners.
        controller = TestCameras.startFromLauncher(app);
    }

    @After
    public void close() {
        // Closing the controller ends the activity, so the next test starts a new screen.
        controller.close();
    }

    @Test
    public void shutterSavesTheWatermarkedPhotoAndTheOriginalWhenItsSwitchIsOn() throws Exception {
        // With sdkReady false, one shutter saves a single image: the watermarked one.
        App.sdkReady = false;
        shutter(controller.get());
        assertEquals(1, images().size());
        Bitmap watermarked = decode(images().get(0));

        // With sdkReady true, the next shutter adds two rows, taking the count from 1 to 3. The
        // later row, index 2, is the unmarked original.
        App.sdkReady = true;
        shutter(controller.get());
        assertEquals(3, images().size());
        Bitmap original = decode(images().get(2));

        assertEquals(watermarked.getWidth(), original.getWidth());
        int marked = 0;
        // Samples every fourth pixel in each direction. Each original sample must match the back
        // camera's colour, and each watermarked sample that does not is counted. More than 100
        // such samples show the watermark was drawn.
        for (int y = 0; y < original.getHeight(); y += 4) {
            for (int x = 0; x < original.getWidth(); x += 4) {
                assertTrue(near(original.getPixel(x, y), TestCameras.BACK_COLOR));
                if (!near(watermarked.getPixel(x, y), TestCameras.BACK_COLOR)) marked++;
            }
        }
        assertTrue("watermark pixels: " + marked, marked > 100);
    }

    @Test
    public void aPhotoTakenWithTheDeviceTurnedToRotation270IsTurnedWithIt() throws Exception {
        // sdkReady false keeps it to one image per shutter, so the two photos sit at indices 0 and
        // 1.
        App.sdkReady = false;
        shutter(controller.get());
        Bitmap upright = decode(images().get(0));
        // gravity along the device's -x: orientation 90, which the screen takes as ROTATION_270
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The event goes to the listeners the screen registered on the accelerometer added in
        // startCamera.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{-9.8f, 0, 0}).build());
        shutter(controller.get());
        Bitmap turned = decode(images().get(1));
        // A square photo would look the same after turning, so its width and height must differ
        // for the swap checked below to prove the turn.
        assertTrue(upright.getWidth() != upright.getHeight());
        assertEquals(upright.getWidth(), turned.getHeight());
        assertEquals(upright.getHeight(), turned.getWidth());
    }

    @Test
    public void flashRatioAndFlipReachTheCamera() throws Exception {
        App.sdkReady = true;
        CameraActivity activity = controller.get();
        // Opens the flash popup and picks the entry whose effect is checked after the shutter:
        // CONTROL_AE_MODE_ON_ALWAYS_FLASH on the still request.
        activity.findViewById(R.id.iv_flash).performClick();
        popup().findViewById(R.id.ll_flashopen).performClick();
        // Cleared before 16:9 is chosen, so the wait below sees the repeating request of the
        // rebound camera and not an earlier one.
        TestCameras.lastRepeating = null;
        activity.findViewById(R.id.iv_scale).performClick();
        popup().findViewById(R.id.iv_16_9).performClick();
        waitUntil("the camera is bound again", () -> TestCameras.lastRepeating != null);
        shutter(controller.get());
        assertEquals(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH, (int) TestCameras.lastStill.get(CaptureRequest.CONTROL_AE_MODE));
        // With sdkReady true, each shutter saves two images, and the later one is the unmarked
        // original. Index 1 is therefore this shot's original, and its top centre shows the camera
        // colour with no watermark over it.
        Bitmap wide = decode(images().get(1));
        // Divides the long side by the short side, so the check holds in either orientation. For
        // example, 1920 by 1080 gives 1.778, which is within 0.02 of 16/9.
        assertEquals(16f / 9, (float) Math.max(wide.getWidth(), wide.getHeight()) / Math.min(wide.getWidth(), wide.getHeight()), 0.02f);
        assertTrue(near(wide.getPixel(wide.getWidth() / 2, 0), TestCameras.BACK_COLOR));

        TestCameras.lastRepeating = null;
        activity.findViewById(R.id.iv_flip).performClick();
        waitUntil("the front camera runs", () -> TestCameras.lastRepeating != null);
        shutter(controller.get());
        // The flipped shot adds indices 2 and 3. Index 3 is its original, which must show the
        // front camera's colour.
        Bitmap front = decode(images().get(3));
        assertTrue(near(front.getPixel(front.getWidth() / 2, 0), TestCameras.FRONT_COLOR));
    }

    @Test
    public void tabsSwitchThePage() {
        CameraActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.vp_camera);
        View photoBar = activity.findViewById(R.id.ic_photobottomtoolbar);
        View videoBar = activity.findViewById(R.id.ic_videobottomtoolbar);
        // Cleared so the wait below proves the camera started again for the video page.
        TestCameras.lastRepeating = null;
        title(activity, R.string.video).performClick();
        // Runs the posted page change so the pager and both bottom bars are updated before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, photoBar.getVisibility());
        assertEquals(View.VISIBLE, videoBar.getVisibility());
        waitUntil("the camera runs for video", () -> TestCameras.lastRepeating != null);
        title(activity, R.string.photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, photoBar.getVisibility());
    }

    @Test
    public void withoutAFixThePhotoSaysSoAndTheLocationBarBringsTheFixAndItsPlace() {
        App.configVersion = 1; // the default template, whatever an earlier test chose
        CameraActivity activity = controller.get();
        WaterMarkView mark = activity.findViewById(R.id.watermarkview);
        shutter(controller.get());
        // Without location permission, the place row reads the permission-not-enabled text. The
        // coordinate row keeps its E and N labels with no numbers before them.
        assertEquals(app.getString(R.string.place) + app.getString(R.string.permission_not_enabled), row(mark, 3));
        assertEquals(app.getString(R.string.lat_long1) + " E ,  N", row(mark, 2));

        View bar = activity.findViewById(R.id.ll_location);
        // The location bar shows while location is missing. The tap on tvSetting below is what
        // brings the location in.
        assertEquals(View.VISIBLE, bar.getVisibility());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.274085);
        here.setLongitude(120.155070);
        Address place = new Address(Locale.CHINA);
        place.setLatitude(30.274085);
        place.setLongitude(120.155070);
        place.setAddressLine(0, "杭州市西湖区");
        // The geocoder's places list is static, so it is cleared before adding the one address
        // this test expects back.
        PlacesGeocoder.places.clear();
        PlacesGeocoder.places.add(place);
        // The last known GPS location and the permissions are set before the tap, so the screen
        // finds them when it asks.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.tvSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        // App.cachedSession holds the place text once the geocoder answers. Waiting for it lets
        // the shutter's watermark include the place.
        waitUntil("the place is found", () -> "杭州市西湖区".equals(App.cachedSession));
        shutter(controller.get());
        // The coordinates come out with six decimals, longitude before latitude: 120.155070 E ,
        // 30.274085 N.
        assertEquals(app.getString(R.string.lat_long1) + "120.155070 E , 30.274085 N", row(mark, 2));
        assertEquals(app.getString(R.string.place) + "杭州市西湖区", row(mark, 3));
    }

    @Test
    public void withTheSettingsWatermarkSwitchOffThePhotoIsSavedUnmarked() throws Exception {
        App.sdkReady = false;
        CameraActivity activity = controller.get();
        // iv_more starts the settings screen. Its intent is taken from the shadow and built
        // directly so the switch can be turned there, and try-with-resources closes that screen
        // again.
        activity.findViewById(R.id.iv_more).performClick();
        try (ActivityController<CameraSettingActivity> settings =
                     Robolectric.buildActivity(CameraSettingActivity.class, shadowOf(activity).getNextStartedActivity()).setup()) {
            ((CompoundButton) settings.get().findViewById(R.id.switch_shuiyin)).setChecked(false);
        }
        // Pausing and resuming makes the camera screen apply the changed setting, after which the
        // watermark view is gone.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.watermarkview).getVisibility());
        shutter(controller.get());
        Bitmap photo = decode(images().get(0));
        // Every sampled pixel of the photo must match the back camera colour, so nothing was drawn
        // into it.
        for (int y = 0; y < photo.getHeight(); y += 4) {
            for (int x = 0; x < photo.getWidth(); x += 4) {
                assertTrue(near(photo.getPixel(x, y), TestCameras.BACK_COLOR));
            }
        }
    }

    @Test
    public void onAPhotoTwiceAsWideAsTheViewTheWatermarkKeepsItsShape() {
        WaterMarkView mark = controller.get().findViewById(R.id.watermarkview);
        // Watermarks the same solid photo at the view's size and at twice its width. Equal boxes
        // mean the watermark keeps its size instead of stretching with the wider photo.
        int[] same = markedBox(mark.getPhotoWaterMarkBitmap(solid(mark.getWidth(), mark.getHeight())));
        int[] wide = markedBox(mark.getPhotoWaterMarkBitmap(solid(2 * mark.getWidth(), mark.getHeight())));
        assertEquals(same[2] - same[0], wide[2] - wide[0]);
        assertEquals(same[3] - same[1], wide[3] - wide[1]);
    }

    // A bitmap filled with the back camera colour, so any pixel that near reports as different
    // belongs to the watermark.
    private static Bitmap solid(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(TestCameras.BACK_COLOR);
        return photo;
    }

    /** Left, top, right and bottom of the pixels that differ from the photo's colour. */
    private static int[] markedBox(Bitmap marked) {
        // Minimums start at MAX_VALUE and maximums at -1. A bitmap with no marked pixel therefore
        // leaves box[2] at -1 and fails the check below.
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < marked.getHeight(); y++) {
            for (int x = 0; x < marked.getWidth(); x++) {
                if (near(marked.getPixel(x, y), TestCameras.BACK_COLOR)) continue;
                box[0] = Math.min(box[0], x);
                box[1] = Math.min(box[1], y);
                box[2] = Math.max(box[2], x);
                box[3] = Math.max(box[3], y);
            }
        }
        assertTrue("the watermark shows", box[2] >= 0);
        return box;
    }

    /** The text of a watermark row as last drawn: 2 the coordinates, 3 the place, 4 the time. */
    static String row(WaterMarkView mark, int row) {
        // Reads the private field staticLayout2, staticLayout3 or staticLayout4 by reflection. Its
        // text is what the last draw laid out, so call it after a shutter. LaLngEditActivityTest
        // uses it too.
        return ((StaticLayout) ReflectionHelpers.getField(mark, "staticLayout" + row)).getText().toString();
    }

    @Test
    public void recordingSavesTheWatermarkedVideo() throws Exception {
        // With sdkReady false, the checks below rest only on the saved video count and the overlay
        // file.
        App.sdkReady = false;
        // On a device the utility library's own provider (from its manifest) starts it before the
        // app; the host starts no provider. Its log helper runs on the video encoder's thread.
        Utils.init(app);
        CameraActivity activity = controller.get();
        TestCameras.lastRepeating = null;
        title(activity, R.string.video).performClick();
        waitUntil("the camera runs for video", () -> TestCameras.lastRepeating != null);
        // The recorder's output file. Metadata registered for its path makes the retriever report
        // 640 by 480 for the recording.
        File recording = new File(activity.getCacheDir(), "record/cache.mp4");
        ShadowMediaMetadataRetriever.addMetadata(recording.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(recording.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        // Registers 100,000 blocks, with 50,000 free and 50,000 available, for the cache
        // directory, so storage queries on it return these numbers.
        ShadowStatFs.registerStats(activity.getCacheDir(), 100_000, 50_000, 50_000);
        activity.findViewById(R.id.iv_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        // The microphone is denied, yet recording still starts, as the wait below requires.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("recording starts", () -> activity.findViewById(R.id.view_start).getVisibility() == View.VISIBLE);
        // Ten more encoder frames than at this point show the recorder is producing output.
        int before = TestCameras.Encoder.frames;
        waitUntil("a few frames are recorded", () -> TestCameras.Encoder.frames >= before + 10);
        activity.findViewById(R.id.iv_record).performClick();
        waitUntil("recording stops", () -> activity.findViewById(R.id.view_start).getVisibility() == View.GONE);
        waitUntil("the video is saved", () -> count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) == 1);
        // The video's overlay has the 640 by 480 size registered above, and more than 100 of its
        // sampled pixels must be other than fully transparent.
        Bitmap overlay = BitmapFactory.decodeFile(new File(activity.getCacheDir(), "record/watermark.png").getPath());
        assertEquals(640, overlay.getWidth());
        assertEquals(480, overlay.getHeight());
        int drawn = 0;
        for (int y = 0; y < overlay.getHeight(); y += 4) {
            for (int x = 0; x < overlay.getWidth(); x += 4) {
                if (Color.alpha(overlay.getPixel(x, y)) != 0) drawn++;
            }
        }
        assertTrue("watermark pixels: " + drawn, drawn > 100);
    }

    @Test
    public void afterLeavingTheVideoPageWhileRecordingTheRecordButtonStartsANewRecording() {
        App.sdkReady = false;
        Utils.init(app); // as in recordingSavesTheWatermarkedVideo
        CameraActivity activity = controller.get();
        ShadowStatFs.registerStats(activity.getCacheDir(), 100_000, 50_000, 50_000);
        View recordingBar = activity.findViewById(R.id.view_start);
        TestCameras.lastRepeating = null;
        title(activity, R.string.video).performClick();
        waitUntil("the camera runs for video", () -> TestCameras.lastRepeating != null);
        // The first microphone request, which is denied; recording starts anyway.
        ShadowActivity.PermissionsRequest first = record(activity);
        waitUntil("recording starts", () -> recordingBar.getVisibility() == View.VISIBLE);

        title(activity, R.string.photo).performClick();
        // Leaving the video page ends the running recording, which the hidden bar shows.
        waitUntil("the recording ends with the page", () -> recordingBar.getVisibility() == View.GONE);
        TestCameras.lastRepeating = null;
        title(activity, R.string.video).performClick();
        waitUntil("the camera runs for video again", () -> TestCameras.lastRepeating != null);
        // A different request object shows that record asked for the microphone again, rather than
        // reading back the earlier request.
        assertNotSame("a new request for the microphone", first, record(activity));
        // denied a second time, the app offers its settings dialog; the user cancels it
        ShadowDialog.getLatestDialog().findViewById(com.ralbenex.permissions.R.id.btn_permission_negative).performClick();
        waitUntil("a new recording starts", () -> recordingBar.getVisibility() == View.VISIBLE);
    }

    /** Taps record and, as the microphone is asked for, denies it; gives the request. */
    private static ShadowActivity.PermissionsRequest record(CameraActivity activity) {
        activity.findViewById(R.id.iv_record).performClick();
        // Idles the main looper after the tap and again after the denial, so the request and its
        // result are both handled before returning.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    private int count(Uri table) {
        // try-with-resources closes the cursor; getCount gives the table's row count.
        try (Cursor c = app.getContentResolver().query(table, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** The tab with this title in the indicator under the preview. */
    private static View title(CameraActivity activity, int text) {
        // Searches the indicator's view tree for the title text. The assertion fails the test when
        // no tab carries it.
        View title = title(activity.findViewById(R.id.magic_indicator), activity.getString(text));
        assertTrue(title != null);
        return title;
    }

    private static View title(View view, String text) {
        // Searches depth-first in child order and returns the first ClipPagerTitleView whose text
        // equals the string. A leaf that does not match gives null.
        if (view instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = title(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View popup() {
        // The latest popup must be showing, since the preceding tap is what opened it.
        PopupWindow window = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Presses the shutter and waits for the screen to say the photo is saved. */
    static void shutter(CameraActivity activity) {
        // Counts toasts before the tap so that only a new toast ends the wait. Its text must then
        // be the save-success string. Being static and package-visible, this helper is also called
        // from LaLngEditActivityTest.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.iv_takephoto).performClick();
        waitUntil("the photo is saved", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }

    private static boolean near(int a, int b) {
        // Compares blue, green and red (the low 24 bits) and ignores alpha. Each channel may
        // differ by at most 12, so blue 250 is near 255, while 240 is not (15 apart).
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)) > 12) return false;
        }
        return true;
    }

    private List<Uri> images() {
        List<Uri> uris = new ArrayList<>();
        // Reads only _id and MIME type, sorted by _id so the list follows save order. Every row
        // must be image/jpeg.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE}, null, null, "_id")) {
            while (c.moveToNext()) {
                assertEquals("image/jpeg", c.getString(1));
                // Appends the row's id to the images URI to form the URI that decode opens.
                uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0)));
            }
        }
        return uris;
    }

    private Bitmap decode(Uri uri) throws Exception {
        // The stream is closed once BitmapFactory has decoded the stored bytes.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
