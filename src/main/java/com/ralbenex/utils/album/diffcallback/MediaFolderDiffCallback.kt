/*
 * Lets DiffUtil match MediaFolder entries by bucket and media type, then redraw a folder only when
 * its name, count or thumbnail changes.
 */
package com.ralbenex.utils.album.diffcallback

import com.ralbenex.utils.album.data.MediaFolder
import androidx.recyclerview.widget.DiffUtil.ItemCallback

class MediaFolderDiffCallback : ItemCallback<MediaFolder>() {

    override fun areItemsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
        // A bucket id shared across media types counts as separate folders.
        return oldItem.bucketId == newItem.bucketId &&
                oldItem.mediaType == newItem.mediaType
    }

    override fun areContentsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
        return oldItem.bucketName == newItem.bucketName &&
                oldItem.mediaCount == newItem.mediaCount &&
                oldItem.thumbnail == newItem.thumbnail
    }
}
