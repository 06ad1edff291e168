/*
 * Shows centered toasts from any thread. Calls made on the main looper show the toast at once, and
 * calls from other threads are posted to a Handler bound to the main looper. Both private helpers
 * cancel the last toast kept in mToast before showing a new one, so only the newest stays visible.
 * They also swallow any exception.
 */
package com.ralbenex.accountservices.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

object ToastUtils {
    /**
     * Holds the most recently shown toast, so the next call can cancel it.
     */
    private var mToast: Toast? = null

    private var mainHandler: Handler? = null
    private fun toast(context: Context?, message: String?, duration: Int) {
        try {
            if (mToast != null) {
                mToast!!.cancel()
            }
            Toast.makeText(context, message, duration)?.let {
                mToast = it
                it.setGravity(Gravity.CENTER, 0, 0)
                it.show()
            }
        } catch (e: Exception) {

        }
    }


    private fun toast(context: Context?, res: Int, duration: Int) {
        try {
            if (mToast != null) {
                mToast!!.cancel()
            }
            Toast.makeText(context, res, duration)?.let {
                mToast = it
                it.setGravity(Gravity.CENTER, 0, 0)
                it.show()
            }
        } catch (e: Exception) {

        }
    }

    @SuppressLint("ShowToast")
    @JvmStatic
    fun showToast(context: Context?, res: Int, duration: Int) {
        // When already on the main looper, the toast is shown synchronously without posting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(context, res, duration)
            return
        }
        if (mainHandler == null) {
            // Created on the first call from off the main thread and reused after that.
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler?.post { toast(context, res, duration) }
    }

    @SuppressLint("ShowToast")
    @JvmStatic
    fun showToast(context: Context?, msg: String?, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(context, msg, duration)
            return
        }
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler?.post { toast(context, msg, duration) }
    }
}
