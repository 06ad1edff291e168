/*
 * A single non-cancelable spinner dialog is kept in a static field. Each show call creates a new
 * dialog, and dismiss closes the most recently created one if it is still showing.
 */
package com.obdefen.engineeringcamera.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.obdefen.engineeringcamera.R;

public class LoadingDialog {
    private static ProgressDialog progressDialog;
    public static void showLoadingDialog(Context mContext){
        //创建进度条
        progressDialog = new ProgressDialog(mContext,R.style.TransparentProgressDialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    public static void dismissLoadingDialog(){
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
