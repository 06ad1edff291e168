/*
 * Sealed root of the concrete sources that ImageSource and VideoSource wrap.
 */
package com.ralbenex.utils.album.source

sealed class BaseMediaSource : MediaSource()
