/*
 * Drives the camera screen's watermark dialogs through clicks, as a user would, and checks what
 * they leave in the App's static fields and in HistoryBeanStore. Each test starts the app from the
 * launcher with the fake cameras installed and camera permission granted, and closes the activity
 * afterwards. Dialogs are found by their fragment tags. open and openFrom click a button, run the
 * main looper and return the dialog's view; openFrom first waits out the half-second click
 * interval that dialog buttons keep. Pager pages are laid out by hand before their rows are
 * clicked.
 */
package com.obdefen.engineeringcamera.dialog;

import static com.obdefen.engineeringcamera.testing.TestCameras.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.activity.CameraActivity;
import com.obdefen.engineeringcamera.adapter.ColorAdapter;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryBeanStore;

/** The watermark template, content and style dialogs of the camera screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TestCameras.Session.class, TestCameras.Planes.class, TestCameras.Display.class})
public class WatermarkDialogsTest {
    // Kept so that close can destroy the screen and the recreation test can rebuild it.
    private ActivityController<CameraActivity> controller;
    // Every fragment lookup goes through this field, so it must be reassigned after
    // controller.recreate, which makes a new activity.
    private CameraActivity activity;

    @Before
    public void startCamera() {
        Application app = ApplicationProvider.getApplicationContext();
        // The cameras must be registered before the launcher starts, since startFromLauncher waits
        // for the preview's repeating request.
        TestCameras.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller = TestCameras.startFromLauncher(app);
        activity = controller.get();
    }

    @After
    public void close() {
        controller.close();
    }

    @Test
    public void anEditedTemplateIsChosenAndKeptInTheRecentList() {
        // Opens the template dialog from the photo watermark button.
        View dialog = open(R.id.iv_photoshuiyin, "WatermarkTemplateDialog");
        ViewPager pages = dialog.findViewById(R.id.vp_template);
        assertEquals(9, pages.getAdapter().getCount());
        // Page 0 holds the recent templates, so an empty history puts the pager on page 1, the
        // first category.
        assertEquals("no recent template yet: the first category shows", 1, pages.getCurrentItem());

        RecyclerView templates = page(pages, 1);
        // Clicking the fourth row (adapter position 3) chooses that template; idle runs the work
        // the click posts before the App fields are read.
        templates.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(1002, App.channelId);
        assertEquals(12, App.configVersion);
        // Without this pause the edit button's click would fall inside the half second after the
        // row click and be ignored.
        halfSecondLater();
        templates.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_goedit).performClick();
        idle();
        assertTrue("editing opens the watermark settings", shown("WatermarkSettingDialog"));
        assertFalse(shown("WatermarkTemplateDialog"));
        dismiss("WatermarkSettingDialog");
        // Editing a template adds it to the recent list kept in HistoryBeanStore under "history",
        // so its temp list holds exactly one entry.
        assertEquals(1, HistoryBeanStore.getStore().decodeParcelable("history",
                com.obdefen.engineeringcamera.bean.WaterMarkBeans.class).getTemp().size());

        // A fresh dialog comes with a fresh view, so the pager is looked up again.
        View reopened = open(R.id.iv_photoshuiyin, "WatermarkTemplateDialog");
        pages = reopened.findViewById(R.id.vp_template);
        View recent = current(pages, 0);
        // With one recent template the empty-list view is hidden and the recent list shows that
        // one row.
        assertEquals(View.GONE, recent.findViewById(R.id.nothing).getVisibility());
        assertEquals(1, ((RecyclerView) recent.findViewById(R.id.rv_watermarktemplate)).getAdapter().getItemCount());
        // Seven rows on page 1 after the edit shows the edited template was not added to the
        // category a second time.
        assertEquals("each category lists its templates once", 7, page(pages, 1).getAdapter().getItemCount());
    }

    @Test
    public void watermarkRowsRemarkAndStyleChangeWhatTheWatermarkShows() {
        View settings = open(R.id.watermarkview, "WatermarkSettingDialog");
        settings.findViewById(R.id.switch_remark).performClick();
        assertFalse(App.switchState4);
        // The read default is true, so getting false proves the switch wrote false and did not
        // merely leave the key unset.
        assertFalse(HistoryBeanStore.getStore().decodeBool("saveSwitchState4", true));
        // the place switch is kept too, though it asks for the location permission first
        settings.findViewById(R.id.switch_place).performClick();
        assertFalse(App.switchState2);
        assertFalse(HistoryBeanStore.getStore().decodeBool("saveSwitchState2", true));

        View remark = openFrom(settings, R.id.cl_set7, "WatermarkRemarkDialog");
        EditText text = remark.findViewById(R.id.et_remark);
        // The first line of the app's sensitive-word list must be refused: a toast appears and the
        // remark dialog stays open.
        text.setText(firstSensitiveWord());
        remark.findViewById(R.id.tv_confirm).performClick();
        // The check answers later, so the looper and clock are run until a toast exists instead of
        // a single idle.
        waitUntil("the word is checked", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.sensitive_words_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(shown("WatermarkRemarkDialog"));
        text.setText("三号楼主体验收");
        remark.findViewById(R.id.tv_confirm).performClick();
        // An accepted remark closes the dialog, after which App.label holds the text.
        waitUntil("the remark is kept", () -> !shown("WatermarkRemarkDialog"));
        assertEquals("三号楼主体验收", App.label);

        View style = openFrom(settings, R.id.ll_textstyle, "watermarkTextStyleDialog");
        style.findViewById(R.id.ll_style_bold).performClick();
        // The style choice is written on click, before confirm.
        assertEquals(1, App.selectedTab);
        style.findViewById(R.id.tv_confirm).performClick();
        idle();

        View colours = openFrom(settings, R.id.ll_textcolor, "WatermarkColorSettingDialog");
        ViewPager pages = colours.findViewById(R.id.vp_setting);
        // The palette sits on the pager's third page (index 2); current lays it out so the row's
        // view holder exists.
        RecyclerView palette = current(pages, 2).findViewById(R.id.colorrecyclerview);
        palette.findViewHolderForAdapterPosition(3).itemView.performClick();
        colours.findViewById(R.id.tv_confirm).performClick();
        idle();
        // The confirmed colour is the adapter's entry at the clicked position 3.
        assertEquals(ColorAdapter.getStr().get(3), App.colorText);
        assertFalse(shown("WatermarkColorSettingDialog"));
    }

    @Test
    public void settingsRemarkAndColourDialogsComeBackWhenTheCameraIsRecreated() {
        View settings = open(R.id.watermarkview, "WatermarkSettingDialog");
        openFrom(settings, R.id.cl_set7, "WatermarkRemarkDialog");
        openFrom(settings, R.id.ll_textcolor, "WatermarkColorSettingDialog");

        // Recreating destroys and rebuilds the activity; the three dialog fragments are restored
        // by the fragment manager from saved state and show again.
        controller.recreate();
        activity = controller.get();
        idle();
        assertTrue(shown("WatermarkSettingDialog"));
        assertTrue(shown("WatermarkRemarkDialog"));
        assertTrue(shown("WatermarkColorSettingDialog"));
    }

    private String firstSensitiveWord() {
        // Reads the first line of the asset, trimmed; an empty file makes nextLine throw
        // NoSuchElementException, and a missing one fails the test through the AssertionError.
        try (java.util.Scanner words = new java.util.Scanner(activity.getAssets().open("sensitive_words.txt"), "UTF-8")) {
            return words.nextLine().trim();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private View open(int button, String tag) {
        activity.findViewById(button).performClick();
        idle();
        assertTrue(tag + " shows", shown(tag));
        // requireView throws if the fragment has no view, so this only runs after shown has
        // confirmed the dialog.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Buttons that open a dialog answer once per half second (App.isIntervalElapsed): the test waits that long first. */
    private static void halfSecondLater() {
        try {
            // 600 ms is longer than the 500 ms interval, leaving 100 ms to spare.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private View openFrom(View dialog, int row, String tag) {
        halfSecondLater();
        dialog.findViewById(row).performClick();
        idle();
        assertTrue(tag + " shows", shown(tag));
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private boolean shown(String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A tag with no fragment, a fragment without a dialog, and a dismissed dialog all count as
        // not shown.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    private void dismiss(String tag) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).dismiss();
        // Runs the dismissal's fragment transaction before the caller checks the result.
        idle();
    }

    /** The template list of the given page. */
    private static RecyclerView page(ViewPager pages, int index) {
        return current(pages, index).findViewById(R.id.rv_watermarktemplate);
    }

    /** The pager's page at this index, made current and laid out as on a 1080x1920 screen. */
    private static View current(ViewPager pages, int index) {
        // Jumps without smooth scrolling so no animation has to finish.
        pages.setCurrentItem(index, false);
        idle();
        // The pager is measured and laid out at a fixed size so its pages get positions and their
        // RecyclerViews bind rows for findViewHolderForAdapterPosition.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // The shown page is the child whose left edge equals the pager's scroll offset: index
            // 2 on a 1080-wide pager puts both at 2160. Children need not be in index order, so
            // each one is checked.
            if (page.getLeft() == pages.getScrollX()) return page;
        }
        throw new AssertionError("page " + index + " is not shown");
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
