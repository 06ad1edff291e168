/*
 * Creates the dispose result that detaches a lifecycle observer when its Compose effect is
 * disposed.
 */
package com.ralbenex.permissions

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

fun RememberVideoStorageDisposable(
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEventObserver
) = object : DisposableEffectResult {
    // Removes the observer so no further resume events update the state.
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
