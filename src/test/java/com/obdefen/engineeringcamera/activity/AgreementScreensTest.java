/*
 * Starts the renewal agreement screen under Robolectric and checks its title and the bundled HTML
 * page it loads. Once the page has finished, the script call that fills the contract blank must
 * run. The back button must finish the screen.
 */
package com.obdefen.engineeringcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.obdefen.engineeringcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AgreementScreensTest {

    @Test
    public void renewalAgreementLoadsTheBundledPageAndFillsItsBlanks() {
        try (ActivityController<SubServiceAgreementAct> controller = Robolectric.buildActivity(SubServiceAgreementAct.class).setup()) {
            SubServiceAgreementAct activity = controller.get();
            assertEquals(activity.getString(R.string.automatic_renewal_agreement),
                    ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // webMain is read as a field of the activity, so the test depends on that field
            // staying visible to it.
            ShadowWebView web = shadowOf(activity.webMain);
            assertEquals("file:///android_asset/html/SubServiceAgreement.html", web.getLastLoadedUrl());

            // The shadow WebView runs no page, so the test calls the client's onPageFinished
            // itself to trigger the script.
            web.getWebViewClient().onPageFinished(activity.webMain, web.getLastLoadedUrl());
            assertEquals("javascript:setSignContract('示例企业')", web.getLastEvaluatedJavascript());

            activity.findViewById(R.id.iv_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
