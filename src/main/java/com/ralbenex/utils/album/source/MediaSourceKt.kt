/*
 * Extension helpers that convert between source kinds and expose a base source as okio streams.
 */
@file:JvmName("MediaSourceKt")

package com.ralbenex.utils.album.source

import okio.Sink
import okio.Source
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

fun MediaSource.asImageSource(): ImageSource? {
    return if (this is ImageSource) {
        this
    } else if (this is BaseMediaSource) {
        // A bare base source is wrapped only when its type is unknown (0) or matches. Any other
        // code, or a source already wrapped as the other kind, gives null.
        if (mediaType == 1 || mediaType == 0) ImageSource(this)
        else null
    } else null
}

fun MediaSource.asVideoSource(): VideoSource? {
    return if (this is VideoSource) {
        this
    } else if (this is BaseMediaSource) {
        if (mediaType == 2 || mediaType == 0) VideoSource(this)
        else null
    } else null
}

@Throws(FileNotFoundException::class)
fun BaseMediaSource.sink(): Sink? {
    return when (this) {
        is UriSource -> {
            getOutputStream()?.sink()
        }
        is FileSource -> {
            val file = File(this.path)
            // With append set to false, opening the stream truncates an existing file before
            // anything is written through the sink.
            return FileOutputStream(file, false).sink()
        }
    }
}

@Throws(FileNotFoundException::class)
fun BaseMediaSource.source(): Source? {
    return when (this) {
        is UriSource -> {
            getInputStream()?.source()
        }
        is FileSource -> {
            val file = File(this.path)
            return FileInputStream(file).source()
        }
    }
}
