/*
 * A folder standing for every media file of one type: it passes null bucket id and name up to
 * MediaFolder and only overrides toString.
 */
package com.ralbenex.utils.album.data

import com.ralbenex.utils.album.MediaType

/**
 * 所有媒体文件夹
 */
class AllMediaFolder(@MediaType mediaType: Int, mediaCount: Int, thumbnail: MediaFile?) :
    MediaFolder(mediaType, null, null, mediaCount, thumbnail) {
    override fun toString(): String {
        return "AllMediaFolder(mediaType=$mediaType, mediaCount=$mediaCount, thumbnail=$thumbnail)"
    }
}
