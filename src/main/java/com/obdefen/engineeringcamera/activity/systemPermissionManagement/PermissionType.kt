package com.obdefen.engineeringcamera.activity.systemPermissionManagement

/**
 * UNKNOWN also covers permissions whose lookup throws or has another level.
 */
enum class PermissionType {
    NORMAL,        // 普通权限（安装时自动授予）
    DANGEROUS,     // 危险权限（需要用户授权）
    SPECIAL,       // 特殊权限（需要跳转到系统设置）
    SIGNATURE,     // 签名权限（需要相同签名）
    UNKNOWN        // 未知类型
}
