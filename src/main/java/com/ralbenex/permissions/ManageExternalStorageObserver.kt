/*
 * On each resume of the observed lifecycle, checks whether the activity holds the single
 * permission string given as managePermission. It writes that Boolean into the shared granted flag
 * and ignores all other lifecycle events.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState

class ManageExternalStorageObserver(
    private val skipNextSync: MutableState<Boolean>,
    private val sharedState: PermissionState,
    private val activity: ComponentActivity,
    private val managePermission: String,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A pending skip is consumed instead of re-reading the permission state
            if (skipNextSync.value) {
                // Clearing the flag limits it to one skipped resume, so the resume that follows
                // checks the permission again.
                skipNextSync.value = false
                return
            }
            sharedState.isGranted = PermissionUtils.hasSelfPermissions(activity, managePermission)
        }
    }
}
