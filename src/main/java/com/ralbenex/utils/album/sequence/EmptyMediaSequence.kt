/*
 * Always-empty MediaSequence: iteration yields nothing, count is 0, each peek returns null,
 * snapshot returns an empty list and close has no effect.
 */
package com.ralbenex.utils.album.sequence

import com.ralbenex.utils.album.data.MediaFile

internal class EmptyMediaSequence : MediaSequence {
    private val delegate: Sequence<MediaFile> = emptySequence()

    override fun peek(): MediaFile? {
        return null
    }

    override fun snapshot(): List<MediaFile> {
        return emptyList()
    }

    override fun peek(position: Int): MediaFile? {
        return null
    }

    override fun iterator(): Iterator<MediaFile> {
        return delegate.iterator()
    }

    override fun count(): Int {
        return 0
    }

    /**
     * Holds no cursor or cache, so there is nothing to release.
     */
    override fun close() {

    }
}
