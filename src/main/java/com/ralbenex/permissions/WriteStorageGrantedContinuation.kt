/*
 * Stores each granted result in the shared state and resumes the waiting coroutine with it. The
 * isActive check stops a cancelled or already resumed continuation from being resumed a second
 * time.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class WriteStorageGrantedContinuation(
    private val sharedState: PermissionState,
    private val continuation: CancellableContinuation<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        sharedState.isGranted = granted
        if (continuation.isActive) {
            continuation.resume(granted)
        }
    }
}
