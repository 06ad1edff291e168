/*
 * Waits one second, then saves the watermarked image, and also saves the bitmap to the gallery
 * when App.sdkReady is true.
 */
package com.obdefen.engineeringcamera.activity

import android.graphics.Bitmap
import com.obdefen.engineeringcamera.App
import kotlinx.coroutines.delay
import unnamed.BooleanSink

suspend fun saveImageAfterDelayRoutine(activity: CameraActivity, rotateBitmap: Bitmap) {
    // delay suspends the coroutine without blocking its thread.
    delay(1000)
    val watermarkview = activity.binding.watermarkview
    activity.saveWaterImage(activity,rotateBitmap,watermarkview)
    BooleanSink.accept(App.sdkReady)
    if (App.sdkReady) {
        activity.saveImageToGallery(activity,rotateBitmap)
    }
}
