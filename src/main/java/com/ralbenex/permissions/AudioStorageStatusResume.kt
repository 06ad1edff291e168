/*
 * Stores each status in the shared state, then resumes the suspended coroutine with it.
 */
package com.ralbenex.permissions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** 音频存储权限挂起等待：更新共享状态并恢复协程 */
class AudioStorageStatusResume(
    private val sharedState: StoragePermissionState,
    private val continuation: CancellableContinuation<Int>,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        sharedState.status = status
        // An inactive continuation, cancelled or already resumed, is not resumed again; the state
        // is still updated.
        if (continuation.isActive) {
            continuation.resume(status)
        }
    }
}
