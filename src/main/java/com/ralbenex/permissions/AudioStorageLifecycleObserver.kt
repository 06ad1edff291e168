/*
 * On each ON_RESUME, rereads audio storage permission for the activity and writes status 1 if
 * PermissionUtils reports it held, otherwise 3, into the shared state. Other lifecycle events are
 * ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

class AudioStorageLifecycleObserver(

    private val skipNextSync: MutableState<Boolean>,

    private val sharedState: StoragePermissionState,

    private val activity: ComponentActivity,

) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_RESUME) {

            val skip = skipNextSync.value
            // A set flag swallows exactly one resume and is then cleared, so the following resume
            // syncs again.
            if (skip) {
                skipNextSync.value = false
                return
            }

            sharedState.status = if (PermissionUtils.hasAudioStoragePermissions(activity))
                    1 else 3
        }
    }

}
