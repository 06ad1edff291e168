/*
 * Ties the album content observer to a lifecycle by mapping lifecycle events to register and
 * unregister, with two flags making registration happen at most once and unregistration final.
 * Instances come only from create, which gives the observer a main-looper Handler so callbacks are
 * delivered on the main thread. Once unregistered, an instance cannot register again, so each new
 * lifecycle needs a new instance.
 */
package com.ralbenex.utils.album.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 带生命周期的相册观察者，在生命周期 CREATED 时观察，在生命周期 DESTROYED 时取消观察，
 * 注意使用时在 onCreate 函数内调用[androidx.lifecycle.Lifecycle.addObserver]函数
 */
class LifecyclePhotoAlbumContentObserver private constructor (private val context: Context, onAlbumChangeListener:OnAlbumChangeListener, handler: Handler):
    PhotoAlbumContentObserver(onAlbumChangeListener, handler), LifecycleEventObserver {

    private var isRegistered = false
    /**
     * Set once the observer has been unregistered; from then on register and unregister both do
     * nothing.
     */
    private var isDestroy = false

    companion object {
        /**
         * 创建并返回实例
         */
        fun create(context: Context, onAlbumChangeListener:OnAlbumChangeListener):LifecyclePhotoAlbumContentObserver {
            val handler = Handler(Looper.getMainLooper())
            return LifecyclePhotoAlbumContentObserver(context, onAlbumChangeListener, handler)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        try {
            // ON_CREATE and ON_STOP both target CREATED, so this can run more than once; the
            // isRegistered guard turns repeats into no-ops. Any exception from either call is
            // caught and ignored.
            if (event.targetState  == Lifecycle.State.CREATED) {
                register(context)
            } else if (event.targetState == Lifecycle.State.DESTROYED) {
                unregister(context)
            }
        } catch (_:Exception) {

        }
    }

    override fun register(context: Context) {
        if (!isRegistered && !isDestroy) {
            super.register(context)
            isRegistered = true
        }
    }

    /**
     * Does nothing if register never ran, so isDestroy stays false in that case.
     */
    override fun unregister(context: Context) {
        if (isRegistered && !isDestroy) {
            super.unregister(context)
            isRegistered = false
            isDestroy = true
        }
    }
}
