/*
 * Builds display-ready descriptions of the app's own requested platform permissions.
 * getAllGrantedPermissions reads the manifest request list, records each grant state, and fills
 * the title, hint and protection level through the three lookup methods before dropping
 * normal-level entries. The title and hint lookups are parallel tables keyed by permission name,
 * each with its own fallback. A separate check reports which kind of storage or media read access
 * is currently granted as a numeric code. The init overloads store caller-supplied description
 * lists and media flags in the singleton's mutable fields.
 */
package com.ralbenex.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Being an object, its fields are process-wide and shared by every caller, and both init overloads
 * overwrite them in place.
 */
object PermissionHelper1 {
    /**
     * Caller-supplied descriptions, replaced as a whole by either init overload; despite the name
     * it is a list, not a map.
     */
    var permissionDescriptionMap: MutableList<PermissionDescription1> = ArrayList()
    /**
     * Only the four-argument init sets this, so it stays empty if callers use only the
     * one-argument overload.
     */
    var deleteDescriptionMap: List<PermissionDescription1> = ArrayList()


    /**
     * Images default to on and video to off; only the four-argument init changes either flag.
     */
    var mediaImagePermission: Boolean = true
    var mediaVideoPermission: Boolean = false

    var showLog: Boolean = true


    /**
     * Returns every requested android.permission.* entry whose protection level is above normal,
     * granted or not, so callers must read state to tell granted from denied.
     */
    fun getAllGrantedPermissions(context: Context): List<PermissionDescription1> {
        val packageInfo =
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )

        // requestedPermissions is null when the manifest requests nothing, and that case yields an
        // empty list rather than an error.
        val requestedPermissions = packageInfo.requestedPermissions ?: return ArrayList()

        // The prefix filter means names outside android.permission, such as the SET_ALARM literal
        // handled by the title and hint tables, never reach those tables from here.
        val checkPermissions = requestedPermissions
            .filter { it.startsWith("android.permission.") }
            .map {
                // Holds PERMISSION_GRANTED or PERMISSION_DENIED for this app at the moment of the
                // call.
                val state = ContextCompat.checkSelfPermission(context, it)
                Pair(it, state)
            }

