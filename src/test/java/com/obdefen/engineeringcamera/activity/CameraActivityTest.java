package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.testing.FakeMediaStore;
import com.obdefen.engineeringcamera.testing.ShadowOsDup;
import com.obdefen.engineeringcamera.testing.TestCameras;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Jobs 2 and 4: the camera screen with a back and a front camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowImageReader.class, TestCameras.Session.class, TestCameras.Planes.class,
        TestCameras.Display.class, ShadowOsDup.class})
public class CameraActivityTest {
    private Application app;
    private ActivityController<CameraActivity> controller;

    @Before
    public void startCamera() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app = ApplicationProvider.getApplicationContext();
        FakeMediaStore.install();
        TestCameras.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        waitUntil("the preview runs", () -> TestCameras.lastRepeating != null);
    }

    @After
    public void close() {
        controller.close();
    }

    @Test
    public void shutterSavesTheWatermarkedPhotoAndTheOriginalWhenItsSwitchIsOn() throws Exception {
        App.sdkReady = false;
        shutter();
        assertEquals(1, images().size());
        Bitmap watermarked = decode(images().get(0));

        App.sdkReady = true;
        shutter();
        assertEquals(3, images().size());
        Bitmap original = decode(images().get(2));

        assertEquals(watermarked.getWidth(), original.getWidth());
        int marked = 0;
        for (int y = 0; y < original.getHeight(); y += 4) {
            for (int x = 0; x < original.getWidth(); x += 4) {
                assertTrue(near(original.getPixel(x, y), TestCameras.BACK_COLOR));
                if (!near(watermarked.getPixel(x, y), TestCameras.BACK_COLOR)) marked++;
            }
        }
        assertTrue("watermark pixels: " + marked, marked > 100);
    }

    /** Presses the shutter and waits for the screen to say the photo is saved. */
    private void shutter() {
        int toasts = ShadowToast.shownToastCount();
        controller.get().findViewById(R.id.iv_takephoto).performClick();
        waitUntil("the photo is saved", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }

    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)) > 12) return false;
        }
        return true;
    }

    private List<Uri> images() {
        List<Uri> uris = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE}, null, null, "_id")) {
            while (c.moveToNext()) {
                assertEquals("image/jpeg", c.getString(1));
                uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0)));
            }
        }
        return uris;
    }

    private Bitmap decode(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Runs the main looper, and the clock with it, until the condition holds: CameraX works on its own threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
