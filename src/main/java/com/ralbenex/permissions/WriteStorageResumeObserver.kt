/*
 * Keeps the shared granted flag in step with the system each time the lifecycle owner resumes, by
 * checking allPerms against the activity. A set skipNextSync leaves the last written value in
 * place for exactly one resume. Events other than ON_RESUME leave the state untouched.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class WriteStorageResumeObserver(
    private val skipNextSync: MutableState<Boolean>,
    private val sharedState: PermissionState,
    private val activity: ComponentActivity,
    private val allPerms: Array<String>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A set flag swallows one resume and clears itself; any other resume re-reads the
            // permissions from the system.
            if (skipNextSync.value) {
                skipNextSync.value = false
            } else {
                sharedState.isGranted = PermissionUtils.hasSelfPermissions(activity, *allPerms)
            }
        }
    }
}
