/*
 * Stores each reported status in the shared state and resumes the waiting coroutine with it. The
 * isActive check stops a cancelled or already resumed continuation from being resumed again.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class VideoStorageStatusContinuation(
    private val sharedState: StoragePermissionState,
    private val continuation: CancellableContinuation<Int>,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        sharedState.status = status
        if (continuation.isActive) {
            continuation.resume(status)
        }
    }
}
