/*
 * Sets the shared contract for media sources. Implementations supply the methods that take a
 * context, and the overloads without one fall back to the application context from Utils.getApp().
 */
package com.ralbenex.utils.album.source

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

interface MediaSourceInterface {
    val mediaType: Int

    fun getFileDescriptor(mode: String): FileDescriptor? {
        return getFileDescriptor(Utils.getApp(), mode)
    }

    /**
     * The implementations here return a duplicated descriptor, so the caller owns it and closes it
     * with Os.close.
     */
    fun getFileDescriptor(context: Context, mode: String): FileDescriptor?

    @Throws(FileNotFoundException::class)
    fun getInputStream(): InputStream? {
        return getInputStream(Utils.getApp())
    }

    @Throws(FileNotFoundException::class)
    fun getInputStream(context: Context): InputStream?

    @Throws(FileNotFoundException::class)
    fun getOutputStream(): OutputStream? {
        return getOutputStream(Utils.getApp())
    }

    @Throws(FileNotFoundException::class)
    fun getOutputStream(context: Context): OutputStream?
}
