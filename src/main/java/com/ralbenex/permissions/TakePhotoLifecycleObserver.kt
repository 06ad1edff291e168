/*
 * On each ON_RESUME, sets the shared isGranted from PermissionUtils.hasSelfPermissions over
 * allPerms for the activity, so the state follows changes made while away. Other events are
 * ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

class TakePhotoLifecycleObserver(

    private val skipNextSync: MutableState<Boolean>,

    private val sharedState: PermissionState,

    private val activity: ComponentActivity,

    private val allPerms: Array<String>,

    ) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {

            val skip = skipNextSync.value
            // A set flag swallows exactly one resume and is cleared here, so the next resume
            // checks again.
            if (skip) {
                skipNextSync.value = false
                return
            }

            sharedState.isGranted = PermissionUtils.hasSelfPermissions(activity, *allPerms)
        }
    }

}
