/*
 * Builds user-facing descriptions of the app's own requested Android permissions and holds
 * process-wide permission settings in a singleton. getAllGrantedPermissions reads the manifest's
 * requested permissions and checks each one's grant state. It fills in a title and hint from
 * getDefaultTitle and getDefaultHint and a level from getProtectionLevel, then keeps only
 * permissions above normal level. The flags and description lists are shared mutable state set by
 * the init overloads, and a later init call overwrites what an earlier one set.
 * hasSelfReadStoragePermissionsAudio reduces media-read access to a three-value code that depends
 * on the SDK level.
 */
package com.ralbenex.accountservices.ui.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.bean.PermissionDescription

object PermissionHelper {

    var showLog: Boolean = true

    /**
     * The four-argument init defaults to true here, so calling it without this flag resets it to
     * true rather than keeping the current value.
     */
    var mediaImagePermission: Boolean = true

    /**
     * Same reset rule as mediaImagePermission, with a default of false.
     */
    var mediaVideoPermission: Boolean = false


    /**
     * init stores the list reference it is given, so this points at the caller's list rather than
     * the empty mutable list created here.
     */
    var permissionDescriptionMap: MutableList<PermissionDescription> = mutableListOf()

    /**
     * Only the four-argument init assigns this; the one-argument overload leaves it unchanged.
     */
    var deleteDescriptionMap: MutableList<PermissionDescription> = mutableListOf()


    /**
     * Returns an empty list when the manifest requests nothing, because requestedPermissions is
     * then null and the elvis fallback applies. The prefix filter drops custom permissions and any
     * name outside the "android.permission." namespace, so the SET_ALARM entries in the title and
     * hint maps are never reached from this method.
     */
    fun getAllGrantedPermissions(context: Context): List<PermissionDescription> {
        val pm = context.packageManager
        // GET_PERMISSIONS is required for requestedPermissions to be populated; without it that
        // field stays null and the result is always empty.
        val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        return packageInfo.requestedPermissions?.filter {
            it.startsWith("android.permission.")
        }?.map {
            // The raw int from checkSelfPermission is paired with the name and later passed as
            // isGranted. PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the field does
            // not hold a boolean.
            it to ContextCompat.checkSelfPermission(context, it)
        }?.map {
            PermissionDescription(it.first, state = it.second).also { description ->
                description.title = getDefaultTitle(it.first, context)
                description.hint = getDefaultHint(it.first, context)
                // The filter below keeps only levels greater than 0. For example, dangerous (1)
                // and signature (2) survive, while normal (0) and the -1 error value are removed.
                description.protectionLevel = getProtectionLevel(it.first, context)
            }
        }
            // Drop normal (0) and unresolvable (-1) permissions
            ?.filter { it.protectionLevel > 0 }?.toMutableList()
            ?: mutableListOf()
    }

