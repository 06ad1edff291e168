package com.ralbenex.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.content.edit

private const val TAG = "PermissionsDispatcher"
private const val PERMISSION_REQUEST_HISTORY = "ralbenex_permission_request_history"

/**
 * Callback receives the grant result and whether every permission had been recorded as requested
 * before this call; an empty array never counts as requested.
 */
internal fun requestMultiplePermissionsWithHistory(
    activity: ComponentActivity,
    vararg permissions: String,
    callback: (Boolean, Boolean) -> Unit,
) {
    val preferences = activity.getSharedPreferences(PERMISSION_REQUEST_HISTORY, Context.MODE_PRIVATE)
    // Read before the history is written below, otherwise it would always be true.
    val requestedBefore = permissions.isNotEmpty() && permissions.all { permission ->
        preferences.getBoolean(permission, false)
    }
    preferences.edit {
        permissions.forEach { permission ->
            putBoolean(permission, true)
        }
    }
    PermissionUtils.requestMultiplePermissions(activity, *permissions) { granted ->
        callback(granted, requestedBefore)
    }
}

internal fun requestPermissionsResult(
    // 是否授权完成
    isGranted: Boolean,
    // 是否显示拒绝后不在弹出框
    shouldShowRequestPermissionRationale: Boolean,
    wasRequestedBefore: Boolean,
    activity: ComponentActivity,
    listener: OnPermissionListener,
    vararg permission: String
) {
    if (isGranted) {
        listener.onPermissionGranted()
    } else {
        // On Android 14+, partial media access counts as a direct denial and skips the
        // never-ask-again route.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            permission.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) &&
            PermissionUtils.hasSelfPermissions(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        ) {
            // Android 14+：用户选择"选择更多照片"选择权限
            Log.e(TAG, "requestPermissionsResult: READ_MEDIA_VISUAL_USER_SELECTED granted, skip neverAskAgain check")
            listener.onPermissionDenied(true)
        } else {
            val shouldShow =
                PermissionUtils.shouldShowRequestPermissionRationale(activity, *permission)
            Log.e(
                TAG,
                "requestPermissionsResult: ${!shouldShow} $shouldShowRequestPermissionRationale  ${PermissionsRationale.firstRefusalShowDialog}"
            )

            // A first refusal without a rationale is a plain denial, not never-ask-again.
            if (shouldRouteToNeverAskAgain(wasRequestedBefore, shouldShow)) {
                listener.onNeverAskAgain()
            } else {
                listener.onPermissionDenied(!PermissionsRationale.firstRefusalShowDialog)
            }

        }

    }
}

/**
 * True only for a repeat request whose rationale is now suppressed: (true, false) gives true,
 * (false, false) gives false.
 */
fun shouldRouteToNeverAskAgain(
    wasRequestedBefore: Boolean,
    shouldShowRationaleAfterRequest: Boolean,
): Boolean {
    return wasRequestedBefore && !shouldShowRationaleAfterRequest
}
