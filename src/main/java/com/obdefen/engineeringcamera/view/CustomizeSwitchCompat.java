/*
 * A SwitchCompat subclass that adds no behaviour: both constructors forward to the parent, and the
 * two-argument one is the one layout inflation uses.
 */
package com.obdefen.engineeringcamera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the watermark setting rows.
 */
public class CustomizeSwitchCompat extends SwitchCompat {
    public CustomizeSwitchCompat(Context context) {
        super(context);
    }

    public CustomizeSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
