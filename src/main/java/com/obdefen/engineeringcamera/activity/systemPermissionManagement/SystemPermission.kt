/*
 * Reads the permissions this app requests from its own package info, turns each one into a
 * DetailedPermissionInfo, and draws one entry as a Compose row. getAllDetailedPermissions runs the
 * pipeline. It drops a few entries and checks each grant state. It classifies the type through a
 * hard-coded special list or the platform protection level, and fills the name and description
 * from string resources where a mapping exists. Last, it derives the two routing flags from the
 * type and the grant state. Because both flags depend on getPermissionType, any change there moves
 * entries between the screen's two lists.
 */
package com.obdefen.engineeringcamera.activity.systemPermissionManagement

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.obdefen.engineeringcamera.R

/**
 * 权限项组件
 */
@Composable
fun PermissionItem(
    title: String,
    description: String,
    isGranted: Boolean = false,
    modifier: Modifier,
) {
    // The text column and the status row are both children of one Box, so they share the same
    // space; the description's fixed 200 dp width makes long text wrap inside that width.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // 权限内容信息
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                color = Color(0xFF333333)
            )

            Text(
                text = description,
                fontSize = 12.sp,
                color = Color(0xFF999999),
                modifier = Modifier.width(200.dp),
            )
        }

        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 状态文本
            Text(
                text = if (isGranted) stringResource(R.string.permission_enabled) else stringResource(R.string.to_setting),
                color = Color(0xFF999999),
                fontSize = 14.sp,
            )

            // 箭头图标
            Image(
                painter = painterResource(R.mipmap.ic_gray_arrow_right),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * Returns an empty list when the package has no requested permissions, and also when any step
 * throws (the exception is only printed). Otherwise it returns one entry per remaining permission,
 * in requestedPermissions order.
 */
fun getAllDetailedPermissions(context: Context): List<DetailedPermissionInfo> {
    try {
        // The PackageInfoFlags overload exists from API 33. GET_PERMISSIONS is needed in both
        // branches, or requestedPermissions comes back null.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 使用新的API
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
            )
        } else {
            // 旧版本API
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
        }

        val declaredPermissions = packageInfo.requestedPermissions ?: return emptyList()

        // The mutable copy lets entries be dropped without touching the package info. remove()
        // drops the first match and does nothing if the permission is absent.
        return declaredPermissions.toMutableList().apply {
            remove(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            remove(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            // From API 33 the two legacy storage permissions are also left out, so they never
            // reach either screen list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                remove(Manifest.permission.READ_EXTERNAL_STORAGE)
                remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.map { permission ->
            val isGranted = ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED

            // The type is computed once and reused for both flags, so the flags always agree with
            // the type stored on the entry.
            val permissionType = getPermissionType(context, permission)

            // The name falls back to the raw permission string when no resource is mapped; for
            // example, android.permission.INTERNET stays as written. The description stays null
            // except for the overlay permission, which leaves the view model to fill it in.
            DetailedPermissionInfo(
                permission = permission,
                isGranted = isGranted,
                type = permissionType,
                protectionLevel = getProtectionLevel(context, permission),
                permissionName = getPermissionName(context, permission) ?: permission,
                description = getPermissionDescription(context, permission),
                needsUserAction = needsUserAction(permissionType, isGranted),
                canRuntimeRequest = canRequestRuntime(permissionType)
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return emptyList()
}

/**
 * Only SYSTEM_ALERT_WINDOW has a description here; every other permission gets null.
 */
private fun getPermissionDescription(context: Context, permission: String): String? {
    return when (permission) {
        "android.permission.SYSTEM_ALERT_WINDOW" -> {
            context.getString(R.string.permission_overlay_description)
        }

        else -> null
    }
}

/**
 * 获取权限名称
 */
private fun getPermissionName(context: Context, permission: String): String? {
    // Each branch maps one permission string to a localized name resource. Unmapped permissions
    // return null, and the caller substitutes the raw string.
    return when (permission) {
        "android.permission.SYSTEM_ALERT_WINDOW" -> {
            context.getString(R.string.permission_overlay_name)
        }

        "android.permission.READ_EXTERNAL_STORAGE" -> {
            context.getString(R.string.permission_read_storage_name)
        }

        "android.permission.ACCESS_COARSE_LOCATION" -> {
            context.getString(R.string.permission_coarse_location_name)
        }

        "android.permission.READ_MEDIA_IMAGES" -> {
            context.getString(R.string.permission_read_images_name)
        }

        "android.permission.CAMERA" -> {
            context.getString(R.string.permission_camera_name)
        }

        "android.permission.WRITE_CALENDAR" -> {
            context.getString(R.string.permission_write_calendar_name)
        }

        "android.permission.READ_MEDIA_AUDIO" -> {
            context.getString(R.string.permission_read_audio_name)
        }

        "android.permission.READ_MEDIA_VIDEO" -> {
            context.getString(R.string.permission_read_video_name)
        }

        "android.permission.READ_CALENDAR" -> {
            context.getString(R.string.permission_read_calendar_name)
        }

        "android.permission.WRITE_EXTERNAL_STORAGE" -> {
            context.getString(R.string.permission_write_storage_name)
        }

        "android.permission.RECORD_AUDIO" -> {
            context.getString(R.string.permission_record_audio_name)
        }

        else -> null
    }
}

/**
 * Permissions in the special list are classified SPECIAL before any PackageManager lookup,
 * whatever their protection level. Others are mapped from their base protection level. A failed
 * lookup, such as an unknown permission name, gives UNKNOWN.
 */
private fun getPermissionType(context: Context, permission: String): PermissionType {
    // 首先检查一些特殊权限
    val specialPermissions = listOf(
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
        "android.permission.SCHEDULE_EXACT_ALARM",
        Manifest.permission.MANAGE_MEDIA,
        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
    )

    if (permission in specialPermissions) {
        return PermissionType.SPECIAL
    }

    // 使用 PackageManager 获取权限信息
    return try {
        val packageManager = context.packageManager
        val permissionInfo = packageManager.getPermissionInfo(permission, 0)

        // Before API 28, masking with PROTECTION_MASK_BASE strips the flag bits from
        // protectionLevel; protection already holds only the base value.
        val protectionLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionInfo.protection
        } else {
            @Suppress("DEPRECATION")
            permissionInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE
        }

        // Any other base level, such as signatureOrSystem, falls through to UNKNOWN.
        when (protectionLevel) {
            PermissionInfo.PROTECTION_NORMAL -> PermissionType.NORMAL
            PermissionInfo.PROTECTION_DANGEROUS -> PermissionType.DANGEROUS
            PermissionInfo.PROTECTION_SIGNATURE -> PermissionType.SIGNATURE
            else -> PermissionType.UNKNOWN
        }
    } catch (e: Exception) {
        PermissionType.UNKNOWN
    }
}

/**
 * 获取权限保护级别
 */
private fun getProtectionLevel(context: Context, permission: String): Int {
    // On API 28+ this stores only the base level; below that it stores protectionLevel with its
    // flag bits included. A value of -1 means the lookup threw.
    return try {
        val packageManager = context.packageManager
        val permissionInfo = packageManager.getPermissionInfo(permission, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionInfo.protection
        } else {
            @Suppress("DEPRECATION")
            permissionInfo.protectionLevel
        }
    } catch (e: Exception) {
        -1 // 未知
    }
}

/**
 * 判断是否需要用户操作
 */
private fun needsUserAction(type: PermissionType, isGranted: Boolean): Boolean {
    // The grant state is checked first. So a granted SPECIAL permission gets false here and, since
    // it is not runtime-requestable either, appears in neither screen list.
    return when {
        isGranted -> false // 已授予，不需要操作
        type == PermissionType.DANGEROUS -> true // 危险权限需要用户手动授予
        type == PermissionType.SPECIAL -> true // 特殊权限需要跳转到设置页面
        else -> false // 普通权限和签名权限不需要用户手动授予
    }
}

/**
 * 判断是否可以通过运行时请求
 */
private fun canRequestRuntime(type: PermissionType): Boolean {
    // Only DANGEROUS qualifies, so this flag alone routes entries into the runtime-request list.
    return type == PermissionType.DANGEROUS
}
