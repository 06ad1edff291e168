/*
 * Shows a Compose editing screen for one image passed by URI string, lets the user lay a watermark
 * over it, and writes the result to the shared Pictures collection. onCreate decodes the image
 * once and wires the EditScreen callbacks to private helpers. The watermark view arrives later
 * through a callback and is kept in waterView, which the save path needs. Saving renders the
 * watermark onto the decoded bitmap, inserts a MediaStore row and writes JPEG bytes, then opens
 * CameraActivity and finishes.
 */
package com.obdefen.engineeringcamera.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.dialog.WatermarkTemplateDialog
import com.obdefen.engineeringcamera.view.WaterMarkView
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.Assertions
import unnamed.EditScreen
import unnamed.EditViewModel
import unnamed.KeyValueStore

class PictureEditActivity : AppCompatActivity() {

    /**
     * Set only by bindWaterView; it stays null until EditScreen hands over its watermark view.
     */
    var waterView: WaterMarkView? = null
    var uri: String = ""

    val model: EditViewModel by viewModels()

    private fun bindWaterView(
        backgroundBitmap: Bitmap,
        activity: PictureEditActivity,
        waterMarkView: WaterMarkView
    ) {
        // The same bitmap is later passed to getPhotoWaterMarkBitmap, so the view and the saved
        // output share one source image.
        waterMarkView.backgroundBitmap = backgroundBitmap
        activity.waterView = waterMarkView
    }

    private fun finishActivity(activity: PictureEditActivity) {
        activity.finish()
    }

    private fun showWatermarkTemplateDialog(activity: PictureEditActivity) {
        KeyValueStore.kv.encode("watermark", false)
        activity.watermarkTemplateDialog.show(activity.supportFragmentManager, "watermarkTemplateDialog")
    }

    /**
     * Same steps as showWatermarkTemplateDialog; the stamp button is wired here and the emoji
     * button to the other.
     */
    private fun showWatermarkTemplateDialogAlt(activity: PictureEditActivity) {
        KeyValueStore.kv.encode("watermark", false)
        activity.watermarkTemplateDialog.show(activity.supportFragmentManager, "watermarkTemplateDialog")
    }

    private fun saveWatermarkedPhoto(activity: PictureEditActivity, backgroundBitmap: Bitmap) {
        // onBindWaterMarkView must have run first, otherwise this throws before any file is
        // written.
        val waterMarkView = activity.waterView!!
        val bitmap = waterMarkView.getPhotoWaterMarkBitmap(backgroundBitmap)
        saveImageToGallery(activity, bitmap)
    }

    /**
     * Built with the activity's fragment manager when the activity is constructed, and reused for
     * every show call.
     */
    private val watermarkTemplateDialog = WatermarkTemplateDialog(this, supportFragmentManager)
    fun generateTimestamp(): String {
        // Locale.US keeps the digits ASCII on any device; a save at 14:05:09 ends in _140509, so
        // saves in the same second share a name.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        val dateString = dateFormat.format(Date())
        return "IMG_$dateString.jpg"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uri = intent.getStringExtra("uri") ?: ""
        model.uriData.value = uri
        Log.e("aaaa","uri = $uri || ${model.uriData.value}")
        window.statusBarColor = this.getColor(R.color.color_040404)
        // Decoded once and captured by both the bind and save callbacks; use closes the stream
        // after decoding.
        val bitmap1 = this.contentResolver.openInputStream(Uri.parse(uri)).use { BitmapFactory.decodeStream(it) }
        setContent {
            EditScreen(
                model = model,
                onClose = { finishActivity(this) },
                onBindWaterMarkView = { waterMarkView -> bindWaterView(bitmap1, this, waterMarkView) },
                onEmojiClick = { showWatermarkTemplateDialog(this) },
                onStampClick = { showWatermarkTemplateDialogAlt(this) },
                onSavePhoto = { saveWatermarkedPhoto(this, bitmap1) }
            )
        }
    }
    fun saveImageToGallery(context: Context, bitmap: Bitmap) {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, generateTimestamp())
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29, so older versions get just a name and a type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }

        // 2. Insert the new entry into the MediaStore
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // 3. Open an output stream and save the bitmap to it
        if (uri != null) {
            val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
            outputStream?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
                // Runs inside use, after compress, so the camera screen opens only when an output
                // stream was obtained; a null stream leaves the activity open with no message.
                startActivity(Intent(this, CameraActivity::class.java))
                finish()
            }
        } else {
            // Handle the case where the URI could not be created
            Assertions.fail("Failed to create new MediaStore record.")
        }
    }
}
