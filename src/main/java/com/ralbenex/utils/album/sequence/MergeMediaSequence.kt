/*
 * Merges several MediaSequence sources into one stream that is built lazily and ordered through a
 * SortedList keyed on modifiedData. The merged delegate is created the first time iterator, peek
 * or snapshot is called. peek and snapshot only return data when that delegate is a CacheSequence.
 * close closes every source.
 */
package com.ralbenex.utils.album.sequence

import androidx.recyclerview.widget.SortedList
import com.ralbenex.utils.album.data.MediaFile

class MergeMediaSequence(
    vararg mediaSequences: MediaSequence
) : MediaSequence {

    private val mediaSequences: Array<out MediaSequence> = mediaSequences

    private var count = -1
    private val delegate: Sequence<MediaFile> by lazy {
        val callback = MediaFileCallback()
        val shorList = SortedList(MediaFile::class.java, callback)
        // Sources that report a count of 0 are skipped up front, so they never add an iterator.
        val iterators = mediaSequences
            .map { if (it.count() > 0) it.iterator() else null }
            .filterNotNull()
            .toList()
        val effectiveIterator = ArrayList(iterators)
        // Each step takes the next item of every source and emits the latest modified one.
        generateSequence {
            effectiveIterator.forEach {
                if (it.hasNext()) {
                    val element = it.next()
                    shorList.add(element)
                }
            }
            // The list keeps its highest modifiedData at the end; once every iterator is exhausted
            // and the list is empty, this returns null, which ends generateSequence.
            shorList.removeLast()
        }.cache(50, false)
    }

    private fun SortedList<MediaFile>.removeLast(): MediaFile? {
        return if (size() > 0) removeItemAt(size() - 1) else null
    }

    override fun count(): Int {
        // -1 marks a count not yet computed; the sum of the source counts is cached after the
        // first call.
        if (count == -1) {
            count = mediaSequences.sumOf { it.count() }
        }
        return count
    }

    override fun peek(): MediaFile? {
        val cached = delegate
        return if (cached is CacheSequence) cached.peek() else null
    }

    override fun peek(position: Int): MediaFile? {
        val cached = delegate
        return if (cached is CacheSequence) cached.peek(position) else null
    }

    override fun snapshot(): List<MediaFile> {
        val cached = delegate
        return if (cached is CacheSequence) cached.snapshot() else emptyList()
    }

    override fun iterator(): Iterator<MediaFile> {
        return delegate.iterator()
    }

    override fun close() {
        mediaSequences.forEach { it.close() }
    }


}