        val checkPermissions1 = checkPermissions.map {
            val permission = it.first
            val state = it.second
            val description = PermissionDescription1(
                permission = permission,
                state = state,
            )
            // An unmapped permission gets its raw name as title and the generic unknown hint, so
            // every entry carries some text.
            description.title = getDefaultTitle(permission, context)

            description.hint = getDefaultHint(permission, context)

            description.protectionLevel = getProtectionLevel(permission, context)

            description
        }
        // 找出危险权限
        val dangerousPermissions = checkPermissions1.filter {
            // Base levels are normal 0, dangerous 1 and signature 2, so this keeps dangerous and
            // signature-type entries and drops normal ones along with the -1 from failed lookups;
            // for example INTERNET at 0 is dropped and CAMERA at 1 is kept.
            it.protectionLevel > 0
        }
        return dangerousPermissions
    }


    /**
     * Maps a permission name to a localized hint; several names share one string, for example both
     * location permissions share the location hint.
     */
    fun getDefaultHint(permission: String, context: Context): String {
        return when (permission) {
            Manifest.permission.READ_SMS -> context.getString(R.string.permission_read_sms_permission_hint)
            Manifest.permission.READ_CALENDAR ->
                context.getString(R.string.permission_read_calendar_permission_hint)
            Manifest.permission.POST_NOTIFICATIONS ->
                context.getString(R.string.permission_notification_permission_hint)
            Manifest.permission.ACCESS_FINE_LOCATION ->
                context.getString(R.string.permission_location_permission_hint)
            Manifest.permission.SYSTEM_ALERT_WINDOW ->
                context.getString(R.string.permission_system_alert_window_permission_hint)
            Manifest.permission.INSTALL_PACKAGES ->
                context.getString(R.string.permission_install_packages_permission_hint)
            Manifest.permission.NFC -> context.getString(R.string.permission_nfc_permission_hint)
            // The partial media grant shares the save hint with READ_EXTERNAL_STORAGE,
            // WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED ->
                context.getString(R.string.permission_save_permissions_hint)
            "com.android.alarm.permission.SET_ALARM" ->
                context.getString(R.string.permission_set_alarm_permission_hint)
            Manifest.permission.READ_EXTERNAL_STORAGE ->
                context.getString(R.string.permission_save_permissions_hint)
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS ->
                context.getString(R.string.permission_mount_unmount_filesystems_permission_hint)
            Manifest.permission.ACCESS_COARSE_LOCATION ->
                context.getString(R.string.permission_location_permission_hint)
            Manifest.permission.READ_PHONE_STATE ->
                context.getString(R.string.permission_read_phone_state_permission_hint)
            Manifest.permission.SEND_SMS -> context.getString(R.string.permission_send_sms_permission_hint)
            Manifest.permission.READ_MEDIA_IMAGES ->
                context.getString(R.string.permission_save_permissions_hint)
            Manifest.permission.WRITE_CONTACTS ->
                context.getString(R.string.permission_write_contacts_permission_hint)
            Manifest.permission.CAMERA ->
                context.getString(R.string.permission_camera_permissions_hint)
            Manifest.permission.SET_WALLPAPER ->
                context.getString(R.string.permission_set_wallpaper_permission_hint)
            Manifest.permission.WRITE_CALENDAR ->
                context.getString(R.string.permission_write_calendar_permission_hint)
            Manifest.permission.WRITE_CALL_LOG ->
                context.getString(R.string.permission_write_call_log_permission_hint)
            // READ_MEDIA_AUDIO uses the record-audio hint, a different string from the recording
            // hint that RECORD_AUDIO uses.
            Manifest.permission.READ_MEDIA_AUDIO ->
                context.getString(R.string.permission_record_audio_permissions_hint)
            Manifest.permission.READ_MEDIA_VIDEO ->
                context.getString(R.string.permission_save_permissions_hint)
            Manifest.permission.SET_WALLPAPER_HINTS -> context.getString(
                R.string.permission_set_wallpaper_hints_permission_hint
            )
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> context.getString(
                R.string.permission_save_permissions_hint
            )
            Manifest.permission.VIBRATE ->
                context.getString(R.string.permission_vibrate_permission_hint)
            Manifest.permission.REQUEST_INSTALL_PACKAGES -> context.getString(
                R.string.permission_request_install_packages_permission_hint
            )
            Manifest.permission.RECORD_AUDIO ->
                context.getString(R.string.permission_recording_permission_hint)
            Manifest.permission.READ_CONTACTS ->
                context.getString(R.string.permission_read_contacts_permission_hint)
            else -> context.getString(R.string.permission_unknown_permission_hint)
        }
    }

    /**
     * Uses the same keys as getDefaultHint, so a permission added to one table should also be
     * added to the other; unmapped names are returned unchanged, e.g.
     * "android.permission.INTERNET".
     */
    fun getDefaultTitle(permission: String, context: Context): String {
        return when (permission) {
            Manifest.permission.READ_SMS -> context.getString(R.string.permission_read_sms_permission)
            Manifest.permission.READ_CALENDAR -> context.getString(R.string.permission_read_calendar_permission)
            Manifest.permission.POST_NOTIFICATIONS -> context.getString(R.string.permission_notification_permission)
            Manifest.permission.ACCESS_FINE_LOCATION -> context.getString(R.string.permission_location_permission)
            Manifest.permission.SYSTEM_ALERT_WINDOW -> context.getString(R.string.permission_system_alert_window_permission)
            Manifest.permission.INSTALL_PACKAGES -> context.getString(R.string.permission_install_packages_permission)
            Manifest.permission.NFC -> context.getString(R.string.permission_nfc_permission)

            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> context.getString(R.string.permission_save_permissions)

            "com.android.alarm.permission.SET_ALARM" -> context.getString(R.string.permission_set_alarm_permission)
            Manifest.permission.READ_EXTERNAL_STORAGE -> context.getString(R.string.permission_save_permissions)
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS -> context.getString(R.string.permission_mount_unmount_filesystems_permission)
            Manifest.permission.ACCESS_COARSE_LOCATION -> context.getString(R.string.permission_location_permission)
            Manifest.permission.READ_PHONE_STATE -> context.getString(R.string.permission_read_phone_state_permission)
            Manifest.permission.SEND_SMS -> context.getString(R.string.permission_send_sms_permission)
            Manifest.permission.READ_MEDIA_IMAGES -> context.getString(R.string.permission_save_permissions)
            Manifest.permission.WRITE_CONTACTS -> context.getString(R.string.permission_write_contacts_permission)
            Manifest.permission.CAMERA -> context.getString(R.string.permission_camera_permissions)
            Manifest.permission.SET_WALLPAPER -> context.getString(R.string.permission_set_wallpaper_permission)
            Manifest.permission.WRITE_CALENDAR -> context.getString(R.string.permission_write_calendar_permission)
            Manifest.permission.WRITE_CALL_LOG -> context.getString(R.string.permission_write_call_log_permission)
            Manifest.permission.READ_MEDIA_AUDIO -> context.getString(R.string.permission_record_audio_permissions)
            Manifest.permission.READ_MEDIA_VIDEO -> context.getString(R.string.permission_save_permissions)
            Manifest.permission.SET_WALLPAPER_HINTS -> context.getString(R.string.permission_set_wallpaper_hints_permission)
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> context.getString(R.string.permission_save_permissions)
            Manifest.permission.VIBRATE -> context.getString(R.string.permission_vibrate_permission)

            Manifest.permission.REQUEST_INSTALL_PACKAGES -> context.getString(R.string.permission_request_install_packages_permission)
            Manifest.permission.RECORD_AUDIO -> context.getString(R.string.permission_recording_permission)
            Manifest.permission.READ_CONTACTS -> context.getString(R.string.permission_read_contacts_permission)
            else -> permission
        }
    }


    /**
     * Returns the base protection type of a permission, or -1 when it cannot be looked up.
     */
    fun getProtectionLevel(
        permission: String,
        context: Context
    ): Int {
        try {
            val permissionInfo = context.packageManager.getPermissionInfo(permission, 0)
            // From Android P the protection property already holds only the base type; older
            // versions mask away the flag bits, so a signature level carrying extra flags still
            // comes out as 2.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                permissionInfo.protection
            } else {
                permissionInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE
            }
        } catch (e: Exception) {
            // Any failure, such as a name unknown to the system, maps to -1, which
            // getAllGrantedPermissions then filters out.
            return -1
        }
    }


    /**
     * return 1 读取音频
     * return 2 读取媒体文件
     * return 3 无权限
     */
    fun hasSelfReadStoragePermissionsAudio(context: Context): Int {
        // Checks run in order and the first match wins, so audio and partial visual both granted
        // gives 1, not 2; READ_EXTERNAL_STORAGE is checked on every version as the last fallback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            1
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Reached on Android 14 or later when audio is not granted but user-selected media is,
            // so access covers only the items the user picked.
            2
        } else if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            1
        } else {
            // Returned when none of the three checked permissions is granted.
            3
        }
    }

    /**
     * Stores the list references as given, so later changes the caller makes to the mutable list
     * are visible through permissionDescriptionMap.
     */
    fun init(
        list: MutableList<PermissionDescription1>,
        deleteList: List<PermissionDescription1>,
        mediaImagePermission: Boolean = true,
        mediaVideoPermission: Boolean = false
    ) {
        PermissionHelper1.mediaImagePermission = mediaImagePermission
        PermissionHelper1.mediaVideoPermission = mediaVideoPermission
        permissionDescriptionMap = list
        deleteDescriptionMap = deleteList
    }

    /**
     * Replaces only the description list and leaves deleteDescriptionMap and both media flags as
     * they were.
     */
    fun init(
        list: MutableList<PermissionDescription1>
    ) {
        permissionDescriptionMap = list
    }

}
