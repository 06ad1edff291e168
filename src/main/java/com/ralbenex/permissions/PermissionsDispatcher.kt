/*
 * Offers permission requests as extension functions on ComponentActivity and Fragment. Each
 * Fragment form resolves its host activity and reports a fixed failure value (false, 3, null or
 * onPermissionDenied) when there is none. Boolean requests build a PermissionsDialog as listener
 * and funnel into checkAndObtainPermissionIml. That function answers at once when the permissions
 * are already granted; otherwise it shows a top explanation, hands a rationale request to the
 * listener, or asks the system directly. System requests first record each permission in shared
 * preferences. requestPermissionsResult then uses that history with the system rationale flag to
 * pick granted, denied or never-ask-again. Storage helpers map image, video and audio to per-API
 * permission sets and report 1, 2 or 3; notification helpers fall back to the settings screen on
 * older systems.
 */
package com.ralbenex.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.content.edit
import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

private const val TAG = "PermissionsDispatcher"
/**
 * Preferences file recording which permissions have been requested at least once; keys are
 * permission names and values are true.
 */
private const val PERMISSION_REQUEST_HISTORY = "ralbenex_permission_request_history"

/**
 * Reads whether every permission was requested before, marks them all as requested, then asks the
 * system and reports (granted, requestedBefore). The history is written before the request, so it
 * counts even if no result comes back. Example: the first CAMERA request reports requestedBefore
 * false, and every later one reports true.
 */
internal fun requestMultiplePermissionsWithHistory(
    activity: ComponentActivity,
    vararg permissions: String,
    callback: (Boolean, Boolean) -> Unit,
) {
    val preferences = activity.getSharedPreferences(PERMISSION_REQUEST_HISTORY, Context.MODE_PRIVATE)
    // An empty array yields false, and a single never-requested permission makes the whole group
    // count as new.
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

/**
 * Turns one request result into exactly one listener call: granted, direct denial,
 * never-ask-again, or denial.
 */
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
        // On Android 14+, holding READ_MEDIA_VISUAL_USER_SELECTED after a denial means some media
        // was picked, so the permanent-refusal check is skipped.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            permission.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) &&
            PermissionUtils.hasSelfPermissions(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        ) {
            // Android 14+：用户选择"选择更多照片"选择权限
            Log.e(TAG, "requestPermissionsResult: READ_MEDIA_VISUAL_USER_SELECTED granted, skip neverAskAgain check")
            // True marks a direct callback, so PermissionsDialog reports false without showing
            // itself.
            listener.onPermissionDenied(true)
        } else {
            // This fresh value, read after the request, is what decides the route below, not the
            // shouldShowRequestPermissionRationale parameter.
            val shouldShow =
                PermissionUtils.shouldShowRequestPermissionRationale(activity, *permission)
            Log.e(
                TAG,
                "requestPermissionsResult: ${!shouldShow} $shouldShowRequestPermissionRationale  ${PermissionsRationale.firstRefusalShowDialog}"
            )

            if (shouldRouteToNeverAskAgain(wasRequestedBefore, shouldShow)) {
                listener.onNeverAskAgain()
            } else {
                // With firstRefusalShowDialog off, the denial is direct and is reported without a
                // dialog; with it on, PermissionsDialog may show again.
                listener.onPermissionDenied(!PermissionsRationale.firstRefusalShowDialog)
            }

        }

    }
}

/**
 * Treats a refusal as permanent only when the permissions were requested before and the system no
 * longer offers a rationale. Example: a first request that is denied gives (false, x), which is
 * false. A later request denied with don't-ask-again gives (true, false), which is true. A later
 * ordinary denial gives (true, true), which is false.
 */
fun shouldRouteToNeverAskAgain(
    wasRequestedBefore: Boolean,
    shouldShowRationaleAfterRequest: Boolean,
): Boolean {
    return wasRequestedBefore && !shouldShowRationaleAfterRequest
}

/**
 * Bundles the activity, listener and permissions of one request for PermissionRequestIml; the
 * activity is held weakly, so keeping this object does not keep the activity alive.
 */
