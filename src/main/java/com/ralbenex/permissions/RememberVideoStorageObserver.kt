/*
 * Builds a lifecycle observer that re-reads the video storage status from PermissionUtils on each
 * ON_RESUME and stores it, unless a one-shot skip flag is set.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.MutableState

fun RememberVideoStorageObserver(
    skipNextSync: MutableState<Boolean>,
    sharedState: StoragePermissionState,
    activity: ComponentActivity
): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // A set flag skips one resume and is cleared, so only a single sync is lost.
            if (skipNextSync.value) {
                skipNextSync.value = false
                return@LifecycleEventObserver
            }

            // Uses only the activity for this check, unlike the observer that also takes image and
            // video flags.
            sharedState.status =
                PermissionUtils.hasSelfReadStoragePermissionsVideo(
                    activity
                )
        }
    }
