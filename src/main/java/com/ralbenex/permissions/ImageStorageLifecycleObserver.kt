/*
 * On each ON_RESUME, copies the Int returned by PermissionUtils.hasSelfReadStoragePermissionsImage
 * for the activity into the shared status. Other events are ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

class ImageStorageLifecycleObserver(

    private val skipNextSync: MutableState<Boolean>,

    private val sharedState: StoragePermissionState,

    private val activity: ComponentActivity,

) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val skip = skipNextSync.value
            // A set flag swallows exactly one resume and is then cleared, so the next resume syncs
            // again.
            if (skip) {
                skipNextSync.value = false
                return
            }
            sharedState.status = PermissionUtils.hasSelfReadStoragePermissionsImage(activity)
        }
    }

}
