/*
 * Wraps a base source as an image, fixing the media type at 1 and passing every stream and
 * descriptor call through to that base. On top of it, bounds-only decodes give the MIME type and
 * an orientation-aware size, and each decode opens its own descriptor and closes it before
 * returning. Parceling stores only the wrapped base source.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.system.Os
import android.util.Size
import androidx.core.net.toUri
import com.ralbenex.utils.album.util.MediaUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class ImageSource internal constructor(
    val baseSource: BaseMediaSource
) : MediaSource(), MediaSourceInterface {

    // 1: 图片
    override val mediaType: Int
        get() = 1

    override fun describeContents(): Int {
        return 0
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(context, mode)
    }

    override fun getFileDescriptor(mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(mode)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return baseSource.getInputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return baseSource.getOutputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? {
        return baseSource.getInputStream()
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? {
        return baseSource.getOutputStream()
    }

    /**
     * With inJustDecodeBounds set, only the header is read and no bitmap is allocated; outMimeType
     * stays null when no descriptor opens or the data is not recognised.
     */
    fun getImageFormat(): String? {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        getFileDescriptor("r")?.let {
            try { BitmapFactory.decodeFileDescriptor(it, null, opts) } finally { Os.close(it) }
        }
        return opts.outMimeType
    }

    /**
     * Opens the image twice, once for the orientation and once through decode for the bounds; any
     * exception, or a width or height that is not positive, yields null.
     */
    val size: Size?
        get() {
            try {
                val fd = getFileDescriptor("r") ?: return null
                val angle = try { MediaUtils.getOrientation(fd) } finally { Os.close(fd) }
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                decode(opts)
                // Example: bounds of 4000x3000 with angle 6 give Size(3000, 4000), and with angle
                // 1 give Size(4000, 3000); zero bounds from a failed decode fall through to null.
                if (opts.outWidth > 0 && opts.outHeight > 0) {
                    // 方向值 5 及以上时宽高互换
                    if (angle < 5) {
                        return Size(opts.outWidth, opts.outHeight)
                    }
                    return Size(opts.outHeight, opts.outWidth)
                }
            } catch (e: Exception) {
            }
            return null
        }

    /**
     * 只有当[baseSource] 为 [UriSource]和[FileSource]时可用
     */
    val uri: Uri?
        get() = when (baseSource) {
            is UriSource -> baseSource.uri
            is FileSource -> File(baseSource.path).toUri()
        }

    /**
     * Decodes with the caller's options from a duplicated descriptor that the finally block
     * closes. A missing descriptor or any exception returns null, and with inJustDecodeBounds the
     * result is null but opts is still filled.
     */
    fun decode(opts: BitmapFactory.Options): Bitmap? {
        try {
            val fd = getFileDescriptor("r") ?: return null
            return try { BitmapFactory.decodeFileDescriptor(fd, null, opts) } finally { Os.close(fd) }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Hands the scaled decode to MediaUtils.source2Bitmap on the base source and turns any
     * exception into null.
     */
    fun decode(targetMaxSize: Int): Bitmap? {
        try {
            return MediaUtils.source2Bitmap(baseSource, targetMaxSize, Int.MIN_VALUE, true)
        } catch (e: Exception) {
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(baseSource, flags)
    }

    companion object CREATOR : Parcelable.Creator<ImageSource> {
        override fun createFromParcel(parcel: Parcel): ImageSource {
            // Reads back the nested base source written by writeToParcel; the !! throws if the
            // parcel held null.
            return ImageSource(parcel.readParcelable(ImageSource::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ImageSource?> {
            return arrayOfNulls(size)
        }
    }
}
