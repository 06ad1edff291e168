/*
 * Collects the activity's isExist flow, suspending while it runs, and does nothing with each
 * value.
 */
package com.obdefen.engineeringcamera.activity

suspend fun collectIsExistRoutine(activity: CameraActivity) {
    activity.isExist().collect {

    }
}
