/*
 * Receives CameraX image-save callbacks for CameraActivity. It moves each result onto the
 * activity's main executor before doing any work. On failure it posts false to TakePictureBus.busy
 * and shows a toast. On success it decodes the saved image, rotates it to the activity's rotation,
 * and hands the result to showSavedImage in a coroutine.
 */
package com.obdefen.engineeringcamera.activity

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.Surface
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.ralbenex.utils.album.source.MediaSource
import com.obdefen.engineeringcamera.R
import kotlinx.coroutines.launch
import androidx.camera.core.ImageCapture.OnImageSavedCallback
import androidx.camera.core.ImageCapture.OutputFileResults
import androidx.camera.core.ImageCaptureException
import com.blankj.utilcode.util.LogUtils
import unnamed.TakePictureBus

class TakePictureCallback(private val activity: CameraActivity) : OnImageSavedCallback {

    override fun onCaptureStarted() {}

    override fun onPostviewBitmapAvailable(bitmap: Bitmap) {}

    override fun onCaptureProcessProgressed(progress: Int) {}

    override fun onError(exception: ImageCaptureException) {
        // Image-capture callbacks can arrive off the main thread, so the Toast and bus post are
        // run through mainExecutor.
        activity.mainExecutor.execute {
            invokeOnError(exception, activity)
        }
    }

    override fun onImageSaved(outputFileResults: OutputFileResults) {
        activity.mainExecutor.execute {
            invokeOnImageSaved(outputFileResults, activity)
        }
    }

    private companion object {
        fun invokeOnError(jh: ImageCaptureException, activity: CameraActivity) {
            Log.i("test_", "save fail---->$jh")
            TakePictureBus.busy.post(false)
            Toast.makeText(activity, activity.getString(R.string.camera_not_initialized_save_failed), Toast.LENGTH_SHORT).show()
        }

        fun invokeOnImageSaved(eh: OutputFileResults, activity: CameraActivity) {
            LogUtils.d(eh.savedUri.toString())
            // Assumes the saved URI is set; a null throws here, as does a failed decode on the
            // next line.
            val imageSource = MediaSource.createImageSource(eh.savedUri!!)
            val bitmap: Bitmap = imageSource.decode(1500)!!

            val matrix = Matrix()
            // Each Surface constant maps to its rotation in degrees. Any other value leaves the
            // matrix as identity, so the bitmap is copied unrotated.
            when (activity.rotation) {
                Surface.ROTATION_0 -> matrix.postRotate(0f)
                Surface.ROTATION_90 -> matrix.postRotate(90f)
                Surface.ROTATION_180 -> matrix.postRotate(180f)
                Surface.ROTATION_270 -> matrix.postRotate(270f)
            }

            // The last argument, true, turns on bilinear filtering when the matrix transforms the
            // pixels.
            val bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            activity.lifecycleScope.launch {
                activity.showSavedImage(bitmap1)
            }
        }
    }
}
