/*
 * Builds a lifecycle observer that re-checks storage read access through PermissionUtils on each
 * ON_RESUME and writes the resulting status into shared state. The image and video flags are
 * captured when the observer is built, so changing them needs a new observer. A set skip flag
 * cancels one sync.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.MutableState

fun RememberStorageStateObserver(
    skipNextSync: MutableState<Boolean>,
    sharedState: StoragePermissionState,
    activity: ComponentActivity,
    requestImage: Boolean,
    requestVideo: Boolean
): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Consumes the skip flag for this resume only: true skips this resume, and the flag
            // becomes false for the next one.
            if (skipNextSync.value) {
                skipNextSync.value = false
                return@LifecycleEventObserver
            }

            // The same activity and flags are passed on every resume, and the returned integer is
            // stored without change.
            sharedState.status =
                PermissionUtils.hasSelfReadStoragePermissions(
                    activity,
                    requestImage,
                    requestVideo
                )
        }
    }
