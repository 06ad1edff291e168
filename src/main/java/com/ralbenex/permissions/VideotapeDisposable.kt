/*
 * Ends a Compose DisposableEffect by removing the given observer from the owner's lifecycle, so
 * later events no longer reach it.
 */
package com.ralbenex.permissions

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

/** 移除录像权限检测的生命周期观察者 */
class VideotapeDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
