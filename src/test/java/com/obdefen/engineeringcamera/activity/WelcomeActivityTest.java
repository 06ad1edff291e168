/*
 * Runs WelcomeActivity as the launcher intent starts it and follows the privacy dialog,
 * YinsizhnegceDialog, through agreeing, refusing and its two links, then a returning user's timed
 * start. Agreement is read back from the privacy flag in KeyValueStore.store and the isfer flag in
 * the is shared preferences. Refusal is caught by ShadowYinsizhnegceDialog so the dialog's own
 * handler does not run. The returning-user test stores both flags and re-runs App.onCreate before
 * launching, and no dialog then appears.
 */
package com.obdefen.engineeringcamera.activity;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.dialog.YinsizhnegceDialog;
import com.ralbenex.accountservices.AccountConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import unnamed.KeyValueStore;

/** The first run's privacy dialog, its answers and links, and a returning user's way to the camera. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Starts the launcher as the system does: the MAIN/LAUNCHER activity of the manifest. */
    private static WelcomeActivity launch() {
        // The launch intent comes from the package manager, so each test also checks that the
        // manifest's launcher entry is WelcomeActivity.
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    private static YinsizhnegceDialog privacyDialog() {
        // getLatestDialog is the last dialog Robolectric saw created. The helper fails unless that
        // dialog is the privacy dialog and is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YinsizhnegceDialog);
        assertTrue(dialog.isShowing());
        return (YinsizhnegceDialog) dialog;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void freshInstallShowsThePrivacyDialogOverTheWelcomeScreen() {
        launch();
        TextView text = privacyDialog().findViewById(R.id.tv_yinsi);
        // The text begins with the str resource and carries two clickable spans, one per agreement
        // link.
        assertTrue(text.getText().toString().startsWith(text.getContext().getString(R.string.str)));
        assertEquals(2, ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void agreeingStoresTheConsentStartsTheAccountModuleAndOpensTheCamera() {
        WelcomeActivity activity = launch();
        YinsizhnegceDialog dialog = privacyDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        // Idling runs whatever the yes click posted to the main looper before the stored flags and
        // the started activity are checked.
        shadowOf(getMainLooper()).idle();

        assertTrue(KeyValueStore.store.decodeBool("privacy", false));
        // isfer is read with true as its default, so false proves the flag was actually written.
        assertFalse(activity.getSharedPreferences("is", MODE_PRIVATE).getBoolean("isfer", true));
        // The account module's plug-ins (HWInit, WXInit) ran their init.
        assertTrue(AccountConfig.Companion.getInstance().getThirdPartAvailableSet().contains(0));
        assertTrue(AccountConfig.Companion.getInstance().getThirdPartAvailableSet().contains(3));
        assertFalse(dialog.isShowing());
        assertOpens(CameraActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** Records the refusal instead of ending the test's JVM, which the dialog's handler does. */
    @Implements(YinsizhnegceDialog.class)
    public static class ShadowYinsizhnegceDialog extends ShadowDialog {
        /**
         * Static because the shadowed handler is static. The refusing test resets it before
         * clicking so a value left by another test cannot pass the check.
         */
        static boolean exitRequested;

        @Implementation
        protected static void onNoClick(View v) {
            exitRequested = true;
        }
    }

    @Test
    @Config(shadows = ShadowYinsizhnegceDialog.class)
    public void refusingTakesTheExitPath() {
        WelcomeActivity activity = launch();
        ShadowYinsizhnegceDialog.exitRequested = false;
        privacyDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(ShadowYinsizhnegceDialog.exitRequested);
        // Refusing stores no consent and starts no activity.
        assertFalse(KeyValueStore.store.decodeBool("privacy", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachLinkOpensItsAgreementPage() {
        WelcomeActivity activity = launch();
        TextView text = privacyDialog().findViewById(R.id.tv_yinsi);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Pairs each link, in span order, with the page name its URL must contain and the title
        // the page must show.
        String[][] pages = {{"userAgreement", activity.getString(R.string.user_agreement)}, {"privacy", activity.getString(R.string.privacy)}};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertOpens(WebLoadActivity.class, intent);
            WebLoadActivity page = Robolectric.buildActivity(WebLoadActivity.class, intent).setup().get();
            assertEquals(pages[i][1], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.web_main)).getLastLoadedUrl();
            // The expected prefix is the account.server.url system property, or the default given
            // here when it is unset, then /app/, the page name and the fixed query. url doubles as
            // the failure message.
            assertTrue(url, url.startsWith(System.getProperty("account.server.url", "http://localhost") + "/app/" + pages[i][0] + "?name=myw-engineering-camera&os=android"));
        }
    }

    @Test
    public void returningUserReachesTheCameraAfterTheWait() {
        App app = ApplicationProvider.getApplicationContext();
        KeyValueStore.encode("privacy", true);
        // commit writes synchronously, so the flag is on disk before the app is started again
        // below.
        app.getSharedPreferences("is", MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        app.onCreate(); // the next start of the app, with the consent stored

        WelcomeActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // The wait is 4000 ms: after 3900 ms nothing has started, and 100 ms more brings the
        // camera.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpens(CameraActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // On the way, the splash ad of the configured ad type failed and the start went on.
        assertTrue(ShadowLog.getLogsForTag("ADS").stream().anyMatch(log -> log.msg.startsWith("开屏广告加载失败")));
    }
}
