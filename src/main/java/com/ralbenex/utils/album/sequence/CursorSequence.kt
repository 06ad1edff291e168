/*
 * Runs a ContentResolver query lazily and exposes its rows as a MediaSequence of MediaFile built
 * by transform. The first call to iterator, peek, snapshot or count runs the query and records the
 * cursor count. It also wraps the rows in a CacheSequence read 50 at a time, so repeated iteration
 * replays memory instead of querying again. The cursor closes when its rows run out, or through
 * close.
 */
package com.ralbenex.utils.album.sequence

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.ralbenex.utils.album.data.MediaFile

internal class CursorSequence(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val imageProjections: Array<String>,
    private val selection: String? = null,
    private val selectionArgs: Array<String> = arrayOf(),
    private val sortColumns: List<String> = emptyList(),
    private val sortDirection: Int = ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
    private val limit: Int = Int.MIN_VALUE,
    private val offset: Int = 0,
    private val transform: (cursor: Cursor, indexes: Map<String, Int>) -> MediaFile
) : MediaSequence {

    private lateinit var cursor: Cursor
    /**
     * Stays -1 until the query returns a cursor.
     */
    private var count: Int = -1 // 缓存cursor记录总数

    private val delegate: Sequence<MediaFile> by lazy {
        val cursor: Cursor? = try {
            // From API 26, sort, limit, offset and selection go in a query Bundle; older versions
            // append them to the sort-order string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val queryArgs = Bundle().apply {
                    putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, sortColumns.toTypedArray())
                    putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, sortDirection)
                    if (limit != Int.MIN_VALUE) {
                        putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                    }
                    if (offset != 0) {
                        putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                    }
                    if (selection != null) {
                        putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    }
                    if (selectionArgs.isNotEmpty()) {
                        putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                    }
                }
                contentResolver.query(uri, imageProjections, queryArgs, null)
            } else {
                // Example: columns a and b, descending, limit 100 and offset 200 give "a, b DESC
                // LIMIT 100 OFFSET 200".
                val orderBy = buildString {
                    if (sortColumns.isNotEmpty()) {
                        append(sortColumns.joinToString(", "))
                        append(if (sortDirection == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) {
                            " DESC"
                        } else {
                            " ASC"
                        })
                    }
                    if (limit != Int.MIN_VALUE) {
                        append(" LIMIT $limit")
                    }
                    if (offset != 0) {
                        append(" OFFSET $offset")
                    }
                }
                contentResolver.query(uri, imageProjections, selection, selectionArgs, orderBy)
            }
        } catch (e: Throwable) {
            // Any failure to query yields an empty sequence, for which count() returns 0.
            null
        }

        if (cursor == null) {
            return@lazy emptySequence<MediaFile>()
        }

        this.cursor = cursor
        this.count = this.cursor.count
        // 构建结果集所有字段在Cursor对象中的columnIndex
        val columnIndexMap = imageProjections.associateWith {
            this.cursor.getColumnIndex(it)
        }.filterValues {
            it != -1
        }
        // Returning null ends the sequence, so the cursor closes as soon as the last row has been
        // read.
        generateSequence {
            if (!this.cursor.isClosed && this.cursor.moveToNext()) {
                transform(this.cursor, columnIndexMap)
            } else {
                this.cursor.close()
                null
            }
        }.cache(50, false)
    }

    override fun iterator(): Iterator<MediaFile> {
        return delegate.iterator()
    }

    override fun peek(): MediaFile? {
        return (delegate as? CacheSequence<MediaFile>)?.peek()
    }

    override fun snapshot(): List<MediaFile> {
        return (delegate as? CacheSequence<MediaFile>)?.snapshot() ?: emptyList()
    }

    override fun peek(position: Int): MediaFile? {
        return (delegate as? CacheSequence<MediaFile>)?.peek(position)
    }

    override fun count(): Int {
        // count here is this class's field, not a member of the cache, and it is read only when
        // the query succeeded.
        return (delegate as? CacheSequence<MediaFile>)?.run { count } ?: 0
    }

    override fun close() {
        // Nothing is closed if the query never ran or failed, and errors on close are ignored.
        if (this::cursor.isInitialized) {
            try {
                cursor.close()
            } catch (e: Exception) {
            }
        }
    }

}
