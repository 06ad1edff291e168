/*
 * Builds a callback that records the status in shared state and resumes the awaiting coroutine
 * with it.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun RememberVideoStorageCallback(
    sharedState: StoragePermissionState,
    continuation: CancellableContinuation<Int>
): (Int) -> Unit = { status ->
    sharedState.status = status
    if (continuation.isActive) {
        continuation.resume(status)
    }
}
