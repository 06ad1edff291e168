/*
 * Starts AboutUsActivity under Robolectric and checks that it shows the app name string and the
 * version text.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppNameAndVersion() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AboutUsActivity.class);
        try (ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class, intent).setup()) {
            AboutUsActivity activity = controller.get();
            assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tv_appname)).getText().toString());
            // The version is compared with a literal, so this assert must change whenever the
            // shown version changes.
            assertEquals("2.4.4", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        }
    }
}
