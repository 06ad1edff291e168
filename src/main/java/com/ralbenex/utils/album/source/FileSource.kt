/*
 * Reads and writes a media item at a filesystem path, keeping the path and a media type code that
 * survive parceling. Streams come straight from java.io.File, while descriptors go through the
 * content resolver with a file URI.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.system.Os
import androidx.core.net.toUri
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

internal class FileSource(
    val path: String,
    override val mediaType: Int,
) : BaseMediaSource() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Opens a file URI through the content resolver, duplicates the descriptor and closes the
     * original, so the caller owns the returned descriptor and must close it; any failure gives
     * null.
     */
    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return try {
            File(path).toUri().let {
                context.contentResolver.openFileDescriptor(it, mode)
            }?.use { Os.dup(it.fileDescriptor) }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream = File(path).inputStream()

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream = File(path).outputStream()

    /**
     * The order here, path first and then mediaType, must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(mediaType)
    }

    companion object CREATOR : Parcelable.Creator<FileSource> {
        override fun createFromParcel(parcel: Parcel): FileSource {
            // The !! throws NullPointerException if the parcel held a null path.
            return FileSource(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FileSource?> {
            return arrayOfNulls(size)
        }
    }
}
