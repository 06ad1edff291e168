/*
 * Turns a list of requested Android permissions into a numbered, readable explanation of why each
 * still-missing one is needed. A shared companion map ties each permission string to a string
 * resource, and callers can replace entries through setPermissionsRationale before building text.
 * The companion also holds global, mutable dialog settings (layouts, texts, colors, delay), so a
 * change applies to every instance. An instance checks each permission it was given, skips granted
 * ones, looks up its text in the map and joins the results.
 */
package com.ralbenex.permissions

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.content.Context
import android.os.Build

/**
 * The permissions are kept in the order passed, and that order sets the numbering in getRationale.
 */
class PermissionsRationale(private val context: Context, private vararg val permissions: String) {

    companion object {
        // 首次被拒绝时是否展示弹框
        var firstRefusalShowDialog: Boolean = false

        // 是否开启正式权限拒绝提示前同步展示一层提示
        var isUseSyncTopExplain: Boolean = true

        // 同步权限申请前的弹框样式R.layout
        var layout_permissions_dialog_top = R.layout.bgls_dialog_permissions_top

        // 同步权限申请前的弹框文字颜色
        var syncTopDialogTextColor = 0

        // 同步权限申请前的弹框背景颜色
        var syncTopDialogBackgroundColor = 0

        // 同步权限申请前的弹框关闭的延迟时间
        var syncTopDialogDelayTime = 250L

        // 权限申请的弹框样式R.layout
        var layout_permissions_dialog = R.layout.bgls_dialog_permissions

        // 权限申请弹框标题
        var permission_title: Int = R.string.label_permission_title

        // 权限申请弹框正向按钮
        var permission_positive: Int = R.string.label_permission_positive

        // 权限申请弹框反向按钮
        var permission_negative: Int = R.string.label_permission_negative

        // 权限申请弹框设置去授权的按钮
        var permission_goto_setting: Int = R.string.label_permission_positive_setting


        /**
         * A later put for the same key replaces the earlier one, so READ_PHONE_STATE ends up with
         * the permission_read_phone_state hint rather than the usage description. The media and
         * notification entries exist only on API 33 and above, so on older devices those
         * permissions have no text and are left out of the rationale.
         */
        val hashMap = HashMap<String, Int>().apply {
            put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.label_permission_store_rw_usage_desc)
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.label_permission_store_w_usage_desc)
            put(Manifest.permission.CAMERA, R.string.label_permission_camera_usage_desc)
            put(Manifest.permission.READ_PHONE_STATE, R.string.label_permission_read_phone_state_usage_desc)
            put(Manifest.permission.RECORD_AUDIO, R.string.label_permission_record_audio_usage_desc)
            if (Build.VERSION.SDK_INT >= 33) {
                put(READ_MEDIA_IMAGES, R.string.label_permission_read_media_images_usage_desc)
                put(READ_MEDIA_VIDEO, R.string.label_permission_read_media_video_usage_desc)
                put(READ_MEDIA_AUDIO, R.string.label_permission_read_media_audio_usage_desc)
                put(POST_NOTIFICATIONS, R.string.label_permission_post_notifications_usage_desc)
            }
            // location
            put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_location_permission_hint)
            put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.permission_location_permission_hint)
            put(Manifest.permission.READ_CALENDAR, R.string.permission_read_calendar_permission_hint);
            put(Manifest.permission.WRITE_CALENDAR, R.string.permission_write_calendar_permission_hint);
            put(Manifest.permission.SET_ALARM, R.string.permission_set_alarm_permission_hint);
            put(Manifest.permission.SET_WALLPAPER, R.string.permission_set_wallpaper_permission_hint);
            put(Manifest.permission.SET_WALLPAPER_HINTS, R.string.permission_set_wallpaper_hints_permission_hint);
            put(Manifest.permission.VIBRATE, R.string.permission_vibrate_permission_hint);
            put(Manifest.permission.NFC, R.string.permission_nfc_permission_hint);
            put(Manifest.permission.INSTALL_PACKAGES, R.string.permission_install_packages_permission_hint)
            put(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, R.string.permission_mount_unmount_filesystems_permission_hint)
            put(Manifest.permission.SYSTEM_ALERT_WINDOW, R.string.permission_system_alert_window_permission_hint);
            put(Manifest.permission.READ_PHONE_STATE, R.string.permission_read_phone_state_permission_hint);
            put(Manifest.permission.WRITE_CONTACTS, R.string.permission_write_contacts_permission_hint);
            put(Manifest.permission.WRITE_CALL_LOG, R.string.permission_write_call_log_permission_hint);
            put(Manifest.permission.READ_CONTACTS, R.string.permission_read_contacts_permission_hint);
            put(Manifest.permission.READ_SMS, R.string.permission_read_sms_permission_hint);
            put(Manifest.permission.SEND_SMS, R.string.permission_send_sms_permission_hint);
            put(Manifest.permission.REQUEST_INSTALL_PACKAGES, R.string.permission_request_install_packages_permission_hint);
        }


        /**
         * Adds or replaces the text for one permission for all instances; passing 0 or a negative
         * id removes its line from the rationale, since getString only accepts positive ids.
         */
        fun setPermissionsRationale(permission: String, rationale: Int) {
            hashMap[permission] = rationale
        }
    }

    /**
     * Returns null for a permission with no map entry or a non-positive id, which getRationale
     * treats as nothing to show.
     */
    private fun getString(perms: String): String? {

        val integer = hashMap[perms]

        if (integer != null && integer > 0) {
            return context.getString(integer)
        }

        return null
    }

    private fun hasPermissions(vararg perms: String): Boolean {
        return PermissionUtils.hasSelfPermissions(context, *perms)
    }

    /**
     * Builds one line per missing permission that has text, numbered from 1 by the lines actually
     * written. For example, with CAMERA granted and RECORD_AUDIO, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE not granted, the result is "1.<audio text>\n2.<storage text>\n",
     * because the write line is dropped. Returns an empty string when everything is granted or
     * nothing has text.
     */
    fun getRationale(): String {
        val sb = StringBuilder()
        var index = 1
        // Holds whether READ_EXTERNAL_STORAGE was requested at all, granted or not, and drives the
        // WRITE_EXTERNAL_STORAGE skip below.
        val writeIndex = permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
        for (i in permissions.indices) {
            if (hasPermissions(permissions[i])) {
                continue
            }

            // 同时申请READ_EXTERNAL_STORAGE时，忽略WRITE_EXTERNAL_STORAGE权限文字展示。
            if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE && writeIndex) {
                continue
            }

            val permission = getString(permissions[i])
            if (permission != null) {
                sb.append(index).append(".").append(permission).append("\n")
                index++
            }
        }
        return sb.toString()
    }

}
