/*
 * Builds a lifecycle observer that re-reads the grant on every ON_RESUME and stores it in shared
 * state, unless a one-shot skip flag is set.
 */
package com.ralbenex.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.MutableState

fun RememberPermissionStateObserver(
    skipNextSync: MutableState<Boolean>,
    sharedState: PermissionState,
    syncGranted: () -> Boolean
): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The flag swallows exactly one resume and then clears itself: true means this resume
            // is ignored and the next one syncs.
            if (skipNextSync.value) {
                skipNextSync.value = false
                return@LifecycleEventObserver
            }

            // Other events never reach this line.
            sharedState.isGranted = syncGranted()
        }
    }
