/*
 * Puts the activity UI into recording mode by restarting the chronometer, showing the start view
 * and swapping in the recording icon.
 */
package com.obdefen.engineeringcamera.activity

import android.os.SystemClock
import android.view.View
import com.obdefen.engineeringcamera.R

suspend fun recordingStartRoutine(activity: CameraActivity) {
    activity.binding.chronometer.let {
        // Setting the base to the current time makes the elapsed time count up from zero.
        it.base = SystemClock.elapsedRealtime()
        it.start()
    }
    activity.binding.viewStart.visibility = View.VISIBLE
    activity.binding.icVideobottomtoolbar.ivRecord.setImageResource(R.mipmap.recording)
}
