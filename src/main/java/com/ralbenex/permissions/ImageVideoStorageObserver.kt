/*
 * Re-reads the combined image-and-video read-permission status from the activity on each resume of
 * the observed lifecycle, and stores it in the shared storage state. Other events are ignored. A
 * pending skip flag can suppress one resume.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

class ImageVideoStorageObserver(
    private val skipNextSync: MutableState<Boolean>,
    private val sharedState: StoragePermissionState,
    private val activity: ComponentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A pending skip is consumed instead of re-reading the permission status
            if (skipNextSync.value) {
                // Clearing the flag here means one set suppresses exactly one resume: with two
                // resumes after a single set, the first is skipped and the second re-reads the
                // status.
                skipNextSync.value = false
                return
            }
            sharedState.status = PermissionUtils.hasSelfReadStoragePermissionsImageVideo(activity)
        }
    }
}
