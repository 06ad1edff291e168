/*
 * Returns the UI to idle by stopping the chronometer, hiding the start view and restoring the
 * record icon.
 */
package com.obdefen.engineeringcamera.activity

import android.os.SystemClock
import android.view.View
import com.obdefen.engineeringcamera.R

suspend fun recordingStopRoutine(activity: CameraActivity) {
    activity.binding.chronometer.let {
        it.stop()
        // Setting the base after stopping resets the displayed time to zero for the next
        // recording.
        it.base = SystemClock.elapsedRealtime()
    }
    activity.binding.viewStart.setVisibility(View.GONE)
    activity.binding.icVideobottomtoolbar.ivRecord.setImageResource(R.mipmap.record)
}
