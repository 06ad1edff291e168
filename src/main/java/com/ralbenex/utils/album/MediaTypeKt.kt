/*
 * Builds a MediaRequest by OR-ing media type flags together and reads the flags back out, either
 * from a MediaRequest or from a raw Int that is wrapped first. Membership tests are bitwise, so
 * each flag is checked on its own.
 */
package com.ralbenex.utils.album

/**
 * 指定媒体类型请求
 */
fun mediaRequestOf(@MediaType mediaType: Int, vararg mediaTypes: Int): MediaRequest {
    // Combining is a bitwise or, so repeated types collapse: IMAGE, IMAGE and VIDEO give 1 or 1 or
    // 2 = 3.
    var mediaRequest = mediaType

    for (media in mediaTypes) {
        mediaRequest = mediaRequest or media
    }

    return MediaRequest(mediaRequest)
}

/**
 * Only image and video are reported, image first; a request of 0 (UNKNOWN) yields an empty list.
 */
fun MediaRequest.toMediaTypeList():List<Int> {
    val list = mutableListOf<Int>()
    if (hasImageType()) list.add(MediaType.IMAGE)
    if (hasVideoType()) list.add(MediaType.VIDEO)
    return list
}

/**
 * 是否是某一类型
 */
fun MediaRequest.hasMediaType(@MediaType mediaType: Int): Boolean = ((this.mediaType) and mediaType) != 0

/**
 * 是否包含图片类型
 */
fun MediaRequest.hasImageType() = hasMediaType(MediaType.IMAGE)

/**
 * 是否包含视频类型
 */
fun MediaRequest.hasVideoType() = hasMediaType(MediaType.VIDEO)

/**
 * Int forms of the checks above, for the plain request values AlbumViewModel keys its caches by.
 */
fun hasImageType(mediaRequest: Int) = MediaRequest(mediaRequest).hasImageType()

fun hasVideoType(mediaRequest: Int) = MediaRequest(mediaRequest).hasVideoType()

fun toMediaTypeList(mediaRequest: Int) = MediaRequest(mediaRequest).toMediaTypeList()
