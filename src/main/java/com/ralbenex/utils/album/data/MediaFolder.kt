/*
 * Describes one media folder of a media type, with an optional bucket id, name and thumbnail file,
 * and parcels itself with presence markers for nullable fields. A registered MediaCountObserver
 * hears about changes only when notifyMediaCountChanged is called; assigning mediaCount alone
 * notifies nobody. The observer is not parceled.
 */
package com.ralbenex.utils.album.data

import android.os.Parcel
import android.os.Parcelable
import com.ralbenex.utils.album.MediaType

open class MediaFolder(
    @MediaType var mediaType: Int,
    /**
     * 文件夹ID
     */
    var bucketId: Long?,
    /**
     * 文件夹名称
     */
    var bucketName: String?,
    /**
     * 媒体数量
     */
    var mediaCount: Int,
    /**
     * 第一张图片
     */
    var thumbnail: MediaFile?
) : Parcelable {

    @Transient
    private var mediaCountObserver: MediaCountObserver? = null

    fun setMediaCountObserver(observer: MediaCountObserver?) {
        mediaCountObserver = observer
    }

    /**
     * Pushes the current mediaCount to the observer, if any; no-op when none is set.
     */
    fun notifyMediaCountChanged() {
        mediaCountObserver?.onMediaCountChanged(mediaCount)
    }

    interface MediaCountObserver {
        fun onMediaCountChanged(count:Int)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MediaFolder(mediaType=$mediaType, bucketId=$bucketId, bucketName=$bucketName, mediaCount=$mediaCount, thumbnail=$thumbnail)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaType)
        val bucketIdValue = bucketId
        // A leading 0 or 1 marks whether a Long follows, since Parcel has no nullable long: a null
        // bucketId writes just 0, bucketId 5 writes 1 then 5.
        if (bucketIdValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bucketIdValue)
        }
        parcel.writeString(bucketName)
        parcel.writeInt(mediaCount)
        val mediaFile = thumbnail
        if (mediaFile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The thumbnail is written inline in MediaFile's own layout, which createFromParcel
            // reads back through MediaFile.CREATOR.
            mediaFile.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MediaFolder> {
        override fun createFromParcel(parcel: Parcel): MediaFolder {

            // Arguments evaluate left to right, matching the write order: type, marker and bucket
            // id, name, count, then marker and thumbnail.
            return MediaFolder(
                parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(), parcel.readInt(),
                if (parcel.readInt() == 0) null else MediaFile.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MediaFolder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFolder> = Creator()
    }

}
