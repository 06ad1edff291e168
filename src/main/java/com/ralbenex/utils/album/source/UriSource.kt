/*
 * Reads and writes media behind a content URI through the content resolver. A stream open that
 * fails with SecurityException gets one retry after the URI is rewritten from a storage-framework
 * document URI to the matching MediaStore entry. The rewritten URI replaces the stored one for
 * later calls and for parceling. Descriptor opens do not retry and turn errors into null.
 */
package com.ralbenex.utils.album.source

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.system.Os
import com.blankj.utilcode.util.Utils
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class UriSource(
    var uri: Uri,
    override val mediaType: Int,
) : BaseMediaSource() {

    /**
     * Set on the first rewrite attempt, whether it works or not, so each instance tries at most
     * once; the flag is not parceled, so a restored copy can try again.
     */
    private var isRecreate: Boolean = false

    private fun recreateUri(): Boolean {
        if (isRecreate) return false
        isRecreate = true
        // 判断是否为SAF存储系统
        if (DocumentsContract.isDocumentUri(Utils.getApp(), uri)) {
            val docId: String? = DocumentsContract.getDocumentId(uri)
            if (docId != null) {
                // Example: a document id "image:42" splits into type "image" and id "42", giving
                // the external images content URI with "/42" appended; an id without exactly one
                // colon is left alone.
                val split = docId.split(':')
                if (split.size == 2) {
                    val type: String = split.first()
                    val id: String = split.last()
                    val contentUri = when (type) {
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return false
                    }
                    val uri1 = Uri.withAppendedPath(contentUri, id)
                    this.uri = uri1
                    return true
                }
            }
        }
        return false
    }

    /**
     * The block runs at most twice. A second SecurityException, or a rewrite that fails, reaches
     * the caller, and other exceptions are not caught here.
     */
    private inline fun <T> withCheckDocuments(block: () -> T): T {
        return try {
            block()
        } catch (e: SecurityException) {
            // 无权限时尝试重建Uri后重试一次
            if (recreateUri()) {
                block()
            } else {
                throw e
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("Recycle")
    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return try {
            // use closes the ParcelFileDescriptor after Os.dup, so the returned descriptor is an
            // independent copy that the caller must close.
            context.contentResolver.openFileDescriptor(uri, mode)?.use { Os.dup(it.fileDescriptor) }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return withCheckDocuments {
            context.contentResolver.openInputStream(uri)
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return withCheckDocuments {
            context.contentResolver.openOutputStream(uri)
        }
    }

    /**
     * Writes the current uri, which may already be the rewritten MediaStore form, followed by
     * mediaType in the order createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(mediaType)
    }

    companion object CREATOR : Parcelable.Creator<UriSource> {
        override fun createFromParcel(parcel: Parcel): UriSource {
            return UriSource(parcel.readParcelable(UriSource::class.java.classLoader)!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<UriSource?> {
            return arrayOfNulls(size)
        }
    }
}
