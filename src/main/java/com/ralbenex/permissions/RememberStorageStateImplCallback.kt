/*
 * Builds a status callback that writes shared state first, then resumes a waiting coroutine with
 * the same value.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun RememberStorageStateImplCallback(
    sharedState: StoragePermissionState,
    continuation: CancellableContinuation<Int>
): (Int) -> Unit =
    {
        sharedState.status = (it)
        if (continuation.isActive) {
            continuation.resume(it)
        }
    }
