/*
 * Turns an arbitrary input into a source object. A Uri becomes a UriSource, a File or path string
 * becomes a FileSource, and a MediaFile is unwrapped and resolved again. The requested type code
 * then decides whether the base source is wrapped as an image (1), wrapped as a video (2) or
 * returned bare.
 */
package com.ralbenex.utils.album.source

import android.net.Uri
import android.os.Parcelable
import com.ralbenex.utils.album.data.MediaFile
import java.io.File

sealed class MediaSource : MediaSourceInterface, Parcelable {
    companion object {
        // 媒体类型: 0 未知, 1 图片, 2 视频
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        @JvmOverloads
        fun create(source: Any, specifiesMediaTypes: Int = 0): MediaSource {
            val baseSource: BaseMediaSource
            when (source) {
                is Uri -> {
                    baseSource = UriSource(
                        source,
                        specifiesMediaTypes
                    )
                }
                is File -> {
                    baseSource = FileSource(
                        source.absolutePath,
                        specifiesMediaTypes
                    )
                }
                is String -> {
                    baseSource = FileSource(
                        source,
                        specifiesMediaTypes
                    )
                }
                is MediaFile -> {
                    // A requested type of 0 falls back to the MediaFile's own mediaType, so a
                    // MediaFile of type 2 with no request is resolved again with type 2.
                    return create(
                        source.getSource(),
                        if (specifiesMediaTypes == 0) source.mediaType
                        else specifiesMediaTypes
                    )
                }
                else -> {
                    // An existing base source is rewrapped according to the requested type, while
                    // an ImageSource or VideoSource comes back unchanged whatever type was asked
                    // for.
                    if (source is BaseMediaSource) {
                        baseSource = source
                    } else if (source is MediaSource) {
                        return source
                    } else {
                        throw IllegalArgumentException("unknown media source{$source}")
                    }
                }
            }
            return when (specifiesMediaTypes) {
                1 -> {
                    ImageSource(baseSource)
                }
                2 -> {
                    VideoSource(baseSource)
                }
                // Type 0 and any unrecognised code both return the base source, whose mediaType
                // keeps that code.
                0 -> {
                    baseSource
                }
                else -> {
                    baseSource
                }
            }
        }

        @Throws(IllegalArgumentException::class)
        fun createImageSource(source: Any): ImageSource {
            // The cast throws ClassCastException when create returns something else, for example a
            // VideoSource passed in and returned unchanged.
            return create(source, 1) as ImageSource
        }

        @Throws(IllegalArgumentException::class)
        fun createVideoSource(source: Any): VideoSource {
            return create(source, 2) as VideoSource
        }
    }
}
