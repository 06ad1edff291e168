package com.ralbenex.permissions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class WriteStorageResumeObserver(
    private val skipNextSync: MutableState<Boolean>,
    private val sharedState: PermissionState,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A set flag swallows one resume and clears itself; any other resume resets granted to
            // false without querying the system.
            if (skipNextSync.value) {
                skipNextSync.value = false
            } else {
                sharedState.isGranted = false
            }
        }
    }
}
