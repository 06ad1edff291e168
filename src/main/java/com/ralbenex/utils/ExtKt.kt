/*
 * Reports the current window size of an Activity in pixels as a Point, reading WindowManager's
 * metrics directly on API 30 and newer and otherwise computing them through the Jetpack
 * WindowMetricsCalculator.
 */
package com.ralbenex.utils

import android.app.Activity
import android.graphics.Point
import android.os.Build
import androidx.window.layout.WindowMetricsCalculator

fun Activity.getCurrentWindowSize():Point {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val bounds = windowMetrics.bounds
        Point(bounds.width(), bounds.height())
    } else {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        val bounds = windowMetrics.bounds
        Point(bounds.width(), bounds.height())
    }
}
