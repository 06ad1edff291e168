package com.ralbenex.accountservices.logic.util

import android.os.SystemClock

/** Swallows a second tap that follows the first within MIN_CLICK_DELAY_TIME. */
object CheckFastClick {
    private const val MIN_CLICK_DELAY_TIME = 500L
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val isFast = lastClickTime != 0L && now - lastClickTime < MIN_CLICK_DELAY_TIME
        if (!isFast) lastClickTime = now
        return isFast
    }
}
