/*
 * Callbacks for the outcome of a permission request. Only the no-argument onShowRationales has a
 * body, which is empty, so implementers may leave it out.
 */
package com.ralbenex.permissions

/**
 * 权限申请监听器
 */
interface OnPermissionListener {
    /**
     * 权限授予
     */
    fun onPermissionGranted()

    /**
     * 权限拒绝
     */
    fun onPermissionDenied(directCallback: Boolean = false)

    /**
     * 展示权限申请原因
     */
    fun onShowRationales(request: PermissionRequest)


    /**
     * 是否显示权限申请原因
     */
    fun onShowRationales(
    ) {
        return
    }



    /**
     * 用户勾选了不再提醒
     */
    fun onNeverAskAgain()
}
