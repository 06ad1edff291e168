package com.ralbenex.utils.album

/**
 * 媒体请求类型
 */
@JvmInline
value class MediaRequest internal constructor(val mediaType: Int)
