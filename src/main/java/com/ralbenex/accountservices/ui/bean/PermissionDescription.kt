package com.ralbenex.accountservices.ui.bean

/**
 * For mark the state of the permission.
 *
 * @property title             Permission title
 * @property hint              Permission Description
 * @property protectionLevel   Android [PermissionInfo] protectionLevel
 * @property state             [PackageManager] PERMISSION_DENIED or PERMISSION_GRANTED
 * @constructor Create empty Permission description
 */
data class PermissionDescription(
    val permission: String,
    var title: String = "",
    var hint: String = "",
    var protectionLevel: Int = 0,
    var state: Int = -1,
    var interval: Boolean = false
)
