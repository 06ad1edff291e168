/*
 * Wraps any sequence in a CacheSequence with the given page and locking.
 */
@file:JvmName("CacheSequenceKt")

package com.ralbenex.utils.album.sequence

internal fun <T> Sequence<T>.cache(
    cachePage: Int = 1,
    synchronized: Boolean = false
): CacheSequence<T> {
    return CacheSequence(this, cachePage, synchronized)
}
