/*
 * Tests MyWaterTimeActivity's time picker and its confirm, back and cancel paths against
 * KeyValueStore.mmkv. A picked hour and minute appear on tv_time as hour, full-width colon and
 * minute, with no zero padding. Confirming with calendar_sure stores that text under timeDate and
 * today's date under yearDate, and reopening the screen shows the stored time again.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import unnamed.KeyValueStore;

/** The time and date shown on the watermark. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTimeTest {

    /**
     * Builds and resumes a fresh time screen. The first test opens it twice so the second run
     * shows what was kept.
     */
    private static ActivityController<MyWaterTimeActivity> start() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyWaterTimeActivity.class);
        return Robolectric.buildActivity(MyWaterTimeActivity.class, intent).setup();
    }

    @Test
    public void pickedTimeAndTheDateAreStoredForTheWatermark() {
        try (ActivityController<MyWaterTimeActivity> controller = start()) {
            MyWaterTimeActivity activity = controller.get();
            TextView time = activity.findViewById(R.id.tv_time);
            time.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(9);
            ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(5);
            picker.findViewById(R.id.btn_ok).performClick();
            assertFalse(picker.isShowing());
            // Hour 9 and minute 5 give 9：5, not 09：05. The fields are unpadded and the colon is
            // the full-width one.
            assertEquals("9：5", time.getText().toString());

            activity.findViewById(R.id.calendar_sure).performClick();
            assertEquals("9：5", KeyValueStore.mmkv.decodeString("timeDate"));
            // yearDate is today's date as yyyy.MM.dd, so the expected value formats new Date()
            // with the same pattern.
            assertEquals(DateFormat.format("yyyy.MM.dd", new Date()).toString(), KeyValueStore.mmkv.decodeString("yearDate"));
            assertTrue(activity.isFinishing());
        }
        // the picked time stays the watermark's time when the screen opens again
        try (ActivityController<MyWaterTimeActivity> controller = start()) {
            assertEquals("9：5", ((TextView) controller.get().findViewById(R.id.tv_time)).getText().toString());
        }
    }

    @Test
    public void backAndCancelStoreNothing() {
        try (ActivityController<MyWaterTimeActivity> controller = start()) {
            MyWaterTimeActivity activity = controller.get();
            activity.findViewById(R.id.tv_time).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(23);
            picker.findViewById(R.id.btn_cancel).performClick();
            activity.findViewById(R.id.time_back).performClick();
            assertTrue(activity.isFinishing());
        }
        // myTime is still false and timeDate was never written.
        assertFalse(KeyValueStore.mmkv.decodeBool("myTime", false));
        assertFalse(KeyValueStore.mmkv.containsKey("timeDate"));
    }
}
