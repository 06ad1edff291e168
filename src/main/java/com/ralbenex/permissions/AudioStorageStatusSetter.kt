/*
 * Writes each reported status straight into the shared state, nothing more.
 */
package com.ralbenex.permissions

/** 音频存储权限回调：更新共享状态 */
class AudioStorageStatusSetter(
    private val sharedState: StoragePermissionState,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        sharedState.status = status
    }
}
