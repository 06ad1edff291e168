/*
 * Opens the VIP page after starting the account services for tests, then checks that its product
 * list fills and that its return button closes the page.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obdefen.engineeringcamera.R;

import com.ralbenex.accountservices.AccountTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The VIP page of this app: its product list and its back button. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiVipNewActivityTest {

    @Test
    public void showsItsProductCardsAndGoesBack() {
        // Called before the activity is built.
        AccountTestStart.INSTANCE.start();
        try (ActivityController<HuaweiVipNewActivity> controller = Robolectric.buildActivity(HuaweiVipNewActivity.class).setup()) {
            HuaweiVipNewActivity activity = controller.get();
            RecyclerView products = activity.findViewById(R.id.rv_main);
            // Runs posted work so the product list has its items before the count is read.
            ShadowLooper.idleMainLooper();
            assertTrue(products.getAdapter().getItemCount() > 0);
            activity.findViewById(R.id.ic_return).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
