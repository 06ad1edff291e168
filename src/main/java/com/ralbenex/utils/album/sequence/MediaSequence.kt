package com.ralbenex.utils.album.sequence

import com.ralbenex.utils.album.data.MediaFile
import java.io.Closeable

/**
 * A media sequence representing a collection of media files.
 */
interface MediaSequence : Sequence<MediaFile>, Closeable {

    /**
     * Get the number of media files in the sequence.
     *
     * @return The number of media files in the sequence.
     */
    fun count():Int

    /**
     * Also Closeable, so callers should close the sequence once they are done iterating.
     */
    override fun iterator(): Iterator<MediaFile>

    /**
     * Get a snapshot of the media files in the sequence.
     *
     * @return A snapshot of the media files in the sequence.
     */
    fun snapshot(): List<MediaFile>

    /**
     * Peek at a media file in the sequence.
     *
     * @return The media file, or null.
     */
    fun peek(): MediaFile?

    /**
     * Peek at the media file at the specified position in the sequence.
     *
     * @param position The position of the media file to peek at.
     * @return The media file at the specified position, or null.
     */
    fun peek(position: Int): MediaFile?

}
