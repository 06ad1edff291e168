/*
 * Shows centered toasts from any thread. Calls made on the main looper go straight to toast. Calls
 * from other threads are posted there through a main-thread Handler, which is created on first
 * use. Both toast overloads cancel the toast held in mToast before building and showing a new one,
 * so each new message replaces the last one on screen. Any exception they throw is swallowed.
 */
package com.ralbenex.commonbase.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

object ToastUtils {
    /**
     * The last toast shown. The next call cancels it, so messages replace each other instead of
     * queueing.
     */
    private var mToast: Toast? = null
    private var mainHandler: Handler? = null

    @JvmStatic
    @SuppressLint("ShowToast")
    fun showToast(context: Context, msg: String, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(context, msg, duration)
        } else {
            if (mainHandler == null) mainHandler = Handler(Looper.getMainLooper())
            // The post runs toast on the main thread, where the Toast calls in toast are made.
            mainHandler?.post {
                toast(context, msg, duration)
            }
        }
    }

    fun toast(context: Context, msg: String, duration: Int) {
        try {
            mToast?.cancel()
            Toast
                .makeText(context, msg, duration)?.let {
                    mToast = it
                    it.setGravity(Gravity.CENTER, 0, 0)
                    it.show()
                }
        } catch (_: Exception) {
        }
    }

    fun toast(context: Context, res: Int, duration: Int) {
        try {
            mToast?.cancel()
            Toast
                .makeText(context, res, duration)?.let {
                    mToast = it
                    it.setGravity(Gravity.CENTER, 0, 0)
                    it.show()
                }
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    @SuppressLint("ShowToast")
    fun showToast(context: Context, res: Int, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(context, res, duration)
        } else {
            if (mainHandler == null) mainHandler = Handler(Looper.getMainLooper())
            mainHandler?.post {
                toast(context, res, duration)
            }
        }
    }
}
