/*
 * Boots the app under Robolectric, starts the launcher activity the manifest names, prints every
 * visible text on the screen and on any showing dialog, and saves a PNG of the screen with that
 * dialog drawn over it. start finds and runs the launcher, printTexts walks the view tree depth
 * first, and save composes the image. A missing launcher or launcher class ends the run with a
 * message instead of a failure.
 */
package com.obdefen.engineeringcamera.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start command (README): Robolectric boots the app through its own manifest, resource
 * apk and Application class, the launcher is found from its MAIN/LAUNCHER intent filter, created
 * and resumed; the text on screen (the activity's views and any dialog on top) is printed and the
 * screen is saved as target/start-screen.png. Not run by `mvn test` (see the pom's surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        System.out.println("Application: " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when no activity carries the MAIN/LAUNCHER filter.
        if (launch == null) {
            System.out.println("The manifest names no MAIN/LAUNCHER activity.");
            return;
        }
        ComponentName launcher = launch.getComponent();
        System.out.println("Launcher: " + launcher.getClassName());
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity; only
            // ClassNotFoundException is caught here.
            type = Class.forName(launcher.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher is out of the build (README: files out of the build).");
            return;
        }
        // setup runs create, start, post-create and resume, and makes the window visible.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Runs the work the activity posted on the main looper, such as showing a dialog, before
        // anything is read.
        ShadowLooper.idleMainLooper();
        System.out.println("--- screen: " + activity.getClass().getSimpleName() + " ---");
        View root = activity.getWindow().getDecorView();
        printTexts(root, "");
        // Only a dialog still showing is printed and drawn; a dismissed latest dialog is ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog on top: " + dialog.getClass().getSimpleName() + " ---");
            printTexts(dialog.getWindow().getDecorView(), "");
        }
        File png = new File("target/start-screen.png");
        save(root, dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null, png);
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view, String indent) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; the indent is passed down unchanged, so all lines share
            // it.
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** Draws the screen, and the dialog centred over it, into one PNG. */
    private static void save(View screen, View dialog, File file) throws Exception {
        // createBitmap rejects a zero size, so a screen that was never laid out still yields a 1x1
        // image.
        int width = Math.max(1, screen.getWidth());
        int height = Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // Half-transparent black (alpha 0x80 of 0xff) dims the screen beneath the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            // Centres the dialog by shifting it half the spare space: a 1080-wide screen and a
            // 900-wide dialog give a 90-pixel left offset. save and restore keep the shift off
            // later drawing.
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // Creates target if it is missing; quality 100 is ignored for PNG, which is lossless.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
