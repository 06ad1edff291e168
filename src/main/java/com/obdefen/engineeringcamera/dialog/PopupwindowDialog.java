/*
 * A centred, full-width dialog fragment offers two actions. Close only dismisses the dialog. Rate
 * dismisses it, opens this app's store page, and overwrites the private file "persistence" with
 * "false". onCreateView returns the popup layout, and it also inflates a camera layout into view,
 * which onStart posts work to. That posted work turns off sheet dragging and gives the zone text
 * view an empty click listener.
 */
package com.obdefen.engineeringcamera.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obdefen.engineeringcamera.R;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class PopupwindowDialog extends DialogFragment {
    private View view;
    private Context context;
    private View pager1;
    private TextView textView;

    public PopupwindowDialog() {
    }

    /**
     * onAttach overwrites this context with the host's context, so the constructor value matters
     * only before the fragment attaches.
     */
    public PopupwindowDialog(Context context){
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The method asks the package manager for default activities that match a market URI. A
     * non-empty result means at least one installed app handles market links.
     */
    private Boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    private void toGrade(@Nullable Activity activity, @Nullable String packagename, Boolean isHua) {
        if (activity != null) {
            Uri uri = Uri.parse("market://details?id=" + packagename);
            Intent goMarket = new Intent("android.intent.action.VIEW", uri);
            try {
                // When isHua is true, the intent is first pinned to one market package. If that
                // launch throws, the package is cleared and any market is tried. A failure of that
                // retry is printed.
                if (isHua) goMarket.setPackage("com.huawei.appmarket");
                activity.startActivity(goMarket);
            } catch (Exception e) {
                // Fall back to any installed market
                goMarket.setPackage(null);
                try {
                    activity.startActivity(goMarket);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
    private void handleRate(View v){
        dismiss();
        // The package name comes from the context, so the store page opened is this app's own
        // page.
        toGrade(getActivity(), context.getPackageName(), true);
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
            // MODE_PRIVATE replaces any existing content, so after a successful write the file
            // holds only "false".
            out = context.openFileOutput("persistence", Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write("false");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleClose(View v){
        dismiss();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pager1 = inflater.inflate(R.layout.popuwindow, null);
        // The window is set to centred and full width before the content is returned, using the
        // dialog that already exists when onCreateView runs.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // This camera layout is not the returned content. It is the view that onStart posts to.
        view = inflater.inflate(R.layout.activity_camera, null);

        // The text view kept here is the close button, and both getTextView and the onStart work
        // use it.
        textView = (TextView) pager1.findViewById(R.id.tv_pick_zone);
        pager1.findViewById(R.id.tv_pick_zone).setOnClickListener(this::handleClose);
        pager1.findViewById(R.id.tv_pick_phone).setOnClickListener(this::handleRate);
        return pager1;
    }

    public TextView getTextView(){
        return textView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adjust the bottom sheet behavior of the view's container
        final View view = getContentView();
        view.post(new Runnable() {
            @Override
            public void run() {
                final View parent = (View) view.getParent();
                // The cast works only when the parent's layout params are
                // CoordinatorLayout.LayoutParams. Any other parent throws ClassCastException.
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) (parent).getLayoutParams()).getBehavior();
                behavior.setDraggable(false);
                // This replaces the handleClose listener set in onCreateView, so after this runs a
                // tap on the zone text no longer dismisses the dialog.
                getZoneTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
    }

    private View getContentView() {
        return view;
    }
    private TextView getZoneTextView() {
        return textView;
    }
}
