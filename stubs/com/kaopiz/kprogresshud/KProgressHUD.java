/*
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which Maven Central does not serve: a small
 * working progress dialog. Its ProgressDialog shows the custom view centred on a rounded panel of
 * windowColor, dims what is behind by dimAmount, and can be shown and dismissed like any dialog.
 * Only the members the app calls.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {
    public Context activity;
    public ProgressDialog dialog;
    public float dimAmount;
    public int windowColor;
    /** Speed factor of the spinner animation; 1 is normal. */
    public int animateSpeed = 1;
    public float cornerRadius;

    /** The default style: an indeterminate spinner, until a custom view replaces it. */
    public void applyDefaultStyle() {
        if (dialog != null && activity != null) dialog.setCustomView(new ProgressBar(activity));
    }

    public static class ProgressDialog extends Dialog {
        private final KProgressHUD hud;
        private final FrameLayout panel;

        public ProgressDialog(KProgressHUD hud, Context context) {
            super(context);
            this.hud = hud;
            panel = new FrameLayout(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            panel.setPadding(pad, pad, pad, pad);
        }

        public void setCustomView(View view) {
            panel.removeAllViews();
            panel.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(panel);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = hud.dimAmount;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
            GradientDrawable background = new GradientDrawable();
            background.setColor(hud.windowColor);
            background.setCornerRadius(hud.cornerRadius);
            panel.setBackground(background);
        }
    }
}
