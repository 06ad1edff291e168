/*
 * A dialog shows the permissions layout, whose close and confirm buttons both only dismiss it.
 * onCreate also stores its text view and confirm button in static fields so that other code can
 * reach them. A static helper checks each entry of mPermissions, which holds only the camera
 * permission, and requests the whole array when one is missing. It then sets the static type flag.
 */
package com.obdefen.engineeringcamera.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdefen.engineeringcamera.R;

import androidx.core.app.ActivityCompat;

public class PermissionDialog extends Dialog {
    public static Boolean type = false;
    /**
     * These static fields stay null until onCreate runs, and they then refer to the views of the
     * instance that was created most recently.
     */
    public static TextView perText;
    private Button close;
    public static Button sure;

    public static String[] mPermissions = {
            Manifest.permission.CAMERA,
    };

    public PermissionDialog(Context context) {
        super(context);
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static void verifyStoragePermissions(Activity activity) {
        try {
            // The request is made inside the loop, once for each missing entry, and each request
            // asks for the whole array. With the single camera entry this means at most one
            // request. Request code 1 identifies the result in the activity's permission callback.
            for (int i = 0; i < mPermissions.length; i++) {
                int permission = ContextCompat.checkSelfPermission(activity,
                        mPermissions[i]);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, mPermissions, 1);
                }
            }
        } catch (Exception e) {
        }
        // The flag is set even when permission is refused or an exception occurs, so it shows only
        // that the check ran.
        type=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permissions_layout);
        perText = (TextView) findViewById(R.id.per_text);
        close = (Button) findViewById(R.id.permissions_close);
        sure = (Button) findViewById(R.id.permissions_sure);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
