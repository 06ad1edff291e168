/*
 * Stores each reported status in the shared state first, then resumes the waiting coroutine with
 * that same value.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ImageVideoStorageUpdaterWithContinuation(
    private val sharedState: StoragePermissionState,
    private val continuation: CancellableContinuation<Int>,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        sharedState.status = status
        // Because of this guard, a second call still updates the state but skips the resume, since
        // resuming an already-resumed continuation throws.
        if (continuation.isActive) continuation.resume(status)
    }
}
