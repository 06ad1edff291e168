package com.ralbenex.utils.album.data

import com.ralbenex.utils.album.MediaType

/**
 * 相册发生变化回调函数
 */
fun interface OnAlbumChangeListener {
    /**
     * 相册变化
     * @param mediaType 媒体类型 [MediaType.IMAGE] 图片、[MediaType.VIDEO] 视频
     */
    fun onAlbumChange(@MediaType mediaType:Int)
}
