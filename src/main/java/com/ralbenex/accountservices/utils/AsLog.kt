/*
 * Writes messages to Logcat at error, info or debug level, under either the fixed AccountServices
 * tag or a caller's tag. Each message goes through string interpolation, so a null message prints
 * as "null".
 */
package com.ralbenex.accountservices.utils

import android.util.Log

/** The account module's log lines, through android.util.Log. */
object AsLog {
    private const val TAG = "AccountServices"

    @JvmStatic
    fun loge(msg: Any?) {
        Log.e(TAG, "$msg")
    }

    @JvmStatic
    fun loge1(tag: String, msg: Any?) {
        Log.e(tag, "$msg")
    }

    @JvmStatic
    fun logi(msg: Any?) {
        Log.i(TAG, "$msg")
    }

    @JvmStatic
    fun logi(tag: String, msg: Any?) {
        Log.i(tag, "$msg")
    }

    @JvmStatic
    fun logd(msg: Any?) {
        Log.d(TAG, "$msg")
    }

    /** Several values on one line. */
    @JvmStatic
    fun logue(vararg msg: Any?) {
        // The values are joined with single spaces; a null among them prints as "null".
        Log.e(TAG, msg.joinToString(" "))
    }
}
