/*
 * Wraps a base source as a video, fixing the media type at 2 and forwarding every descriptor and
 * stream call, with or without a context, to the wrapped source. Only the base source is parceled,
 * and it is restored with the class loader of this class.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class VideoSource internal constructor(
    val baseSource: BaseMediaSource
) : MediaSource(), MediaSourceInterface {
    // 2: 视频
    override val mediaType: Int
        get() = 2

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
     * The base source keeps its own mediaType in the parcel, which can be 0 when it was wrapped
     * through asVideoSource instead of create.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(baseSource, flags)
    }

    companion object CREATOR : Parcelable.Creator<VideoSource> {
        override fun createFromParcel(parcel: Parcel): VideoSource {
            // The !! throws NullPointerException if the parcel held a null base source.
            return VideoSource(parcel.readParcelable<BaseMediaSource>(VideoSource::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<VideoSource?> {
            return arrayOfNulls(size)
        }
    }
}
