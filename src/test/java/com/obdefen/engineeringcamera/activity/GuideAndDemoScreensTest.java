/*
 * Starts the album list, the main screen, the video demo, the guide pages and the tutorial under
 * Robolectric, and checks what each shows and where its buttons lead. Each test builds its own
 * screen with a controller that try-with-resources closes. Only the application, its permissions
 * and the stores it writes persist across tests.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.testing.FakeMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.KeyValueStore;

/** The screens nothing starts work when started. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndDemoScreensTest {

    @Test
    public void albumListShowsTheFirstThreePictures() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        FakeMediaStore.install();
        // Four pictures with reds of 40, 80, 120 and 160, so each differs. The list is expected to
        // hold only the first three.
        for (int i = 1; i <= 4; i++) FakeMediaStore.addImage(app, "IMG_" + i + ".jpg", Color.rgb(40 * i, 0, 0));

        try (ActivityController<ImgActivity> controller = Robolectric.buildActivity(ImgActivity.class).setup()) {
            ListView list = controller.get().findViewById(R.id.img_list);
            assertEquals(3, list.getAdapter().getCount());
            // Gives the list a 1080 by 1920 size before item views are built against it.
            list.layout(0, 0, 1080, 1920);
            TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.image_name);
            // Item 0 is the first picture added, IMG_1.jpg.
            assertEquals("IMG_1.jpg", name.getText().toString());
        }
    }

    @Test
    public void mainScreenAndVideoDemoStart() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertNotNull(main.get().findViewById(android.R.id.content));
        }
        // Camera and microphone permissions are granted before the demo starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        try (ActivityController<DemoCamera> demo = Robolectric.buildActivity(DemoCamera.class).setup()) {
            PreviewView preview = demo.get().findViewById(R.id.preview);
            // The demo's preview must have a controller set once setup returns.
            assertNotNull(preview.getController());
        }
        // CameraX keeps non-daemon threads until it is shut down
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get();
    }
    @Test
    public void guidePagesLeadToTheCamera() {
        try (ActivityController<GuidePageActivity> controller = Robolectric.buildActivity(GuidePageActivity.class).setup()) {
            GuidePageActivity activity = controller.get();
            TextView title = activity.findViewById(R.id.title1);
            Button next = activity.findViewById(R.id.bt_next_step);
            assertEquals(activity.getString(R.string.guide_title_professional_engineering_watermark), title.getText().toString());
            // Each tap moves on one page. On the third page, the title sits in title3 and the
            // button reads use_now.
            next.performClick();
            assertEquals(activity.getString(R.string.guide_title_hd_watermark_photo), title.getText().toString());
            next.performClick();
            assertEquals(activity.getString(R.string.guide_permission_location_camera), ((TextView) activity.findViewById(R.id.title3)).getText().toString());
            assertEquals(activity.getString(R.string.use_now), next.getText().toString());
            next.performClick();
            assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The guide finishes once it hands over to the camera screen.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void tutorialTakesThreeTapsAndIsRemembered() {
        try (ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup()) {
            StartActivity activity = controller.get();
            TextView text = activity.findViewById(R.id.water_text);
            View next = activity.findViewById(R.id.water_next);
            next.performClick();
            assertEquals(activity.getString(R.string.start_photo_add_watermark), text.getText().toString());
            next.performClick();
            assertEquals(activity.getString(R.string.start_custom_edit_watermark), text.getText().toString());
            // Nothing is started after two taps. The third tap stores start as true and opens the
            // camera screen; reading with a default of false means a missing key fails the check.
            assertNull(shadowOf(activity).getNextStartedActivity());
            next.performClick();
            assertTrue(KeyValueStore.mmkv.decodeBool("start", false));
            assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
