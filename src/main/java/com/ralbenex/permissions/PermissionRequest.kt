package com.ralbenex.permissions

/**
 * A permission request held back while its rationale is shown (OnPermissionListener.onShowRationales):
 * proceed() asks the system for the permissions, cancel() reports a denial without asking.
 */
interface PermissionRequest {
    fun proceed()

    fun cancel()
}
