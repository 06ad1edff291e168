/*
 * Maps the device tilt angle from the orientation sensor onto Surface rotation constants and
 * writes the result to the activity's rotation field.
 */
package com.obdefen.engineeringcamera.activity

import android.view.OrientationEventListener
import android.view.Surface

class OrientationListener(private val activity: CameraActivity) : OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        // Unknown readings, such as a device lying flat, leave the last rotation unchanged.
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        // Each 90-degree band sits around one quadrant; for example, 100 gives ROTATION_270, and
        // both 330 and 20 fall through to ROTATION_0.
        activity.rotation = if (orientation in 45..134) {
            //反向横屏ROTATION_270
            Surface.ROTATION_270
        } else if (orientation in 135..224) {
            //反向竖屏ROTATION_180
            Surface.ROTATION_180
        } else if (orientation in 225..314) {
            //正向横屏
            Surface.ROTATION_90
        } else {
            //正向竖屏
            Surface.ROTATION_0
        }
    }
}
