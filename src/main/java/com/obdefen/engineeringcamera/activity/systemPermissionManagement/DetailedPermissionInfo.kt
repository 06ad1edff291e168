/*
 * One requested permission's grant state, type, display name, description and the flags that
 * decide which list shows it.
 */
package com.obdefen.engineeringcamera.activity.systemPermissionManagement

data class DetailedPermissionInfo(
    val permission: String,
    val isGranted: Boolean = false,
    val type: PermissionType,
    val permissionName: String = "----",
    val description: String? = null,
    val protectionLevel: Int,
    val needsUserAction: Boolean,
    val canRuntimeRequest: Boolean,
)