    /**
     * Any exception returns -1 instead of propagating, including the NameNotFoundException thrown
     * for a name the system does not define. That keeps getAllGrantedPermissions running and lets
     * its filter discard the entry.
     */
    fun getProtectionLevel(permission: String, context: Context): Int {
        return try {
            val permissionInfo = context.packageManager.getPermissionInfo(permission, 0)
            // From API 28 the `protection` property gives the base level with flag bits masked
            // off. Earlier releases only expose protectionLevel, which can include flag bits, so
            // the base level is masked out of it and the later filter sees the same values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                permissionInfo.protection
            } else {
                permissionInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE
            }
        } catch (e: Exception) {
            -1
        }
    }


    /**
     * Several permissions share one hint string, such as the two location permissions and all
     * storage and media-image entries. Any unmapped name falls back to a generic
     * unknown-permission hint rather than an empty string.
     */
    fun getDefaultHint(permission: String, context: Context): String {
        return when (permission) {
            Manifest.permission.READ_CONTACTS -> context.getString(R.string.permission_read_contacts_permission_hint)
            Manifest.permission.POST_NOTIFICATIONS -> context.getString(R.string.permission_notification_permission_hint)
            Manifest.permission.ACCESS_FINE_LOCATION -> context.getString(R.string.permission_location_permission_hint)
            // READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO
            // and READ_MEDIA_VISUAL_USER_SELECTED all resolve to this same save hint.
            Manifest.permission.READ_EXTERNAL_STORAGE -> context.getString(R.string.permission_save_permissions_hint)
            Manifest.permission.CAMERA -> context.getString(R.string.permission_camera_permissions_hint)
            Manifest.permission.RECORD_AUDIO -> context.getString(R.string.permission_recording_permission_hint)
            Manifest.permission.READ_PHONE_STATE -> context.getString(R.string.permission_read_phone_state_permission_hint)
            "android.permission.ACCESS_COARSE_LOCATION" -> context.getString(R.string.permission_location_permission_hint)
            "android.permission.INSTALL_PACKAGES" -> context.getString(R.string.permission_install_packages_permission_hint)
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS" -> context.getString(R.string.permission_mount_unmount_filesystems_permission_hint)
            "android.permission.NFC" -> context.getString(R.string.permission_nfc_permission_hint)
            "android.permission.READ_CALENDAR" -> context.getString(R.string.permission_read_calendar_permission_hint)
            "android.permission.READ_SMS" -> context.getString(R.string.permission_read_sms_permission_hint)
            "android.permission.REQUEST_INSTALL_PACKAGES" -> context.getString(R.string.permission_request_install_packages_permission_hint)
            "android.permission.SEND_SMS" -> context.getString(R.string.permission_send_sms_permission_hint)
            "android.permission.SET_WALLPAPER" -> context.getString(R.string.permission_set_wallpaper_permission_hint)
            "android.permission.SET_WALLPAPER_HINTS" -> context.getString(R.string.permission_set_wallpaper_hints_permission_hint)
            "android.permission.SYSTEM_ALERT_WINDOW" -> context.getString(R.string.permission_system_alert_window_permission_hint)
            "android.permission.VIBRATE" -> context.getString(R.string.permission_vibrate_permission_hint)
            "android.permission.WRITE_CALENDAR" -> context.getString(R.string.permission_write_calendar_permission_hint)
            "android.permission.WRITE_CALL_LOG" -> context.getString(R.string.permission_write_call_log_permission_hint)
            "android.permission.WRITE_CONTACTS" -> context.getString(R.string.permission_write_contacts_permission_hint)

            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.WRITE_EXTERNAL_STORAGE"
                                                -> context.getString(R.string.permission_save_permissions_hint)

            "android.permission.READ_MEDIA_VIDEO"
                                                -> context.getString(R.string.permission_save_permissions_hint)

            "android.permission.READ_MEDIA_AUDIO"
                                                -> context.getString(R.string.permission_record_audio_permissions_hint)

            "com.android.alarm.permission.SET_ALARM" -> context.getString(R.string.permission_set_alarm_permission_hint)
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" -> context.getString(R.string.permission_save_permissions_hint)
            else                                -> context.getString(R.string.permission_unknown_permission_hint)
        }
    }

    /**
     * Mirrors getDefaultHint's mapping, but an unmapped name returns the permission string itself.
     * For example, "android.permission.BLUETOOTH_CONNECT" is shown verbatim as its title.
     */
    fun getDefaultTitle(permission: String, context: Context): String {
        return when (permission) {
            Manifest.permission.READ_CONTACTS -> context.getString(R.string.permission_read_contacts_permission)
            Manifest.permission.POST_NOTIFICATIONS -> context.getString(R.string.permission_notification_permission)
            Manifest.permission.ACCESS_FINE_LOCATION -> context.getString(R.string.permission_location_permission)
            Manifest.permission.READ_EXTERNAL_STORAGE -> context.getString(R.string.permission_save_permissions)
            Manifest.permission.CAMERA -> context.getString(R.string.permission_camera_permissions)
            Manifest.permission.RECORD_AUDIO -> context.getString(R.string.permission_recording_permission)
            Manifest.permission.READ_PHONE_STATE -> context.getString(R.string.permission_read_phone_state_permission)
            "android.permission.ACCESS_COARSE_LOCATION" -> context.getString(R.string.permission_location_permission)
            "android.permission.INSTALL_PACKAGES" -> context.getString(R.string.permission_install_packages_permission)
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS" -> context.getString(R.string.permission_mount_unmount_filesystems_permission)
            "android.permission.NFC" -> context.getString(R.string.permission_nfc_permission)
            "android.permission.READ_CALENDAR" -> context.getString(R.string.permission_read_calendar_permission)
            "android.permission.READ_SMS" -> context.getString(R.string.permission_read_sms_permission)
            "android.permission.REQUEST_INSTALL_PACKAGES" -> context.getString(R.string.permission_request_install_packages_permission)
            "android.permission.SEND_SMS" -> context.getString(R.string.permission_send_sms_permission)
            "android.permission.SET_WALLPAPER" -> context.getString(R.string.permission_set_wallpaper_permission)
            "android.permission.SET_WALLPAPER_HINTS" -> context.getString(R.string.permission_set_wallpaper_hints_permission)
            "android.permission.SYSTEM_ALERT_WINDOW" -> context.getString(R.string.permission_system_alert_window_permission)
            "android.permission.VIBRATE" -> context.getString(R.string.permission_vibrate_permission)
            "android.permission.WRITE_CALENDAR" -> context.getString(R.string.permission_write_calendar_permission)
            "android.permission.WRITE_CALL_LOG" -> context.getString(R.string.permission_write_call_log_permission)
            "android.permission.WRITE_CONTACTS" -> context.getString(R.string.permission_write_contacts_permission)

            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.WRITE_EXTERNAL_STORAGE"
                                                -> context.getString(R.string.permission_save_permissions)

            "android.permission.READ_MEDIA_VIDEO"
                                                -> context.getString(R.string.permission_save_permissions)

            "android.permission.READ_MEDIA_AUDIO"
                                                -> {
                // The block body returns the same value a single-expression branch would.
                context.getString(R.string.permission_record_audio_permissions)
            }

            "com.android.alarm.permission.SET_ALARM" -> context.getString(R.string.permission_set_alarm_permission)
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" -> context.getString(R.string.permission_save_permissions)
            else                                -> permission
        }
    }


    // 1: read access granted, 2: only user-selected media granted, 3: not granted
    fun hasSelfReadStoragePermissionsAudio(context: Context): Int {
        // Branches are tested in order and the first match wins. On API 30 both SDK checks fail,
        // so the result comes only from READ_EXTERNAL_STORAGE: 1 if granted, else 3. On API 34
        // with READ_MEDIA_AUDIO denied but READ_MEDIA_VISUAL_USER_SELECTED granted, the result is
        // 2. The READ_EXTERNAL_STORAGE check runs on every API level once the earlier branches
        // fail.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            1
        } else if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            2
        } else if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            1
        } else {
            3
        }
    }


    /**
     * Replaces all four settings at once. Flags the caller omits take their defaults rather than
     * keeping the current values.
     */
    fun init(
        permissionDescriptionMap: MutableList<PermissionDescription>,
        deletePermissionDescriptionMap: MutableList<PermissionDescription>,
        mediaImagePermission: Boolean = true,
        mediaVideoPermission: Boolean = false,
    ) {
        this.mediaImagePermission = mediaImagePermission
        this.mediaVideoPermission = mediaVideoPermission
        this.permissionDescriptionMap = permissionDescriptionMap
        this.deleteDescriptionMap = deletePermissionDescriptionMap
    }

    /**
     * Replaces only the main description list; both media flags and deleteDescriptionMap keep
     * whatever values they already have.
     */
    fun init(permissionDescriptionMap: MutableList<PermissionDescription>) {
        this.permissionDescriptionMap = permissionDescriptionMap

    }


}
