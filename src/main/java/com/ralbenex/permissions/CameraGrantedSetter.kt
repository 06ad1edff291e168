/*
 * Copies each granted result into the shared state's isGranted, nothing more.
 */
package com.ralbenex.permissions

/** 摄像头权限回调：更新共享状态 */
class CameraGrantedSetter(
    private val sharedState: PermissionState,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        sharedState.isGranted = granted
    }
}
