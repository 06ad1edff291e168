/*
 * Holds one media store entry and moves it across Parcel boundaries by hand. writeToParcel and
 * Creator.createFromParcel must use the same field order and types, since the Parcel carries no
 * field names. bucketName is the only nullable field; the other strings and the uri are asserted
 * non-null when read back.
 */
package com.ralbenex.utils.album.data

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.ralbenex.utils.album.MediaType

/**
 * 媒体文件信息
 */
data class MediaFile(
    var rowId: Long,
    @MediaType var mediaType: Int,
    /**
     * 文件名称
     */
    var displayName: String,
    /**
     * 绝对路径
     */
    var path: String,
    /**
     * 文件 Uri
     */
    var uri: Uri,

    /**
     * 分组文件夹 ID
     */
    var bucketId: Long,
    /**
     * 分组文件夹名称
     */
    var bucketName: String?,
    /**
     * 视频时长
     */
    var duration: Long,
    /**
     * 文件MimeType
     */
    var mimeType: String,
    /**
     * 文件大小
     */
    var size: Long,
    /**
     * 最后修改时间
     */
    var modifiedData: Long
) : Parcelable {
    /**
     * 加载来源：Android 10 及以上返回 uri，否则返回绝对路径
     */
    fun getSource(): Any {
        // Android 10 (API 29, Q) and newer get the content uri, older versions the file path, so
        // callers receive Any and must handle both.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri
        else path
    }

    /**
     * This field order is the wire format; createFromParcel reads it back in exactly this order,
     * so adding a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeInt(mediaType)
        parcel.writeString(displayName)
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(bucketId)
        parcel.writeString(bucketName)
        parcel.writeLong(duration)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeLong(modifiedData)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MediaFile> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these reads in write
         * order; a null display name, path, uri or mime type throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): MediaFile {
            return MediaFile(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Uri>(MediaFile::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = Creator()
    }


}
