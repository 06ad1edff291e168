package com.ralbenex.permissions

import kotlin.coroutines.resume
import unnamed.CancellableContinuation

fun RememberPermissionRequestCallback(
    sharedState: PermissionState,
    continuation: CancellableContinuation<Boolean>
): (Boolean) -> Unit = { granted ->
    sharedState.granted = granted
    if (continuation.isActive) {
        // The guard keeps a cancelled or already-completed continuation from being resumed twice.
        continuation.resume(granted)
    }
}
