/*
 * A Compose DisposableEffect result that removes the given observer from its owner's lifecycle
 * when disposed, so the observer stops receiving events.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class WriteStorageObserverDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
