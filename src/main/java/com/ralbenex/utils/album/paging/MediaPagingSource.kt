/*
 * Serves pages of MediaFile from a MediaSequence to the Paging library, keyed by item position.
 * load counts the sequence and turns the key into an offset and a limit with getOffset and
 * getLimit. It then reads that many items under dataMutex through getIterator. getIterator keeps
 * the last PositionIterator, so a load that starts where the previous one stopped continues it
 * instead of skipping again from the start.
 */
package com.ralbenex.utils.album.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.sequence.MediaSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.math.max
import com.blankj.utilcode.util.LogUtils

internal class MediaPagingSource(
    private val mediaSequence: MediaSequence,
    private val dataMutex: Mutex,
) : PagingSource<Int, MediaFile>() {

    /**
     * Last iterator handed out, shared between loads and only touched while dataMutex is held.
     */
    private var _positionIterator: PositionIterator<MediaFile>? = null

    internal fun getIterator(position: Int): Iterator<MediaFile> {
        val iterator = this._positionIterator
        if (iterator != null && iterator.position == position) {
            return iterator
        }

        // drop skips position items from the start of the sequence, so a fresh iterator costs time
        // that grows with the offset.
        return PositionIterator(
            iterator = mediaSequence.drop(position).iterator(),
            initialPosition = position
        ).let {
            _positionIterator = it
            LogUtils.log(LogUtils.I, "", "new Iterator", position, it.position)
            it
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MediaFile>): Int? {
        // A refresh therefore always gets a null key and starts from offset 0.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaFile> {

        return withContext(Dispatchers.IO) {
            return@withContext try {
                val itemCount = mediaSequence.count()
                val index = params.key ?: 0
                val offset = params.getOffset(index, itemCount)
                val limit = params.getLimit(index)

                val data = ArrayList<MediaFile>(limit)
                // The lock is taken before the try so that unlock only runs once the lock is held;
                // it guards the shared iterator.
                dataMutex.lock()
                try {
                    val iterator = this@MediaPagingSource.getIterator(offset)
                    for (i in 0 until limit) {
                        if (iterator.hasNext()) {
                            data.add(iterator.next())
                        } else {
                            break
                        }
                    }

                } finally {
                    dataMutex.unlock()
                }

                // Example: 130 items, offset 120 and limit 20 give 10 items, nextPosition 130,
                // nextKey null and itemsAfter 0.
                val nextPosition = offset + data.size
                // 计算下一次起始key(offset + limit)
                val nextKey = if (data.isEmpty() || data.size < limit || nextPosition >= itemCount) {
                    // 如果返回的数据集为空或者数据集大小小于分页查询请求大小(表名数据库全部扫描过,没有更多数据了)或者(offset + limit)数据超出总量范围,因此,nextKey为空
                    null
                } else {
                    nextPosition
                }

                // 计算prevKey
                val prevKey = if (offset > 0 && data.isNotEmpty()) offset else null

                // itemsBefore and itemsAfter come from the total count, which lets jumps place the
                // page.
                LoadResult.Page(
                    data = data,
                    itemsBefore = offset,
                    itemsAfter = max(0, itemCount - nextPosition),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } catch (e: Exception) {
                LogUtils.e(this@MediaPagingSource, e)
                LoadResult.Error(e)
            }
        }

    }

    override val jumpingSupported: Boolean = true

    internal fun LoadParams<Int>.getOffset(key: Int, itemCount: Int): Int {
        // A refresh with key 100 and loadSize 60 gives offset 40, and key 30 gives 0. A prepend
        // with key 100 and loadSize 20 gives 80, and a key past the end counts back from
        // itemCount.
        return when (this) {
            is LoadParams.Refresh -> if (key < loadSize) {
                // 此处针对首次加载数据时初始key为0,但是加载loadSize大小数据,
                // 如果不处理(offset小于0)会导致刚开始加部分数据无法加载(具体见MediaPagingSource.getLimit函数)
                0
            } else {
                key - loadSize
            }
            is LoadParams.Append -> key
            is LoadParams.Prepend -> if (key >= itemCount) {
                max(0, itemCount - loadSize)
            } else {
                max(0, key - loadSize)
            }
        }
    }

    internal fun LoadParams<Int>.getLimit(key: Int): Int {
        // && binds tighter, so the test is (refresh with key > 0, or prepend) and key < loadSize.
        // A refresh with key 30 and loadSize 60 gives limit 30, which reads items 0 to 29.
        return if ((this is LoadParams.Refresh && key > 0 || this is LoadParams.Prepend) && key < loadSize) {
            // 针对LoadParams.REFRESH及LoadParams.PREPEND情况对加载大小进行特殊处理
            key
        } else {
            loadSize
        }
    }

    internal class PositionIterator<T>(
        private val iterator: Iterator<T>,
        initialPosition: Int
    ) : Iterator<T> {
        var position: Int = initialPosition
            private set

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): T {
            position += 1
            return iterator.next()
        }

    }

}
