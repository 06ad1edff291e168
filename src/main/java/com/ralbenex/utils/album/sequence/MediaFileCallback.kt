/*
 * Orders MediaFile items in a SortedList by modifiedData, ascending, and hands the identity and
 * content checks to MediaFileDiffCallback.
 */
package com.ralbenex.utils.album.sequence

import androidx.recyclerview.widget.SortedList
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.diffcallback.MediaFileDiffCallback

internal class MediaFileCallback : SortedList.Callback<MediaFile>() {

    private val callback = MediaFileDiffCallback()

    /**
     * Ascending order, so the item with the largest modifiedData always sits at the end of the
     * list.
     */
    override fun compare(o1: MediaFile, o2: MediaFile): Int {
        return o1.modifiedData.compareTo(o2.modifiedData)
    }

    override fun areItemsTheSame(item1: MediaFile, item2: MediaFile): Boolean {
        return callback.areItemsTheSame(item1, item2)
    }

    override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return callback.areContentsTheSame(oldItem, newItem)
    }

    /**
     * The change callbacks are empty, so the list's position updates are not passed on anywhere.
     */
    override fun onChanged(position: Int, count: Int) {

    }

    override fun onInserted(position: Int, count: Int) {

    }

    override fun onRemoved(position: Int, count: Int) {

    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {

    }
}
