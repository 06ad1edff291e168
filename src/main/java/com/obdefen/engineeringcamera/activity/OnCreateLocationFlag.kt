/*
 * Starts location setup on the activity when set to true; false does nothing.
 */
package com.obdefen.engineeringcamera.activity

object OnCreateLocationFlag {

    fun set(activity: CameraActivity, value: Boolean) {
        if (value) {
            activity.initLocation()
        }
    }
}
