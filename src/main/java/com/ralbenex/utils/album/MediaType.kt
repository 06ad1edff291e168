/*
 * Media type constants are bit flags, image 1 and video 2, so one request value can combine them
 * with or; unknown is 0 and sets no bit.
 */
package com.ralbenex.utils.album

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.PROPERTY_GETTER)
annotation class MediaType {
    companion object {
        /**
         * 未知类型
         */
        const val UNKNOWN = 0

        /**
         * 图片类型
         */
        const val IMAGE = 1

        /**
         * 视频类型
         */
        const val VIDEO = 1 shl 1
    }
}
