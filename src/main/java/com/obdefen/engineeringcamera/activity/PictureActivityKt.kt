/*
 * Sets status bar icon shade through the compat insets controller, and copies an image from a
 * content URI into the app cache as a JPEG, returning a file URI string or, on any failure, the
 * original URI string.
 */
package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsControllerCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun ComponentActivity.setStatusBarIconsColor(isDark: Boolean) {
    val window = this.window
    val decorView = window.decorView
    // WindowInsetsControllerCompat picks the implementation for the running version:
    // Android 15 及以上, Android 11 (API 30) 至 14, Android 8.0 (API 26) 至 10, Android 8.0 以下
    val insetsController = WindowInsetsControllerCompat(window, decorView)

    // Passing true asks for dark icons, meant for a light status bar background.
    insetsController.isAppearanceLightStatusBars = isDark
}

fun saveUriImageToCache(context: Context, uri: Uri): String {
    return try {
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Failed to open input stream")

        inputStream.use { stream ->
            val originalBitmap = BitmapFactory.decodeStream(stream)

            // The millisecond timestamp keeps names distinct between calls; two calls within one
            // millisecond write to the same file.
            val cacheFile =
                File(context.cacheDir, "temp_${System.currentTimeMillis()}.jpg")
            FileOutputStream(cacheFile).use { fos ->
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)  // JPEG 可压缩
                fos.flush()
            }

            Uri.fromFile(cacheFile).toString()
        }
    } catch (e: Exception) {
        Log.e("PictureActivity", "Error saving image to cache: ${e.message}", e)
        // Any failure lands here, including a null bitmap from a stream that is not an image.
        uri.toString()  // Fallback
    }
}
