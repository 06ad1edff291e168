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
import androidx.camera.core.ImageCapture.OnImageSavedCallback as ch2
import androidx.camera.core.ImageCapture.OutputFileResults as eh2
import androidx.camera.core.ImageCaptureException as jh2
import com.blankj.utilcode.util.LogUtils as yb3
import unnamed.fa3

class TakePictureCallback(private val activity: CameraActivity) : ch2 {

    override fun onCaptureStarted() {}

    override fun onPostviewBitmapAvailable(bitmap: Bitmap) {}

    override fun onCaptureProcessProgressed(progress: Int) {}

    override fun onError(exception: jh2) {
        // Hop to the main thread so the Toast and the activity calls run on the UI thread.
        activity.mainExecutor.execute {
            invokeOnError(exception, activity)
        }
    }

    override fun onImageSaved(outputFileResults: eh2) {
        // Hop to the main thread before decoding and touching activity state.
        activity.mainExecutor.execute {
            invokeOnImageSaved(outputFileResults, activity)
        }
    }

    private companion object {
        fun invokeOnError(jh: jh2, activity: CameraActivity) {
            Log.i("test_", "save fail---->$jh")
            fa3.a.post(false)
            Toast.makeText(activity, activity.getString(R.string.camera_not_initialized_save_failed), Toast.LENGTH_SHORT).show()
        }

        fun invokeOnImageSaved(eh: eh2, activity: CameraActivity) {
            yb3.d(eh.savedUri.toString())
            val imageSource = MediaSource.createImageSource(eh.savedUri!!)
            val bitmap: Bitmap = imageSource.decode(1500)!!

            val matrix = Matrix()
            // A rotation value outside these four cases leaves the matrix as identity, so the
            // bitmap is copied unrotated.
            when (activity.rotation) {
                Surface.ROTATION_0 -> matrix.postRotate(0f)
                Surface.ROTATION_90 -> matrix.postRotate(90f)
                Surface.ROTATION_180 -> matrix.postRotate(180f)
                Surface.ROTATION_270 -> matrix.postRotate(270f)
            }

            val bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            // showSavedImage runs inside lifecycleScope, so it may suspend and is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                activity.showSavedImage(bitmap1)
            }
        }
    }
}
