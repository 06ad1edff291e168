/*
 * Saves images, videos and bitmaps into the device's camera album, and decodes image files or
 * content URIs into bitmaps that are downsampled and turned upright. Saving first creates an
 * output target: a MediaStore row under DCIM/Camera on Android Q and later, or a file in the
 * public Camera folder before that. It then streams the input into that target with okio, deletes
 * the row if the copy throws, and broadcasts a media scan for plain files. Decoding reads the
 * bounds, picks an inSampleSize and decodes, retrying on OutOfMemoryError, then applies the EXIF
 * orientation and any maxSize cap in one matrix draw. The public suspend functions run this work
 * on Dispatchers.IO.
 */
package com.ralbenex.utils.album.util

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.system.Os
import com.ralbenex.utils.album.source.BaseMediaSource
import com.ralbenex.utils.album.source.FileSource
import com.ralbenex.utils.album.source.UriSource
import com.ralbenex.utils.album.source.sink
import com.ralbenex.utils.album.source.source
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.Source
import okio.buffer
import okio.sink as okioSink

object MediaUtils {

    /**
     * Absolute path of the public DCIM directory, read once when the object is first used. CAMERA
     * below is its Camera subfolder, where files are written on versions before Q.
     */
    val DCIM: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    val CAMERA: String = DCIM + File.separator + "Camera"

    /**
     * Default name prefix for saved media: the app name with every space removed, computed on
     * first use and joined to the current time in milliseconds.
     */
    private val appName by lazy {
        AppUtils.getAppName().replace(" ", "")
    }

    /**
     * 获取图片的 EXIF 方向值
     *
     * @param fileDescriptor fileDescriptor
     * @return 图片的 EXIF 方向值，读取失败时为 1
     */
    fun getOrientation(fileDescriptor: FileDescriptor?): Int {
        // A null descriptor and an IOException both give 1, the normal orientation, so the result
        // can always go to rotateResult. The descriptor is not closed here, so the caller must
        // close it.
        if (fileDescriptor != null) {
            try {
                val exifInterface = androidx.exifinterface.media.ExifInterface(fileDescriptor)
                return exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: IOException) {
                e.printStackTrace()
                return 1
            }
        }
        return 1
    }

