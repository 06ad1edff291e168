/*
 * A bottom-sheet dialog picks a colour in two steps. A hue strip reports a hue, which is passed to
 * the saturation/value panel and previewed on the confirm text view. The panel then reports
 * saturation and value, which are joined with the stored hue into the HSV array that confirm
 * reads. Confirm writes that colour as an RGB string into App's static fields and dismisses.
 * onStart makes the sheet non-draggable once its view has a parent.
 */
package com.obdefen.engineeringcamera.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.ColorSelecterH;
import com.obdefen.engineeringcamera.view.ColorSelecterSV;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ColorSelecterDialog extends BottomSheetDialogFragment {
    private View view;
    private Dialog dialog;
    private TextView textView;
    private float H, S, V;
    private float[] color;

    private boolean textcolor;
    private ColorSelecterSV colorSelecterSV;
    private ColorSelecterH colorSelecterH;

    /**
     * The flag picks which App fields confirm writes: true sets colorText only, false sets both
     * colorBackground and colorAccent to the same string.
     */
    public ColorSelecterDialog(boolean textcolor){
        this.textcolor = textcolor;
    }

    /**
     * The preview uses saturation and value of 1, so it shows the pure hue; for example, hue 120
     * previews as full green. The panel gets the hue cut to an int, so 120.7 becomes 120. The
     * color array is not rebuilt here, so confirm uses the hue held when saturation and value were
     * last picked.
     */
    private void applyHue(float hue) {
        colorSelecterSV.setHue((int) hue);

        H = hue;
        float[] colorHsv = {H, 1.0f, 1.0f};
        final int colorRgb = Color.HSVToColor(colorHsv);
        textView.setBackgroundColor(colorRgb);
    }

    private void applySaturationValue(float saturation, float value) {
        S = saturation;
        V = value;
        // This array is the only value confirm reads, and it stays null until the panel reports a
        // pick.
        color = new float[]{H, S, V};
        final int colorRgb = Color.HSVToColor(color);
        textView.setBackgroundColor(colorRgb);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_colorselecter, null);

        // Every new view starts from zero, so a reopened dialog does not keep the previous hue.
        H = 0;
        S = 0;
        V = 0;

        colorSelecterSV = (ColorSelecterSV)view.findViewById(R.id.colorselecter_1);
        colorSelecterH = (ColorSelecterH) view.findViewById(R.id.colorselecter_2);
        textView = (TextView)view.findViewById(R.id.confirm);

        int m = colorSelecterSV.getWidth();
        int n = colorSelecterSV.getHeight();

        colorSelecterH.setOnClickgetColorH(this::applyHue);

        colorSelecterSV.setOnClickgetColorSV(this::applySaturationValue);
        textView.setOnClickListener(this::applyConfirm);

        return view;
    }

    private void applyConfirm(View v) {
        // If no saturation/value pick was made, the dialog closes and no App field changes.
        if (this.color == null) { dismiss(); return; }
        if (true == textcolor)App.colorText = ColorUtils.int2RgbString(Color.HSVToColor(this.color));
        else {
            App.colorBackground = ColorUtils.int2RgbString(Color.HSVToColor(this.color));
            App.colorAccent = ColorUtils.int2RgbString(Color.HSVToColor(this.color));
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adjust the bottom sheet behavior of the view's container
        final View view = getContentView();
        // The work is posted so that it runs after the view is attached, when getParent returns
        // the bottom-sheet container.
        view.post(new Runnable() {
            @Override
            public void run() {
                final View parent = (View) view.getParent();
                // The cast requires the parent's layout params to be CoordinatorLayout.LayoutParams; any other container
                // throws ClassCastException.
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) (parent).getLayoutParams()).getBehavior();
                // With dragging off, the sheet cannot be swiped away and closes only through
                // dismiss.
                behavior.setDraggable(false);
            }
        });
    }

    private View getContentView() {
        return view;
    }

}
