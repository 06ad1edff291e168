package com.ralbenex.utils.album.util

/**
 * Key of the per-bucket file flows of AlbumViewModel: one flow per media request and bucket.
 */
internal data class MediaBucketIdKey(val mediaRequest: Int, val bucketId: Long)
