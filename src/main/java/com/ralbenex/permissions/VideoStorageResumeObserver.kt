/*
 * On each ON_RESUME, reads the video storage status from the system into the shared state. If
 * skipNextSync is set, that one resume is skipped instead and the flag is cleared, so a status
 * just written is kept. Other lifecycle events are ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class VideoStorageResumeObserver(
    private val skipNextSync: MutableState<Boolean>,
    private val sharedState: StoragePermissionState,
    private val activity: ComponentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (skipNextSync.value) {
                skipNextSync.value = false
            } else {
                sharedState.status = PermissionUtils.hasSelfReadStoragePermissionsVideo(activity)
            }
        }
    }
}