    /**
     * 旋转BitmapResult
     *
     * @param image       待旋转的图片
     * @param orientation EXIF 方向值
     * @return 旋转后的图片
     */
    private fun rotateResult(image: Bitmap, orientation: Int, maxSize: Int): Bitmap {
        // The matrix moves the image centre to the origin, applies the flip or rotation for the
        // EXIF value, then moves it to the centre of the output size, so the result lands inside
        // the new canvas whatever the turn. Values not matched, such as undefined, leave the image
        // unturned.
        val matrix = Matrix()
        matrix.postTranslate(-image.width / 2f, -image.height / 2f) // 将图片中心移到原点
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> Unit  // 正常图片，不旋转
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)  // 上下翻转 图片
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f) // 左右翻转 图片
            ExifInterface.ORIENTATION_TRANSPOSE -> {  // 向右旋转90度，然后左右翻转
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {  // 向右旋转270度，然后左右翻转
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f) // 向右旋转90度
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f) // 向右旋转180度
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f) // 向右旋转270度
        }

        // 获取旋转后的bitmap大小
        var bitmapWidth = 0
        var bitmapHeight = 0
        // EXIF values 5 to 8 (transpose, rotate 90, transverse, rotate 270) turn the image by a
        // quarter, so width and height swap; lower values keep them. Example: a 4000x3000 image
        // with ROTATE_90 becomes 3000 wide and 4000 high.
        if (orientation < ExifInterface.ORIENTATION_TRANSPOSE) {
            bitmapWidth = image.width
            bitmapHeight = image.height
        } else {
            bitmapWidth = image.height
            bitmapHeight = image.width
        }
        val widthF = bitmapWidth.toFloat()
        val heightF = bitmapHeight.toFloat()
        matrix.postTranslate(widthF / 2, heightF / 2) // 将图片中心移到新尺寸的中心
        // With a positive maxSize, the longer output side is cut to maxSize and the other side is
        // scaled by the same factor. Continuing the example with maxSize 1000: height 4000 is
        // longer, so scaleF is 0.25 and the output is 750x1000. The scale is applied about 0,0
        // after the centring translate, so the drawn image shrinks together with the canvas.
        if (maxSize > 0) {
            if (bitmapWidth > maxSize || bitmapHeight > maxSize) {
                val scaleF: Float
                if (bitmapWidth > bitmapHeight) {
                    scaleF = maxSize / widthF
                    bitmapWidth = maxSize
                    bitmapHeight = (heightF * scaleF).roundToInt()
                } else {
                    scaleF = maxSize / heightF
                    bitmapHeight = maxSize
                    bitmapWidth = (widthF * scaleF).roundToInt()
                }
                matrix.postScale(scaleF, scaleF, 0f, 0f)
            }
        }
        // On success the input bitmap is recycled and must not be used again. If the new bitmap
        // can't be allocated, the input comes back unrotated and unscaled.
        try {
            val result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.setBitmap(result)
            canvas.drawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
            canvas.drawBitmap(image, matrix, null)
            image.recycle()
            return result
        } catch (e: OutOfMemoryError) {
            return image
        }
    }

    /**
     * 计算合适的采样率
     *
     * @param inputWidth  源图的宽
     * @param inputHeight 源图的高
     * @return 缩放值
     */
    private fun computeSize(inputWidth: Int, inputHeight: Int): Int {
        // 长和宽取偶数
        val srcWidthInit = if (inputWidth % 2 == 1) inputWidth + 1 else inputWidth
        val srcHeightInit = if (inputHeight % 2 == 1) inputHeight + 1 else inputHeight
        val longSideLength = if (srcWidthInit < srcHeightInit) srcHeightInit else srcWidthInit // 长边长度
        val shortSideLength =
            if (srcWidthInit > srcHeightInit) srcHeightInit else srcWidthInit // 短边长度
        // The sample size depends on the ratio of the short side to the long side. Example:
        // 3000x4000 gives 0.75 with a long side of 4000, so the first branch returns 2 and the
        // image decodes at 1500x2000.
        val scaleF = shortSideLength / longSideLength.toFloat()
        if (scaleF <= 1 && scaleF > 0.5625) {
            // 短边与长边之比大于 9/16
            return when {
                longSideLength < 1664 -> {
                    1
                }
                longSideLength in 1664 until 4990 -> {
                    2
                }
                longSideLength in 4991 until 10240 -> {
                    4
                }
                else -> {
                    max(1, longSideLength / 1920)
                }
            }
        } else if (scaleF <= 0.5625 && scaleF > 0.5) {
            // 短边与长边之比在 1/2 与 9/16 之间
            return if ((longSideLength / 1920) == 0) 1 else longSideLength / 1920
        }

        // Ratios of 0.5 or less divide the long side by 1920 over the ratio and round up. Example:
        // 1000x3000 has ratio 1/3, so the result is ceil(3000 / 5760) = 1.
        return ceil(longSideLength / (1920.0f / scaleF)).toInt()
    }

    /**
     * Creates the target a saved image is written to. On Q and later it inserts a MediaStore image
     * row in DCIM/Camera, with fileName as the display name and the given MIME type, and returns
     * null if the insert yields null. Before Q it points at fileName plus suffix in the CAMERA
     * folder.
     */
    private fun createImageOutputSource(
        fileName: String,
        suffix: String,
        mimeType: String = "image/jpeg"
    ): BaseMediaSource? {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
                }
                val uri = Utils.getApp().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                uri ?: return null
                return UriSource(uri, 1)
            }
            else -> {
                val file = File(CAMERA, fileName + suffix)
                return FileSource(
                    Objects.requireNonNull(file.absolutePath)
                    , 1
                )

            }
        }
    }

    /** Runs the copy into output; if it fails, the MediaStore row made for output is removed and the error passed on. */
    private inline fun removeRowOnFailure(output: BaseMediaSource, copy: () -> Unit) {
        try {
            copy()
        } catch (e: Exception) {
            // Only a UriSource owns an inserted MediaStore row; a FileSource output is left as it
            // is when the copy fails.
            if (output is UriSource) {
                Utils.getApp().contentResolver.delete(output.uri, null, null)
            }
            throw e
        }
    }

    /**
     * Chooses the target for a saved video. .mp4 and .mov go to the MediaStore video collection,
     * or to the CAMERA folder before Q. Any other suffix is taken as a GIF and saved through
     * createImageOutputSource with MIME type image/gif.
     */
    private fun createVideoOutputSource(fileName: String, suffix: String): BaseMediaSource? {
        val mimeType = when {
            suffix == ".mp4" -> "video/mp4"
            suffix == ".mov" -> "video/mov"
            else -> "image/gif"
        }

        if (mimeType.contains("gif")) {
            return createImageOutputSource(fileName, suffix, mimeType)
        }

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val values = ContentValues().apply {
                    when {
                        // For .mov no MIME type is put; the extension is added to the display name
                        // instead, so the row is named fileName.mov. .mp4 rows carry video/mp4 and
                        // fileName alone.
                        !mimeType.contains("mov") -> {
                            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)

                        }
                        else -> {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.mov")
                        }
                    }
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
                }

                val uri = Utils.getApp().contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                uri ?: return null
                return UriSource(uri, 2)

            }
            else -> {
                val file = File(CAMERA, fileName + suffix)
                return FileSource(
                    Objects.requireNonNull(file.absolutePath)
                    , 2
                )
            }
        }
    }

    /**
     * Copies a video into the album and returns its URI. It returns null when the target can't be
     * made or any exception occurs, and a MediaStore row that was already inserted is deleted
     * before that null is returned.
     */
    internal fun saveVideoToAlbum(
        input: BaseMediaSource,
        saveName: String? = null,
        saveSuffix: String = ".mp4"
    ): Uri? {

        try {
            val name = saveName ?: (appName + System.currentTimeMillis())
            val output = createVideoOutputSource(name, saveSuffix) ?: return null
            removeRowOnFailure(output) {
                val inputSource = input.source() ?: throw IOException("Input source unavailable")

                inputSource.buffer().use {
                    val outputSink = output.sink() ?: throw IOException("Output sink unavailable")
                    // Each pass moves up to 8192 bytes into the sink's buffer.
                    // emitCompleteSegments writes full segments on as they fill, so memory stays
                    // bounded, and the final flush writes the remainder before the sinks are
                    // closed.
                    outputSink.buffer().use { outputBuffer ->
                        while (inputSource.read(outputBuffer.buffer, 8192L) != -1L) {
                            outputBuffer.emitCompleteSegments()
                        }
                        outputBuffer.flush()
                    }
                }
            }
            // A MediaStore URI is returned as is. A plain file gets a media-scanner broadcast so
            // the gallery can list it, and its file URI is returned.
            when (output) {
                is UriSource -> {
                    return output.uri
                }
                is FileSource -> {
                    val u = Uri.fromFile(File(output.path))
                    Utils.getApp().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            u
                        )
                    )
                    return u
                }
            }
            return null

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Saves the video at path on Dispatchers.IO; the result follows the BaseMediaSource overload.
     */
    suspend fun saveVideoToAlbum(
        path: String,
        saveName: String? = null,
        saveSuffix: String = ".mp4"
    ): Uri? {
        return withContext(Dispatchers.IO) {
            saveVideoToAlbum(
                FileSource(path, 2),
                saveName,
                saveSuffix
            )
        }
    }

    /**
     * Same as the path overload, reading from a content URI instead.
     */
    suspend fun saveVideoToAlbum(
        uri: Uri,
        saveName: String? = null,
        saveSuffix: String = ".mp4"
    ): Uri? {
        return withContext(Dispatchers.IO) {
            saveVideoToAlbum(
                UriSource(uri, 2),
                saveName,
                saveSuffix
            )
        }
    }

    /**
     * Core of every image save: streams any okio Source into a new image target in 8192-byte
     * steps, closes the source when done, and returns the MediaStore or file URI. A failure is
     * logged and gives null, after any inserted row has been removed.
     */
    private fun saveImageToAlbum(
        source: Source,
        saveName: String? = null,
        saveSuffix: String = ".jpg",
        mimeType: String
    ): Uri? {
        try {
            val name = saveName ?: (appName + System.currentTimeMillis())
            val output = createImageOutputSource(name, saveSuffix, mimeType) ?: return null

            removeRowOnFailure(output) {
                source.buffer().use { bufferedSource ->
                    val outputSink = output.sink() ?: throw IOException("Output sink unavailable")
                    outputSink.buffer().use { outputBuffer ->
                        while (bufferedSource.read(outputBuffer.buffer, 8192L) != -1L) {
                            outputBuffer.emitCompleteSegments()
                        }
                        outputBuffer.flush()
                    }
                }
            }
            when (output) {
                is FileSource -> {
                    val u = Uri.fromFile(File(output.path))
                    Utils.getApp().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            u
                        )
                    )
                    return u
                }
                is UriSource -> {
                    return output.uri
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Opens the input's source and hands it to the Source overload; a null source gives null.
     */
    private fun saveImageToAlbum(
        input: BaseMediaSource,
        saveName: String? = null,
        saveSuffix: String = ".jpg",
        mimeType: String
    ): Uri? {
        try {
            val inputSource = input.source() ?: return null
            return saveImageToAlbum(inputSource, saveName, saveSuffix, mimeType)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun saveImageToAlbum(
        uri: Uri,
        saveName: String? = null,
        saveSuffix: String = ".jpg"
    ): Uri? {
        return withContext(Dispatchers.IO) {
            // The MIME type follows the suffix: .jpg is image/jpeg, .png is image/png, and any
            // other suffix is recorded as image/heic. The bytes themselves are copied unchanged.
            val mimeType = when (saveSuffix) {
                ".jpg" -> "image/jpeg"
                ".png" -> "image/png"
                else -> "image/heic"
            }
            saveImageToAlbum(UriSource(uri, 1), saveName, saveSuffix, mimeType)
        }
    }

    suspend fun saveImageToAlbum(
        path: String,
        saveName: String? = null,
        saveSuffix: String = ".jpg"
    ): Uri? {
        return withContext(Dispatchers.IO) {
            val mimeType = when (saveSuffix) {
                ".jpg" -> "image/jpeg"
                ".png" -> "image/png"
                else -> "image/heic"
            }
            saveImageToAlbum(FileSource(path, 2), saveName, saveSuffix, mimeType)
        }
    }

    suspend fun saveBitmapToAlbum(
        bitmap: Bitmap?,
        saveName: String? = null,
        saveSuffix: String = ".jpg",
        quality: Int = 100
    ): Uri? {
        // A null bitmap returns null at once, before any switch to the IO dispatcher.
        bitmap ?: return null
        return withContext(Dispatchers.IO) {
            // The bytes are compressed as PNG for a .png suffix and as JPEG otherwise. The MIME
            // type and the name follow saveSuffix.
            val format = if (saveSuffix == ".png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            val mimeType = when (saveSuffix) {
                ".jpg" -> "image/jpeg"
                ".png" -> "image/png"
                else -> "image/heic"
            }
            val isJPG = saveSuffix == ".jpg"
            // The compressed bytes are held in an in-memory okio Buffer, which then serves as the
            // Source the save reads from. The whole encoded image therefore sits in memory during
            // the copy.
            val fos = Buffer()
            bitmap.compress(format, quality, fos.outputStream())
            saveImageToAlbum(fos, saveName, saveSuffix, mimeType)
        }
    }

    /**
     * Encodes as PNG at quality 100; a null bitmap gives null.
     */
    @Throws(IOException::class)
    fun bitmap2Bytes(bitmap: Bitmap?): ByteArray? {
        return bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100)
    }

    @Throws(IOException::class)
    fun bitmap2Bytes(
        bitmap: Bitmap?,
        format: Bitmap.CompressFormat,
        quality: Int
    ): ByteArray? {
        // A null bitmap skips compression and returns null. Otherwise the stream is closed by use
        // after its bytes are copied out.
        return bitmap?.let {
            ByteArrayOutputStream().use { baos ->
                bitmap.compress(format, quality, baos)
                baos.flush()
                baos.toByteArray()
            }
        }
    }

    /**
     * Decodes an image from a file path. With the default maxSize of Int.MIN_VALUE, computeSize
     * picks the sample size and no final size cap is applied. The default retry minimum of 0
     * passes getBitmap's retry check for any non-negative reported size.
     */
    @JvmStatic
    @JvmOverloads
    fun path2Bitmap(
        path: String?,
        maxSize: Int = Int.MIN_VALUE,
        tryOutOfMemoryErrorMinSize: Int = 0,
        inMutable: Boolean = true
    ): Bitmap? {

        path ?: return null
        return source2Bitmap(
            FileSource(path, 1),
            maxSize,
            tryOutOfMemoryErrorMinSize,
            inMutable
        )
    }

    /**
     * inMutable 是否可变
     * 这意味着可以在加载的 Bitmap 上直接修改像素数据
     */
    @JvmStatic
    @JvmOverloads
    fun uri2Bitmap(
        uri: Uri?,
        maxSize: Int = Int.MIN_VALUE,
        tryOutOfMemoryErrorMinSize: Int = Int.MIN_VALUE,
        inMutable: Boolean = true
    ): Bitmap? {

        // Same as path2Bitmap for a content URI. Here the retry minimum defaults to Int.MIN_VALUE,
        // which passes the retry check for any reported size.
        uri ?: return null
        return source2Bitmap(
            UriSource(uri, 1),
            maxSize,
            tryOutOfMemoryErrorMinSize,
            inMutable
        )
    }

    fun source2Bitmap(
        inputSource: BaseMediaSource,
        maxSize: Int,
        tryOutOfMemoryErrorMinSize: Int,
        inMutable: Boolean,
    ): Bitmap? {
        try {
            // Separate descriptors are opened for the bounds, the pixels and the EXIF data, and
            // each is closed right after its read. A missing descriptor, or a bound size of zero
            // or less, gives null.
            val descriptor = inputSource.getFileDescriptor("r") ?: return null
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true // 只解码边界
            options.inSampleSize = 1
            try { BitmapFactory.decodeFileDescriptor(descriptor, null, options) } finally { Os.close(descriptor) }
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            // When maxSize is zero or less, computeSize chooses the sample size. Otherwise an
            // image is sampled only if a side exceeds maxSize, using the larger of the two factors
            // getMinSampleSize returns for width and height. In every other case the sample size
            // stays 1.
            if (maxSize <= 0) {
                options.inSampleSize = computeSize(options.outWidth, options.outHeight)
            } else {
                if (options.outWidth > maxSize || options.outHeight > maxSize) {
                    val widthRatio = getMinSampleSize(options.outWidth, maxSize)
                    val heightRatio = getMinSampleSize(options.outHeight, maxSize)
                    options.inSampleSize = if (widthRatio < heightRatio) heightRatio else widthRatio
                }
            }
            options.inJustDecodeBounds = false
            options.inMutable = inMutable

            // getBitmap may raise inSampleSize on OutOfMemoryError. If it rethrows, the error is
            // not an Exception, so it passes out of this method rather than turning into null.
            val bitmap = getBitmap(inputSource, options, tryOutOfMemoryErrorMinSize)
                ?: return null
            // The EXIF descriptor is closed after reading, even when getOrientation fell back to
            // 1. The bitmap then goes to rotateResult, which also caps it to maxSize.
            val orientation = inputSource.getFileDescriptor("r").let { fd -> getOrientation(fd).also { fd?.let(Os::close) } }
            return rotateResult(bitmap, orientation, maxSize)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Writes the compressed bitmap over file, replacing any earlier content; closing the buffered
     * stream through use also closes the file stream. Any exception returns false.
     */
    @JvmStatic
    fun bitmap2File(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        file: File,
    ): Boolean {
        try {
            val fileOS = FileOutputStream(file, false)

            fileOS.okioSink().buffer().outputStream().use { bufferedOS ->
                bitmap.compress(format, quality, bufferedOS)
                bufferedOS.flush()
            }

            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Finds the power-of-two sample that brings size near maxSize from above: it doubles i while
     * size / i still exceeds maxSize, then steps back one unless size * i equals maxSize. Example:
     * size 5000 and maxSize 1000 stop at i = 8 (625) and return 4. The image then decodes 1250
     * wide, and rotateResult later scales it to 1000.
     */
    private fun getMinSampleSize(size: Int, maxSize: Int): Int {
        var i = 2
        while (size / i > maxSize) {
            i *= 2
        }
        return if (size * i == maxSize) i else i / 2
    }

    /**
     * Decodes pixels with the given options. On OutOfMemoryError it doubles inSampleSize and
     * retries, as long as both sizes reported in options are at least tryOutOfMemoryErrorMinSize;
     * otherwise it rethrows the error. Each attempt opens and closes its own descriptor. The
     * options object is changed in place, so the caller sees the final sample size.
     */
    private fun getBitmap(
        inputSource: BaseMediaSource,
        options: BitmapFactory.Options,
        tryOutOfMemoryErrorMinSize: Int
    ): Bitmap? {
        try {
            val descriptor = inputSource.getFileDescriptor("r") ?: return null
            return try { BitmapFactory.decodeFileDescriptor(descriptor, null, options) } finally { Os.close(descriptor) }
        } catch (e: OutOfMemoryError) {
            if (
                options.outWidth >= tryOutOfMemoryErrorMinSize && options.outHeight >= tryOutOfMemoryErrorMinSize
            ) {
                options.inSampleSize *= 2
                return getBitmap(inputSource, options, tryOutOfMemoryErrorMinSize)
            }
            throw e
        }
    }

}
