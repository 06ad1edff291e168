/*
 * Base activity that builds a KProgressHUD dialog with a custom waiting layout during onCreate and
 * offers showProgress and dismissProgress to subclasses. Subclasses must call super.onCreate,
 * because the HUD only exists after init runs.
 */
package com.obdefen.engineeringcamera.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obdefen.engineeringcamera.R;

import com.kaopiz.kprogresshud.KProgressHUD;

import unnamed.Assertions;

/**
 * 封装等待框
 * */
public class BaseProgressDialogAct extends AppCompatActivity {
    private KProgressHUD kProgressHUD;

    /**
     * Sets HUD fields directly. dimAmount and animateSpeed are assigned twice, so the final values
     * are a dim of 0.2 and a speed of 1.
     */
    private void init() {
        KProgressHUD hud = new KProgressHUD();
        hud.activity = this;
        KProgressHUD.ProgressDialog dialog = new KProgressHUD.ProgressDialog(hud, this);
        hud.dialog = dialog;
        hud.dimAmount = 0.0f;
        hud.windowColor = getResources().getColor(com.kaopiz.kprogresshud.R.color.kprogresshud_default_color);
        hud.animateSpeed = 1;
        hud.cornerRadius = 10.0f;
        hud.applyDefaultStyle();
        hud.applyDefaultStyle();
        dialog.setCancelable(true);
        dialog.setOnCancelListener(null);
        hud.animateSpeed = 1;
        hud.dimAmount = 0.2f;
        View customView = LayoutInflater.from(this).inflate(R.layout.waitting_dialog_layout, null);
        // kProgressHUD is assigned only when inflation succeeds. Otherwise it stays null, and both
        // show and dismiss become no-ops.
        if (customView != null) {
            dialog.setCustomView(customView);
            kProgressHUD = hud;
            return;
        }
        Assertions.fail("Custom view must not be null!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Does nothing while the activity is finishing or destroyed, which avoids showing a window on
     * a dead activity.
     */
    public void showProgress() {
        if (kProgressHUD != null && !isFinishing() && !isDestroyed()) {
            Dialog dialog = kProgressHUD.dialog;
            if (dialog == null || !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Unlike showProgress, this checks only isFinishing and skips the isDestroyed check.
     */
    public void dismissProgress() {
        if (kProgressHUD != null) {
            Dialog dialog = kProgressHUD.dialog;
            if (!isFinishing() && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
