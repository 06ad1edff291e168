/*
 * Watches MediaStore image and video tables and turns bursts of change notifications into a single
 * listener callback per media type. Each ContentObserver reposts its Runnable on the shared
 * handler with a 200 ms delay, cancelling any pending one, so the listener fires once after
 * changes have been quiet for 200 ms. register must run before unregister.
 */
package com.ralbenex.utils.album.data

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import com.ralbenex.utils.album.MediaType

/**
 * 相册内容观察者，可以更新图片或视频文件夹
 * 监听媒体数量发生变化后的通知，需要注意 {@link ContentObserver#onChange(boolean)}可能会被多次调用
 * @param onAlbumChangeListener 相册发生变化的回调
 * @param handler 用于延迟分发回调的 Handler
 */
open class PhotoAlbumContentObserver(private val onAlbumChangeListener: OnAlbumChangeListener, private val handler:Handler) {

    /**
     * One observer instance serves both the internal and external image uris, so a single
     * unregister call removes both registrations.
     */
    private val imageContentObserver = object :ContentObserver(handler) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            Log.e("xj_test", "onChange: $uri" )
            // Removing before reposting debounces: three changes 50 ms apart give one callback
            // about 200 ms after the last.
            handler.removeCallbacks(imageCallbackChange)
            handler.postDelayed(imageCallbackChange, 200)
        }
    }

    private val videoContentObserver = object :ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            handler.removeCallbacks(videoCallbackChange)
            handler.postDelayed(videoCallbackChange, 200)
        }
    }

    /**
     * The Runnables are fields so removeCallbacks can match the same instance; a new lambda for
     * each change would not cancel the pending one.
     */
    private val imageCallbackChange = Runnable {
        onAlbumChangeListener.onAlbumChange(MediaType.IMAGE)
    }

    private val videoCallbackChange = Runnable {
        onAlbumChangeListener.onAlbumChange(MediaType.VIDEO)
    }

    /**
     * 注册观察者
     */
    open fun register(context:Context) {
        val internalImages = MediaStore.Images.Media.INTERNAL_CONTENT_URI
        val externalImages = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val internalVideos = MediaStore.Video.Media.INTERNAL_CONTENT_URI
        val externalVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver
        // notifyForDescendants true also reports changes to individual item uris beneath each
        // table.
        contentResolver.registerContentObserver(internalImages, true, imageContentObserver)
        contentResolver.registerContentObserver(externalImages, true, imageContentObserver)
        contentResolver.registerContentObserver(internalVideos, true, videoContentObserver)
        contentResolver.registerContentObserver(externalVideos, true, videoContentObserver)
    }

    /**
     * 取消观察者
     */
    open fun unregister(context:Context) {
        context.contentResolver.unregisterContentObserver(imageContentObserver)
        context.contentResolver.unregisterContentObserver(videoContentObserver)
    }
}
