/*
 * Builds MediaSequence instances over MediaStore's external image and video tables, either one
 * alone or both merged. Each builder gives CursorSequence a content URI, a column projection, a
 * size filter with its arguments and the DATE_MODIFIED column. It also gives a mapper lambda that
 * turns the current cursor row into a MediaFile. The mapper looks up each column index by name in
 * indexMap and reads the value through safeGetLong or safeGetString, which fall back to a default
 * when the name has no index. mediaSequence picks one builder, or wraps both in a
 * MergeMediaSequence, depending on the types in the request.
 */
@file:JvmName("MediaSequenceKt")

package com.ralbenex.utils.album.sequence

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.ralbenex.utils.album.MediaRequest
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.hasImageType
import com.ralbenex.utils.album.hasVideoType

/**
 * Rows whose SIZE is zero or less are filtered out by the inline selection, so the selection
 * arguments are empty.
 */
fun imageSequence(contentResolver: ContentResolver): MediaSequence {
    return CursorSequence(
        contentResolver,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
        ),
        "${MediaStore.Images.Media.SIZE}>0",
        emptyArray(),
        listOf(MediaStore.Images.Media.DATE_MODIFIED)
    ) { cursor, indexMap ->

        val outerIndex = -1

        // A column name with no entry in indexMap becomes index -1, which the safe getters turn
        // into -1 for numbers and null for strings.
        val id = safeGetLong(cursor, indexMap[MediaStore.Images.Media._ID] ?: outerIndex, -1)
        val data = safeGetString(cursor, indexMap[MediaStore.Images.Media.DATA] ?: outerIndex)
        val name =
            safeGetString(cursor, indexMap[MediaStore.Images.Media.DISPLAY_NAME] ?: outerIndex)
        val bucketId = safeGetLong(
            cursor,
            indexMap[MediaStore.Images.Media.BUCKET_ID] ?: outerIndex,
            -1,
        )
        val bucketName = safeGetString(
            cursor,
            indexMap[MediaStore.Images.Media.BUCKET_DISPLAY_NAME] ?: outerIndex,
        )
        val mimeType =
            safeGetString(
                cursor,
                indexMap[MediaStore.Images.Media.MIME_TYPE] ?: outerIndex,
            )
        val modifiedData = safeGetLong(
            cursor,
            indexMap[MediaStore.Images.Media.DATE_MODIFIED] ?: outerIndex,
            -1,
        )
        val size = safeGetLong(
            cursor,
            indexMap[MediaStore.Images.Media.SIZE] ?: outerIndex,
            -1,
        )
        // Missing name, data and mimeType values are passed as empty strings, but bucketName stays
        // nullable; the item URI is the images content URI with the id appended, so id 42 gives
        // that URI followed by /42.
        MediaFile(
            id,
            1,
            name ?: "",
            data ?: "",
            Uri.withAppendedPath(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id.toString()
            ),
            bucketId,
            bucketName,
            0,
            mimeType ?: "",
            size,
            modifiedData
        )
    }
}
/**
 * Same shape as imageSequence, but it excludes rows whose SIZE equals 0 through a bound argument
 * and also projects DURATION.
 */
fun videoSequence(contentResolver: ContentResolver): MediaSequence {
    return CursorSequence(
        contentResolver,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
        ),
        "${MediaStore.Video.Media.SIZE}!=?",
        arrayOf(0.toString()),
        listOf(MediaStore.Video.Media.DATE_MODIFIED)
    ) { cursor, indexMap ->
        val outerIndex = -1

        val id = safeGetLong(cursor, indexMap[MediaStore.Video.Media._ID] ?: outerIndex, -1)
        val data = safeGetString(cursor, indexMap[MediaStore.Video.Media.DATA] ?: outerIndex)
        val name =
            safeGetString(cursor, indexMap[MediaStore.Video.Media.DISPLAY_NAME] ?: outerIndex)
        val bucketId = safeGetLong(
            cursor,
            indexMap[MediaStore.Video.Media.BUCKET_ID] ?: outerIndex,
            -1,
        )
        val bucketName = safeGetString(
            cursor,
            indexMap[MediaStore.Video.Media.BUCKET_DISPLAY_NAME] ?: outerIndex,
        )
        val mimeType =
            safeGetString(cursor, indexMap[MediaStore.Video.Media.MIME_TYPE] ?: outerIndex)
        val modifiedData = safeGetLong(
            cursor,
            indexMap[MediaStore.Video.Media.DATE_MODIFIED] ?: outerIndex,
            -1,
        )
        val size = safeGetLong(
            cursor,
            indexMap[MediaStore.Video.Media.SIZE] ?: outerIndex,
            -1,
        )
        val duration = safeGetLong(
            cursor,
            indexMap[MediaStore.Video.Media.DURATION] ?: outerIndex,
            -1,
        )
        // Passes the DURATION value in the slot where imageSequence passes 0; a DURATION column
        // absent from indexMap gives -1.
        MediaFile(
            id,
            2,
            name ?: "",
            data ?: "",
            Uri.withAppendedPath(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                id.toString()
            ),
            bucketId,
            bucketName,
            duration,
            mimeType ?: "",
            size,
            modifiedData
        )
    }
}
/**
 * A request with both types yields a MergeMediaSequence of the image source then the video source;
 * a request with neither throws RuntimeException instead of returning an empty sequence.
 */
fun mediaSequence(contentResolver: ContentResolver, mediaRequest: MediaRequest): MediaSequence {
    val hasImage = mediaRequest.hasImageType()
    val hasVideo = mediaRequest.hasVideoType()
    return if (hasImage && hasVideo) {
        MergeMediaSequence(
            imageSequence(contentResolver),
            videoSequence(contentResolver),
        )
    } else if (hasImage) {
        imageSequence(contentResolver)
    } else if (hasVideo) {
        videoSequence(contentResolver)
    } else {
        throw RuntimeException("mediaRequest must has image or video type")
    }
}
/**
 * Index -1 marks a column with no entry in the index map; any other index is read directly from
 * the cursor's current row.
 */
private fun safeGetLong(cursor: Cursor, columnIndex: Int, defaultValue: Long): Long {
    return if (columnIndex == -1) defaultValue else cursor.getLong(columnIndex)
}
/**
 * Returns null for index -1 and leaves the caller to choose the fallback value.
 */
private fun safeGetString(cursor: Cursor, columnIndex: Int): String? {
    return if (columnIndex == -1) null else cursor.getString(columnIndex)
}
