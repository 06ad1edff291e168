/*
 * Sets the shared granted flag from each result first, then resumes the waiting coroutine with
 * that same Boolean.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ManageExternalStorageUpdaterWithContinuation(
    private val sharedState: PermissionState,
    private val continuation: CancellableContinuation<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        sharedState.isGranted = granted
        // Because of this guard, a second call still updates the flag but skips the resume, since
        // resuming an already-resumed continuation throws.
        if (continuation.isActive) continuation.resume(granted)
    }
}
