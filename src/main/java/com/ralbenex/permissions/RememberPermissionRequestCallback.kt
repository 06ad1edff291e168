/*
 * Builds a callback that records the grant result in shared state and hands it to a suspended
 * caller.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun RememberPermissionRequestCallback(
    sharedState: PermissionState,
    continuation: CancellableContinuation<Boolean>
): (Boolean) -> Unit = { granted ->
    sharedState.isGranted = granted
    if (continuation.isActive) {
        continuation.resume(granted)
    }
}
