/*
 * Builds a lifecycle observer that refreshes the shared storage status from a supplier on each
 * ON_RESUME, honoring a one-shot skip flag.
 */
package com.ralbenex.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.MutableState

fun RememberStorageStateImplObserver(
    skipNextSync: MutableState<Boolean>,
    sharedState: StoragePermissionState,
    syncStatus: () -> Int
): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // One resume is skipped and the flag is reset, so later resumes sync again.
            if (skipNextSync.value) {
                skipNextSync.value = false
                return@LifecycleEventObserver
            }

            // The supplier is called only on a resume that is not skipped.
            sharedState.status = syncStatus()
        }
    }