class PermissionsDispatcher(
    act: ComponentActivity,
    listener: OnPermissionListener,
    vararg permission: String,
) {
    /**
     * Returns null once the activity has been collected, so every read has to handle null.
     */
    val activity: WeakReference<ComponentActivity>

    val listener: OnPermissionListener

    /**
     * Mutable, unlike the other two fields.
     */
    var permission: Array<out String>

    init {
        this.activity = WeakReference(act)
        this.listener = listener
        this.permission = permission
    }

    companion object {
        @JvmStatic
        fun Fragment.checkAndObtainAudioStoragePermission(
            isDirectShowRationales: Boolean = true,
            callback: (status: Int) -> Unit
        ) {
            // With no host activity the request cannot start, so status 3 (denied) is reported.
            val activity = this.activity
            if (activity == null) {
                callback(3)
                return
            }
            activity.checkAndObtainAudioStoragePermission(isDirectShowRationales, callback)
        }

        @JvmStatic
        fun ComponentActivity.checkAndObtainAudioStoragePermission(
            isDirectShowRationales: Boolean = true,
            callback: (status: Int) -> Unit
        ) {
            // Audio alone never takes the Android 14+ branch, which needs requestAudio to be
            // false. On API 33+ it asks for READ_MEDIA_AUDIO, and below that for external storage
            // reads.
            checkAndObtainStoragePermission(
                requestImage = false,
                requestVideo = false,
                requestAudio = true,
                statusIsUserSelectedIfContinueToApply = true,
                neverAskAgainDialogShow = true,
                deniedDialogShow = true,
                isDirectShowRationales = isDirectShowRationales,
                isShouldReadMediaLocation = false,
                callback = callback
            )
        }

        @JvmStatic
        fun ComponentActivity.checkAndObtainCameraPermission(
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // CAMERA comes first, then any extras, all asked for in one request through a
            // PermissionsDialog.
            checkAndObtainPermission(
                isDirectShowRationales,
                Manifest.permission.CAMERA,
                *otherPermission,
                callback = callback
            )
        }

        @JvmStatic
        fun Fragment.checkAndObtainCameraTakePhotoPermission(
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // Without a host activity, false is reported and nothing is requested.
            val activity = this.activity
            if (activity == null) {
                callback(false)
                return
            }

            activity.checkAndObtainCameraTakePhotoPermission(
                isDirectShowRationales,
                *otherPermission,
                callback = callback
            )
        }

        @JvmStatic
        fun ComponentActivity.checkAndObtainCameraTakePhotoPermission(
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // On Android 10+ this asks only for CAMERA and the extras; below that, storage read
            // and write join the same request.
            checkAndObtainWriteExternalStoragePermission(
                isDirectShowRationales,
                Manifest.permission.CAMERA,
                *otherPermission,
                callback = callback
            )
        }

        @JvmStatic
        fun Fragment.checkAndObtainCameraVideotapePermission(
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            val activity = this.activity
            if (activity == null) {
                callback(false)
                return
            }

            activity.checkAndObtainCameraVideotapePermission(
                isDirectShowRationales,
                *otherPermission,
                callback = callback
            )
        }

        @JvmStatic
        fun ComponentActivity.checkAndObtainCameraVideotapePermission(
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // Recording video asks for CAMERA and RECORD_AUDIO together, plus storage below
            // Android 10.
            checkAndObtainWriteExternalStoragePermission(
                isDirectShowRationales,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                *otherPermission,
                callback = callback
            )
        }

        /**
         * Unlike the activity form, this one defaults isDirectShowRationales to true. Unless the
         * top explanation is in use, the rationale dialog therefore opens before the system
         * prompt.
         */
        @JvmStatic
        fun Fragment.checkAndObtainImageStoragePermission(
            isDirectShowRationales: Boolean = true,
            statusIsUserSelectedIfContinueToApply: Boolean = true,
            neverAskAgainDialogShow: Boolean = true,
            deniedDialogShow: Boolean = true,
            isShouldReadMediaLocation: Boolean = false,
            callback: (status: Int) -> Unit
        ) {
            val activity = this.activity
            if (activity == null) {
                callback(3)
                return
            }
            activity.checkAndObtainStoragePermission(
                requestImage = true,
                requestVideo = false,
                requestAudio = false,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isDirectShowRationales = isDirectShowRationales,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = callback
            )
        }

        /**
         * Defaults isDirectShowRationales to false, so the rationale appears only when the system
         * flag asks for it.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainImageStoragePermission(
            isDirectShowRationales: Boolean = false,
            statusIsUserSelectedIfContinueToApply: Boolean = true,
            neverAskAgainDialogShow: Boolean = true,
            deniedDialogShow: Boolean = true,
            isShouldReadMediaLocation: Boolean = false,
            callback: (status: Int) -> Unit
        ) {
            checkAndObtainStoragePermission(
                requestImage = true,
                requestVideo = false,
                requestAudio = false,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isDirectShowRationales = isDirectShowRationales,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = callback
            )
        }

        /**
         * The image request of the system permission list: no media location, and the rationale
         * only when the system asks for one.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainImageStoragePermissionNew(
            isDirectShowRationales: Boolean = false,
            statusIsUserSelectedIfContinueToApply: Boolean = true,
            neverAskAgainDialogShow: Boolean = true,
            deniedDialogShow: Boolean = true,
            callback: (status: Int) -> Unit
        ) {
            // The fixed false is isShouldReadMediaLocation, so ACCESS_MEDIA_LOCATION is never
            // added.
            checkAndObtainImageStoragePermission(isDirectShowRationales, statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow, deniedDialogShow, false, callback)
        }

        /**
         * The video counterpart of checkAndObtainImageStoragePermissionNew.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainVideoStoragePermissionNew(
            isDirectShowRationales: Boolean = false,
            statusIsUserSelectedIfContinueToApply: Boolean = true,
            neverAskAgainDialogShow: Boolean = true,
            deniedDialogShow: Boolean = true,
            callback: (status: Int) -> Unit
        ) {
            checkAndObtainVideoStoragePermission(isDirectShowRationales, statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow, deniedDialogShow, false, callback)
        }

        /**
         * Reports 1, 2 or 3 like checkAndObtainStoragePermission, but always for images and video
         * together and without media location.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainImageVideoStoragePermission(
            isDirectShowRationales: Boolean = false,
            statusIsUserSelectedIfContinueToApply: Boolean = true,
            neverAskAgainDialogShow: Boolean = true,
            deniedDialogShow: Boolean = true,
            callback: (status: Int) -> Unit
        ) {
            // On Android 14+ the set always includes READ_MEDIA_VISUAL_USER_SELECTED alongside
            // images and video, and the status is read before anything is asked.
            if (Build.VERSION.SDK_INT >= 34) {
                val list = mutableListOf<String>()
                list.add(Manifest.permission.READ_MEDIA_IMAGES)
                list.add(Manifest.permission.READ_MEDIA_VIDEO)
                list.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                val permission = list.toTypedArray()
                val status: Int = PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this)
                Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $status")
                when (status) {
                    1 -> {
                        callback(1)
                    }

                    // Status 2 means only user-selected media is readable. The caller chooses
                    // between asking again for full access and taking 2 as the answer.
                    2 -> {
                        if (statusIsUserSelectedIfContinueToApply) {
                            Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $neverAskAgainDialogShow,  $deniedDialogShow");
                            checkAndObtainPermission(
                                isDirectShowRationales,
                                *permission,
                                listener = PermissionsDialog(
                                    this,
                                    neverAskAgainDialogShow,
                                    deniedDialogShow,
                                    *permission) {
                                    // The dialog's Boolean is ignored and the status is read
                                    // again, so a partial grant still reports 2 rather than a bare
                                    // true or false.
                                    callback(PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this))
                                })

                        } else {
                            callback(2)
                        }

                    }

                    // Status 3: the rationale is forced when isDirectShowRationales is set;
                    // otherwise it follows the system flag, which checkAndObtainPermission would
                    // also OR in.
                    3 -> {
                        checkAndObtainPermission(
                            if (isDirectShowRationales) true else PermissionUtils.shouldShowRequestPermissionRationale(
                                this, *permission),
                            *permission,
                            listener = PermissionsDialog(
                                this,
                                neverAskAgainDialogShow,
                                deniedDialogShow,
                                *permission) { granted ->
                                Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $granted")
                                callback(PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this))
                            })

                    }
                }
                return
            }
            // Android 13 has no partial access, so images and video are requested together and the
            // status is read back afterwards.
            if (Build.VERSION.SDK_INT >= 33) {
                val list = mutableListOf<String>()
                list.add(Manifest.permission.READ_MEDIA_IMAGES)
                list.add(Manifest.permission.READ_MEDIA_VIDEO)
                val permission = list.toTypedArray()
                checkAndObtainPermission(isDirectShowRationales, *permission,
                    callback = {
                        callback(PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this))
                    })
            } else {
                // Read access alone on SDK 29 and up (SDK_INT > 28); read plus write on 28 and
                // below.
                val permission =
                    if (Build.VERSION.SDK_INT > 28) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE) else arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                checkAndObtainPermission(isDirectShowRationales, *permission,
                    callback = {
                        callback(PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this))
                    })
            }
        }

        @JvmStatic
        fun Fragment.checkAndObtainManageExternalStoragePermission(
            isDirectShowRationales: Boolean = false,
            callback: (isGranted: Boolean) -> Unit
        ) {
            val activity = this.activity
            if (activity == null) {
                callback(false)
                return
            }
            activity.checkAndObtainManageExternalStoragePermission(isDirectShowRationales, callback)
        }

        @JvmStatic
        fun ComponentActivity.checkAndObtainManageExternalStoragePermission(
            isDirectShowRationales: Boolean = false,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // All-files access goes through PermissionsDialog straight to its rationale, with no
            // history or rationale check, and anything below Android 11 is treated as granted.
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    // 如果已授予权限，可以直接访问所有文件
                    callback(true)
                } else {
                    val dialog = PermissionsDialog(
                        this,
                        true,
                        true,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        callback = callback
                    )
                    // Calls the listener's no-argument hook first. The second call then stores a
                    // request for MANAGE_EXTERNAL_STORAGE and shows the dialog, whose confirm
                    // proceeds with that request.
                    dialog.onShowRationales()
                    dialog.onShowRationales(
                        PermissionRequestIml(
                            PermissionsDispatcher(
                                this,
                                dialog,
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            )
                        )
                    )
                }
                return
            }

            // The permission this function checks only exists from Android 11, so older systems
            // report success without asking.
            callback(true)
            return
        }

        /**
         * Reports true when notifications are allowed, the request result on Android 13+, and null
         * without a host activity or when only the settings screen can be opened, since the
         * outcome is then unknown.
         */
        fun Fragment.checkAndObtainNotificationPermission(
            showAlertDialog: Boolean = true,
            textList: MutableList<String> = mutableListOf(),
            callback: (isGranted: Boolean?) -> Unit,
        ) {

            val activity = this.activity
            if (activity == null) {
                callback(null)
                return
            }

            if (PermissionUtils.hasSelfPermissions(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                callback(true)
                return
            }

            // Android 13+ uses the runtime prompt without forcing a rationale first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkAndObtainPermission(
                    false,
                    Manifest.permission.POST_NOTIFICATIONS,
                    callback = { isSuccess -> callback(isSuccess) })
            } else {
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    callback(true)
                    return
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    // textList overrides the title, message, positive and negative labels by
                    // index. A shorter list keeps the defaults for the rest; for example, a single
                    // entry changes only the title.
                    if (showAlertDialog) {
                        AlertDialog.Builder(activity)
                            .setTitle(textList.getOrNull(0) ?: "需要通知权限")
                            .setMessage(textList.getOrNull(1) ?: "为了及时收到重要通知，请允许通知权限。")
                            .setPositiveButton(textList.getOrNull(2) ?: "确定") { _, _ ->
                                startActivity(intent)
                            }
                            .setNegativeButton(textList.getOrNull(3) ?: "取消", null)
                            .show()
                    } else {
                        startActivity(intent)
                    }
                    // Reported right away, before the user acts in the dialog or in settings.
                    callback(null)
                } else {
                    // The settings action used above needs Android 8, so older systems report
                    // true.
                    callback(true)
                }

            }
        }

        /**
         * Same flow as the fragment form, but the first check uses hasNotificationPermission,
         * which picks by API level between the runtime permission and the enabled flag.
         */
        fun ComponentActivity.checkAndObtainNotificationPermission(
            showAlertDialog: Boolean = true,
            textList: MutableList<String> = mutableListOf(),
            callback: (isGranted: Boolean?) -> Unit,
        ) {
            if (hasNotificationPermission(this)) {
                callback(true)
                return
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkAndObtainPermission(
                    false,
                    Manifest.permission.POST_NOTIFICATIONS,
                    callback = { isSuccess -> callback(isSuccess) })
            } else {
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    callback(true)
                    return
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    if (showAlertDialog) {
                        AlertDialog.Builder(this)
                            .setTitle(textList.getOrNull(0) ?: "需要通知权限")
                            .setMessage(textList.getOrNull(1) ?: "为了及时收到重要通知，请允许通知权限。")
                            .setPositiveButton(textList.getOrNull(2) ?: "确定") { _, _ ->
                                startActivity(intent)
                            }
                            .setNegativeButton(textList.getOrNull(3) ?: "取消", null)
                            .show()
                    } else {
                        startActivity(intent)
                    }
                    callback(null)

                } else {
                    callback(true)
                }

            }
        }


        /**
         * POST_NOTIFICATIONS is a runtime permission only from Android 13; earlier, the app's
         * notifications-enabled switch is the answer.
         */
        fun hasNotificationPermission(activity: ComponentActivity): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.hasSelfPermissions(activity, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
            }
        }

        /**
         * Does nothing below Android 8.
         */
        fun goToActionAppNotificationSettings(activity: ComponentActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                activity.startActivity(intent)
            }
        }


        /**
         * Defaults isDirectShowRationales to true, unlike the activity form, and reports false
         * without a host activity.
         */
        @JvmStatic
        fun Fragment.checkAndObtainPermission(
            isDirectShowRationales: Boolean = true,
            vararg permission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            val activity = this.activity
            if (activity == null) {
                callback(false)
                return
            }
            activity.checkAndObtainPermission(isDirectShowRationales, *permission, callback = callback)
        }

        @JvmStatic
        fun ComponentActivity.checkAndObtainPermission(
            isDirectShowRationales: Boolean = false,
            vararg permission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // A set that is already granted returns true without creating a dialog.
            if (PermissionUtils.hasSelfPermissions(this, *permission)) {
                callback(true)
            } else {
                // Both dialog flags are true, so an ordinary or a permanent refusal shows the
                // dialog again before reporting.
                checkAndObtainPermission(
                    isDirectShowRationales,
                    *permission,
                    listener = PermissionsDialog(
                        this,
                        true,
                        true,
                        *permission,
                        callback = callback
                    )
                )
            }
        }

        @JvmStatic
        fun Fragment.checkAndObtainPermission(
            isDirectShowRationales: Boolean = false,
            vararg permission: String,
            listener: OnPermissionListener
        ) {
            val activity = this.activity
            if (activity == null) {
                // Calls onPermissionDenied with the listener's default argument for the direct
                // flag.
                listener.onPermissionDenied()
                return
            }

            activity.checkAndObtainPermission(isDirectShowRationales, *permission, listener = listener)
        }

        @JvmStatic
        fun ComponentActivity.checkAndObtainPermission(
            isDirectShowRationales: Boolean = false,
            vararg permission: String,
            listener: OnPermissionListener
        ) {
            // The rationale is shown if the caller forces it or the system asks for it for these
            // permissions.
            checkAndObtainPermissionIml(isDirectShowRationales || PermissionUtils.shouldShowRequestPermissionRationale(this, *permission), *permission,
                listener = listener)
        }

        /**
         * Core request step, checked in order. A granted set ends at once. The top explanation,
         * when enabled, replaces the rationale step and stays up until the system answers.
         * Otherwise a set rationale flag hands a resumable PermissionRequestIml to the listener.
         * Only after that is the system asked directly.
         */
        internal fun ComponentActivity.checkAndObtainPermissionIml(
            shouldShowRequestPermissionRationale: Boolean,
            vararg permission: String,
            listener: OnPermissionListener,
            firstEnter: Boolean = true,
        ) {
            if (PermissionUtils.hasSelfPermissions(this, *permission)) {
                listener.onPermissionGranted()
                return
            }

            if (PermissionsRationale.isUseSyncTopExplain) {
                val permissionTopDialog = PermissionTopDialog(this, *permission)
                // Shown with the configured delay and dismissed in the result callback before the
                // result is routed.
                permissionTopDialog.show(PermissionsRationale.syncTopDialogDelayTime)
                requestMultiplePermissionsWithHistory(this, *permission) { requestAll, history ->
                    permissionTopDialog.dismiss()
                    requestPermissionsResult(requestAll, shouldShowRequestPermissionRationale, history, this, listener, *permission)
                }
                return
            }

            if (shouldShowRequestPermissionRationale) {
                // The listener decides when to continue; PermissionsDialog does so on confirm
                // through the request's proceed.
                listener.onShowRationales(PermissionRequestIml(PermissionsDispatcher(this, listener, *permission)))
                return
            }

            requestMultiplePermissionsWithHistory(this, *permission) { requestAll, history ->
                requestPermissionsResult(requestAll, shouldShowRequestPermissionRationale, history, this, listener, *permission)
            }
        }

        /**
         * Reports a status to [callback]: 1 when all requested media is accessible,
         * 2 when only user-selected media is accessible (Android 14+), 3 when denied.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainStoragePermission(
            requestImage: Boolean,
            requestVideo: Boolean,
            requestAudio: Boolean,
            statusIsUserSelectedIfContinueToApply: Boolean,
            neverAskAgainDialogShow: Boolean,
            deniedDialogShow: Boolean,
            isDirectShowRationales: Boolean = false,
            isShouldReadMediaLocation: Boolean,
            callback: (status: Int) -> Unit
        ) {
            // When no media type is requested there is nothing to ask for, and this is reported as
            // full access (1).
            if (!requestImage && !requestVideo && !requestAudio) {
                callback(1)
                return
            }
            // Taken only without audio. Image plus audio on Android 14+ falls to the Android 13
            // branch, which does not include READ_MEDIA_VISUAL_USER_SELECTED.
            if (Build.VERSION.SDK_INT >= 34 && !requestAudio) {
                val list = mutableListOf<String>()
                if (requestImage) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                if (requestVideo) {
                    list.add(Manifest.permission.READ_MEDIA_VIDEO)
                }
                // Example: requestImage alone gives [READ_MEDIA_IMAGES,
                // READ_MEDIA_VISUAL_USER_SELECTED].
                list.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

                // ACCESS_MEDIA_LOCATION is added only when asked for and not yet held, so a held
                // one never widens the request.
                if (isShouldReadMediaLocation) {
                    //判断是否有权限访问媒体的地理位置信息。
                    if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_MEDIA_LOCATION)) {
                        // 申请权限
                        list.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    }
                }
                val permission = list.toTypedArray()
                // Status is read before any request and covers image and video only; status 1 ends
                // without a prompt.
                val status: Int = PermissionUtils.hasSelfReadStoragePermissions(this, requestImage, requestVideo)

                Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $status")
                when (status) {
                    1 -> {
                        callback(1)
                    }

                    2 -> {
                        if (statusIsUserSelectedIfContinueToApply) {
                            Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $neverAskAgainDialogShow,  $deniedDialogShow")
                            checkAndObtainPermission(
                                isDirectShowRationales,
                                *permission,
                                listener = PermissionsDialog(
                                    this,
                                    neverAskAgainDialogShow,
                                    deniedDialogShow,
                                    *permission) {
                                    // Re-reads the status for the same media types instead of
                                    // trusting the dialog's Boolean.
                                    callback(PermissionUtils.hasSelfReadStoragePermissions(this, requestImage, requestVideo))
                                })
                        } else {
                            callback(2)
                        }
                    }

                    // Denied: the rationale is forced when isDirectShowRationales is set, and
                    // otherwise follows the system flag.
                    3 -> {
                        checkAndObtainPermission(
                            if (isDirectShowRationales) true else PermissionUtils.shouldShowRequestPermissionRationale(
                                this, *permission),
                            *permission,
                            listener = PermissionsDialog(
                                this,
                                neverAskAgainDialogShow,
                                deniedDialogShow,
                                *permission) { granted ->
                                Log.e("PermissionsDispatcher", "checkAndObtainStoragePermission: $granted")
                                callback(PermissionUtils.hasSelfReadStoragePermissions(this, requestImage, requestVideo))
                            })

                    }
                }
            } else if (Build.VERSION.SDK_INT >= 33) {
                // Android 13, or 14+ with audio: one runtime permission per requested type, plus
                // media location when asked for and missing.
                val list = mutableListOf<String>()
                if (requestImage) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                if (requestVideo) {
                    list.add(Manifest.permission.READ_MEDIA_VIDEO)
                }
                if (requestAudio) {
                    list.add(Manifest.permission.READ_MEDIA_AUDIO)
                }

                if (isShouldReadMediaLocation) {
                    //判断是否有权限访问媒体的地理位置信息。
                    if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_MEDIA_LOCATION)) {
                        // 申请权限
                        list.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    }
                }

                val permission = list.toTypedArray()
                checkAndObtainPermission(isDirectShowRationales, *permission,
                    callback = {
                        // Audio alone is reported by READ_MEDIA_AUDIO, as the audio check does.
                        callback(PermissionUtils.hasSelfReadStoragePermissions(this, requestImage, requestVideo, requestAudio))
                    })
            } else {
                // Below Android 13 the media types share one permission: external storage read,
                // plus write on SDK 28 and below, covers them all.
                val permission =
                    if (Build.VERSION.SDK_INT > 28) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE) else arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                checkAndObtainPermission(isDirectShowRationales, *permission,
                    callback = {
                        callback(PermissionUtils.hasSelfReadStoragePermissions(this, requestImage, requestVideo))
                    })
            }
        }


        /**
         * Reports 3 without a host activity; isShouldReadMediaLocation defaults to false here,
         * while the activity form needs it passed.
         */
        @JvmStatic
        fun Fragment.checkAndObtainStoragePermission(
            requestImage: Boolean,
            requestVideo: Boolean,
            requestAudio: Boolean,
            statusIsUserSelectedIfContinueToApply: Boolean,
            neverAskAgainDialogShow: Boolean,
            deniedDialogShow: Boolean,
            isDirectShowRationales: Boolean = false,
            isShouldReadMediaLocation: Boolean = false,
            callback: (status: Int) -> Unit
        ) {
            val activity = this.activity
            if (activity == null) {
                callback(3)
                return
            }
            activity.checkAndObtainStoragePermission(
                requestImage = requestImage,
                requestVideo = requestVideo,
                requestAudio = requestAudio,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isDirectShowRationales = isDirectShowRationales,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = callback
            )
        }

        /**
         * Video only. Like the other fragment storage forms, it defaults isDirectShowRationales to
         * true and reports 3 when detached.
         */
        @JvmStatic
        fun Fragment.checkAndObtainVideoStoragePermission(
            isDirectShowRationales: Boolean = true,
            statusIsUserSelectedIfContinueToApply: Boolean = true,
            neverAskAgainDialogShow: Boolean = true,
            deniedDialogShow: Boolean = true,
            isShouldReadMediaLocation: Boolean = false,
            callback: (status: Int) -> Unit
        ) {
            val activity = this.activity
            if (activity == null) {
                callback(3)
                return
            }
            activity.checkAndObtainStoragePermission(
                requestImage = false,
                requestVideo = true,
                requestAudio = false,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isDirectShowRationales = isDirectShowRationales,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = callback
            )
        }

        /**
         * This activity form also defaults isDirectShowRationales to true, unlike the image
         * activity form.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainVideoStoragePermission(
            isDirectShowRationales: Boolean = true,
            statusIsUserSelectedIfContinueToApply: Boolean = true,
            neverAskAgainDialogShow: Boolean = true,
            deniedDialogShow: Boolean = true,
            isShouldReadMediaLocation: Boolean = false,
            callback: (status: Int) -> Unit
        ) {
            checkAndObtainStoragePermission(
                requestImage = false,
                requestVideo = true,
                requestAudio = false,
                statusIsUserSelectedIfContinueToApply = statusIsUserSelectedIfContinueToApply,
                neverAskAgainDialogShow = neverAskAgainDialogShow,
                deniedDialogShow = deniedDialogShow,
                isDirectShowRationales = isDirectShowRationales,
                isShouldReadMediaLocation = isShouldReadMediaLocation,
                callback = callback
            )
        }

        /**
         * On Android 10+ no storage permission is added, so only otherPermission is asked for;
         * below that, read and write come first in the same request.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainWriteExternalStoragePermission(
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                checkAndObtainPermission(isDirectShowRationales, *otherPermission, callback = callback)
            } else {
                val permission =
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                checkAndObtainPermission(
                    isDirectShowRationales,
                    *permission,
                    *otherPermission,
                    callback = callback
                )
            }
        }

        @JvmStatic
        fun Fragment.checkAndObtainWriteExternalStoragePermission(
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // Without a host activity, false is reported and nothing is requested.
            val activity = this.activity
            if (activity == null) {
                callback(false)
                return
            }

            activity.checkAndObtainWriteExternalStoragePermission(
                isDirectShowRationales,
                *otherPermission,
                callback = callback
            )
        }

    }

}
