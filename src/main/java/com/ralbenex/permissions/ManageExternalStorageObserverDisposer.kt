/*
 * Detaches the observer from the owner's lifecycle when the Compose effect is disposed, so it
 * stops receiving resume events. Removal only matches the same instance that was added.
 */
package com.ralbenex.permissions

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class ManageExternalStorageObserverDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() { lifecycleOwner.lifecycle.removeObserver(observer) }
}
