/*
 * Lets DiffUtil match MediaFile entries by row and spot changed content.
 */
package com.ralbenex.utils.album.diffcallback

import com.ralbenex.utils.album.data.MediaFile
import androidx.recyclerview.widget.DiffUtil.ItemCallback

class MediaFileDiffCallback : ItemCallback<MediaFile>() {

    override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        // Both fields must match, so equal row ids with different media types count as different
        // items.
        return oldItem.rowId == newItem.rowId && oldItem.mediaType == newItem.mediaType
    }

    override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return oldItem.uri == newItem.uri && oldItem.modifiedData == newItem.modifiedData
    }
}
