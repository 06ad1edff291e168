/*
 * Exercises MyWaterAddressActivity and CreateAddressActivity around the history that
 * HistoryBeanStore keeps as a JSON array of strings. Each test seeds that array with save, starts
 * a screen through start and acts on it. It then reads back the "address" key of
 * KeyValueStore.store, App.cachedRemoteConfig and the stored JSON. The list shows each distinct
 * entry once while the stored array keeps duplicates, and typing and confirming or tapping a row
 * sets the address and finishes the screen.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryBeanStore;
import unnamed.KeyValueStore;

/** The watermark address, from the history or typed in, and the create-address screen. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkAddressTest {

    /**
     * Builds the activity from an explicit intent for its own class and runs it through create,
     * start and resume with setup(). Callers close the controller with try-with-resources.
     */
    private static <T extends android.app.Activity> ActivityController<T> start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(ApplicationProvider.getApplicationContext(), type)).setup();
    }

    @Test
    public void historyIsShownOnceEachAndATypedAddressBecomesTheWatermarkAddress() {
        // Three entries with A repeated give two rows, so duplicates are collapsed only for
        // display. The JSON asserted below still holds both A entries, with C appended at the end.
        HistoryBeanStore.save("[\"A\",\"B\",\"A\"]");
        try (ActivityController<MyWaterAddressActivity> controller = start(MyWaterAddressActivity.class)) {
            MyWaterAddressActivity activity = controller.get();
            RecyclerView history = activity.findViewById(R.id.address_rec);
            assertEquals(2, history.getAdapter().getItemCount());
            // With history present, the empty-history placeholder is hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.nothing_history).getVisibility());

            ((EditText) activity.findViewById(R.id.create_add)).setText("C");
            activity.findViewById(R.id.create_sure).performClick();
            // Idling lets anything the confirm click posted to the main looper run before the
            // stored values are read.
            ShadowLooper.idleMainLooper();
            assertEquals("C", KeyValueStore.store.decodeString("address"));
            assertEquals("C", App.cachedRemoteConfig);
            assertEquals("[\"A\",\"B\",\"A\",\"C\"]", HistoryBeanStore.getAddressJson());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void pickingAHistoryRowMakesItTheAddress() {
        HistoryBeanStore.save("[\"A\",\"B\"]");
        try (ActivityController<MyWaterAddressActivity> controller = start(MyWaterAddressActivity.class)) {
            MyWaterAddressActivity activity = controller.get();
            RecyclerView history = activity.findViewById(R.id.address_rec);
            // The list must be measured and laid out before view holders exist. Adapter position 1
            // holds B.
            history.measure(1080, 1920);
            history.layout(0, 0, 1080, 1920);
            history.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("B", KeyValueStore.store.decodeString("address"));
            assertEquals("B", App.cachedRemoteConfig);
            // A picked row also shows the setting_success toast before the screen finishes.
            assertEquals(activity.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void emptyAddressIsRefusedAndWithoutHistoryThePlaceholderShows() {
        try (ActivityController<MyWaterAddressActivity> controller = start(MyWaterAddressActivity.class)) {
            MyWaterAddressActivity activity = controller.get();
            // With no history saved in this test, the placeholder is visible.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.nothing_history).getVisibility());
            activity.findViewById(R.id.create_sure).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(activity.getString(R.string.address_empty), ShadowToast.getTextOfLatestToast());
            // Passing null as the default makes a missing key come back as null, so this proves
            // nothing was stored at all, not just an empty string.
            assertNull(KeyValueStore.store.decodeString("address", null));
            assertEquals(false, activity.isFinishing());
        }
    }

    @Test
    public void createdAddressJoinsTheHistoryOnceAndTheListOpensAgain() {
        HistoryBeanStore.save("[\"A\"]");
        try (ActivityController<MyWaterAddressActivity> list = start(MyWaterAddressActivity.class)) {
            // The list screen's create button opens CreateAddressActivity.
            list.get().findViewById(R.id.address_create).performClick();
            assertEquals(CreateAddressActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
        }
        // A is already in the history and B is not. The expected JSON after both runs is [A, B],
        // so re-entering A added nothing while B was appended.
        for (String typed : new String[]{"A", "B"}) {
            try (ActivityController<CreateAddressActivity> controller = start(CreateAddressActivity.class)) {
                CreateAddressActivity activity = controller.get();
                ((EditText) activity.findViewById(R.id.create_add)).setText(typed);
                activity.findViewById(R.id.create_sure).performClick();
                assertEquals(typed, KeyValueStore.store.decodeString("address"));
                // Each confirm returns to the list screen and finishes the create screen.
                assertEquals(MyWaterAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                assertTrue(activity.isFinishing());
            }
        }
        assertEquals("[\"A\",\"B\"]", HistoryBeanStore.getAddressJson());
    }
}
