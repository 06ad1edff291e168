/*
 * Stand-in for Android-SpinKit (com.github.ybq.android.spinkit), which Maven Central does not serve:
 * an indeterminate ProgressBar that runs a Sprite as its spinner. Only the members the app calls.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
