/*
 * Carries one requested permission with its display title and hint, its protection level and its
 * grant state, which starts as denied.
 */
package com.ralbenex.permissions

import android.content.pm.PackageManager

data class PermissionDescription1 (
    val permission: String,
    var title: String = "",
    var hint: String = "",
    var protectionLevel: Int = 0,
    var state: Int = PackageManager.PERMISSION_DENIED,
    var interval: Boolean = false
)
