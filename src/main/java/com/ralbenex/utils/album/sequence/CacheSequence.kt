/*
 * Wraps a sequence so that its items are read once and kept in memory, and later iterators replay
 * them. All iterators share one delegate iterator and one cache list. An iterator reads from the
 * cache up to its size, then pulls the next batch of cachePage items from the delegate. With
 * synchronized set, cache growth and snapshot lock on the cache list.
 */
package com.ralbenex.utils.album.sequence

internal class CacheSequence<T>(
    private val delegate: Sequence<T>,
    private val cachePage: Int = 1,
    private val synchronized: Boolean = false
) : Sequence<T> {
    private val cache = mutableListOf<T>()

    init {
        if (cachePage <= 0) {
            throw IllegalArgumentException("cachePage must be greater than 0")
        }
    }

    private var _iterator: CacheIterator<T>? = null

    override fun iterator(): Iterator<T> {
        // The first call creates the shared CacheIterator under a lock on delegate and checks
        // again inside the lock. Later calls return copies that start at position 0.
        return _iterator?.copy()
            ?: synchronized(delegate) {
                (_iterator?.copy())
                    ?: CacheIterator(delegate.iterator(), cache, cachePage, synchronized).also {
                        _iterator = it
                    }
            }
    }

    fun peek(): T? {
        // Null until the first item has been read through an iterator.
        return cache.firstOrNull()
    }

    fun snapshot(): List<T> {
        return if (synchronized) {
            synchronized(cache) { cache.toList() }
        } else {
            cache.toList()
        }
    }

    fun peek(position: Int): T? {
        return cache.getOrNull(position)
    }

    class CacheIterator<T>(
        private val delegate: Iterator<T>,
        private val cache: MutableList<T>,
        private val cachePage: Int = 1,
        private val synchronized: Boolean = false
    ) : Iterator<T> {

        private var position = 0

        private fun putCache(): T {
            val old = delegate.next()
            cache.add(old)

            val cachePage = cachePage - 1 // 已填充一个值到缓存
            // Example: with cachePage 50 the first miss reads 50 items, and the next 49 calls come
            // from the cache.
            repeat(cachePage) {
                if (delegate.hasNext()) {
                    cache.add(delegate.next())
                }
            }
            return old
        }

        override operator fun hasNext(): Boolean {
            return position < cache.size || delegate.hasNext()
        }

        override operator fun next(): T {
            val ret = if (position < cache.size) {
                cache[position]
            } else if (synchronized) {
                synchronized(cache) {
                    if (position < cache.size) cache[position] else putCache()
                }
            } else {
                putCache()
            }

            position++
            return ret
        }

        fun copy(): Iterator<T> {
            // Once the delegate is exhausted the cache holds every item, so a plain list iterator
            // is enough.
            return if (delegate.hasNext()) {
                CacheIterator(delegate, cache, cachePage, synchronized)
            } else {
                cache.iterator()
            }
        }
    }
}
