/*
 * Stores each granted result in the shared state, then resumes the suspended coroutine with it.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** 录像权限挂起等待：更新共享状态并恢复协程 */
class VideotapeGrantedResume(
    private val sharedState: PermissionState,
    private val continuation: CancellableContinuation<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        sharedState.isGranted = granted
        // A cancelled or already resumed continuation is skipped, while the state still takes the
        // new value.
        if (continuation.isActive) {
            continuation.resume(granted)
        }
    }
}
