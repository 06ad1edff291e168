/*
 * Checks and requests Android runtime permissions, with storage handled separately for each API
 * level. The checks go through hasSelfPermissions: it skips permissions whose minimum level in
 * MIN_SDK_PERMISSIONS is above the running device, and on R and above it checks
 * MANAGE_EXTERNAL_STORAGE with isExternalStorageManager. The storage helpers build on those checks
 * and return a StoragePermissionStatus code. Requests use DisposableActivityResultLauncherWrapper,
 * which registers a contract under a random key on the activity's ActivityResultRegistry, launches
 * it once and unregisters once the result arrives. requestMultiplePermissions can chain a runtime
 * request into the all-files settings screen.
 */
package com.ralbenex.permissions

import android.Manifest
import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntDef
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.UUID

internal object PermissionUtils {
    /**
     * Returns true as soon as any permission needs a rationale and false for an empty list. Each
     * permission checked is logged.
     */
    @JvmSynthetic
    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String): Boolean {
        if (permissions.isEmpty()) {
            return false
        }
        for (permission in permissions) {
            val shouldShowRequestPermissionRationale=ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            Log.e("xj_test", "shouldShowRequestPermissionRationale: "+permission+" "+shouldShowRequestPermissionRationale )
            if (shouldShowRequestPermissionRationale) {
                return true
            }
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @JvmSynthetic
    fun shouldShowRequestPermissionRationale(fragment: Fragment, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true
            }
        }
        return false
    }

    @JvmSynthetic
    fun verifyPermissions(vararg grantResults: Int): Boolean {
        if (grantResults.isEmpty()) {
            return false
        }
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @SuppressLint("InlineApi")
    private val MIN_SDK_PERMISSIONS: MutableMap<String, Int> = HashMap<String, Int>(13)


    /**
     * Filled once, when the object is first initialised, before any method can read the map.
     */
    init {
        MIN_SDK_PERMISSIONS[Manifest.permission.ADD_VOICEMAIL] = 14
        MIN_SDK_PERMISSIONS[Manifest.permission.READ_CALL_LOG] = 16
        MIN_SDK_PERMISSIONS[Manifest.permission.READ_EXTERNAL_STORAGE] = 16
        MIN_SDK_PERMISSIONS[Manifest.permission.WRITE_CALL_LOG] = 16
        MIN_SDK_PERMISSIONS[Manifest.permission.BODY_SENSORS] = 20
        MIN_SDK_PERMISSIONS[Manifest.permission.SYSTEM_ALERT_WINDOW] = 23
        MIN_SDK_PERMISSIONS[Manifest.permission.WRITE_SETTINGS] = 23
        MIN_SDK_PERMISSIONS[Manifest.permission.READ_PHONE_NUMBERS] = 26
        MIN_SDK_PERMISSIONS[Manifest.permission.ANSWER_PHONE_CALLS] = 26
        MIN_SDK_PERMISSIONS[Manifest.permission.ACCEPT_HANDOVER] = 28
        MIN_SDK_PERMISSIONS[Manifest.permission.ACCESS_MEDIA_LOCATION] = 29
        MIN_SDK_PERMISSIONS[Manifest.permission.ACCESS_BACKGROUND_LOCATION] = 29
        //android13
        MIN_SDK_PERMISSIONS[Manifest.permission.READ_MEDIA_IMAGES] = 33
        MIN_SDK_PERMISSIONS[Manifest.permission.READ_MEDIA_VIDEO] = 33
    }

    @JvmSynthetic
    fun isPermissionDeniedAndNeverAskAgain(activity: Activity, permission: String): Boolean {
        // True when the permission is denied and no rationale is called for. This also holds
        // before the permission has ever been requested, so the two states look the same here.
        return ContextCompat.checkSelfPermission(activity, permission) == PERMISSION_DENIED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * 例如，用户没有为某些权限同意请求，也不想再次询问它，我们需要有一些UI警告
     * 为了确保我们的权限早已不被授予，我们使用了通常所说的行动嗅探
     * @param context
     * @param permission
     * @return
     */
    @JvmSynthetic
    private fun hasSelfPermission(context: Context, permission: String): Boolean {
        // Logs the raw check result before the guarded check below, so checkSelfPermission runs
        // twice.
        Log.e("xj_test", "hasSelfPermission:" + permission + "  " + ContextCompat.checkSelfPermission(context, permission))
        var result: Boolean
        // A RuntimeException from the check is treated as not granted instead of being passed to
        // the caller.
        try {
            val permissionResult = ContextCompat.checkSelfPermission(context, permission)
            result = if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                false
            } else {
                true
            }
        } catch (e: RuntimeException) {
            return false
        }

        return result
    }

    //判断单个权限是否已授予
    private fun hasReadStoragePermission(context: Context, s: String): Boolean {
        // Plain check with no exception handling, unlike hasSelfPermission.
        return (ContextCompat.checkSelfPermission(context, s) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * 检测是否缺少该权限
     * @param permission
     * @return
     */
    private fun permissionExists(permission: String): Boolean {
        // Check if the permission could potentially be missing on this device
        val minVersion = MIN_SDK_PERMISSIONS[permission]
        // If null was returned from the above call, there is no need for a device API level check for the permission;
        // otherwise, we check if its minimum API level requirement is met
        return if (minVersion == null) true else Build.VERSION.SDK_INT >= minVersion
    }

    /**
     * 检测是否所有的权限都已经授权
     * @param context
     * @param permissions
     * @return
     */
    fun hasSelfPermissions(context: Context, vararg permissions: String): Boolean {
        // An empty list returns true. On API 32, [CAMERA, READ_MEDIA_IMAGES] skips
        // READ_MEDIA_IMAGES (minimum 33), so only CAMERA decides the result.
        for (permission in permissions) {
            // On R and above, a MANAGE_EXTERNAL_STORAGE entry is checked with
            // isExternalStorageManager(). The permissions after it in the list are still checked.
            // Below R it goes through the normal runtime check.
            if (permission == MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    return false
                }
                continue
            }
            // A permission that does not exist on this API level counts as satisfied and never
            // fails the check.
            if (permissionExists(permission) && !hasSelfPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 检测音频数据读取的权限判定
     * @param context
     * @return true 以获取权限  false 未获取权限
     */
    @JvmSynthetic
    fun hasAudioStoragePermissions(context: Context): Boolean {
        // API 33 and above needs READ_MEDIA_AUDIO, 29–32 need READ_EXTERNAL_STORAGE, and 28 and
        // below also need WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasSelfPermissions(context, Manifest.permission.READ_MEDIA_AUDIO)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            hasSelfPermissions(context, READ_EXTERNAL_STORAGE)
        } else {
            hasSelfPermissions(context, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 检查存储权限是否分配
     * @param context{@link Context} 上下文
     * @return
     */
    @JvmSynthetic
    fun hasStoragePermissions(context: Context): Boolean {
        // Same tiers as the audio check, except that on 33 and above both image and video
        // permissions are needed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasSelfPermissions(context, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        }else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            hasSelfPermissions(context, READ_EXTERNAL_STORAGE)
        } else {
            hasSelfPermissions(context, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 检查图片读取权限是否分配
     * @param context{@link Context} 上下文
     * @return
     */
    @JvmSynthetic
    fun hasSelfReadStoragePermissionsImage(context: Context): Int {
        // On 33 and above, a full READ_MEDIA_IMAGES grant gives 1. Failing that, a partial
        // selection on 34 and above gives 2, and READ_EXTERNAL_STORAGE is the last fallback,
        // giving 1 or 3.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    StoragePermissionStatus.STORAGE_GRANTED
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                        StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
                    } else {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            StoragePermissionStatus.STORAGE_GRANTED
                        } else {
                            StoragePermissionStatus.STORAGE_DENIED
                        }
                    }
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                    StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        StoragePermissionStatus.STORAGE_GRANTED
                    } else {
                        StoragePermissionStatus.STORAGE_DENIED
                    }
                }
            }

            // Below 33, only READ_EXTERNAL_STORAGE decides, so the result is 1 or 3, never 2.
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                StoragePermissionStatus.STORAGE_GRANTED
            }

            else -> {
                StoragePermissionStatus.STORAGE_DENIED
            }
        }

    }

    /**
     * The storage status of a request for image, video and audio: audio alone is read as the audio
     * check reads it (1 or 3); anything else as the image/video check below.
     */
    @JvmSynthetic
    fun hasSelfReadStoragePermissions(context: Context, checkImage: Boolean, checkVideo: Boolean, checkAudio: Boolean): Int {
        // A request with all three flags false goes to the image/video overload with both flags
        // false. There, no media permission can match, so only the later checks decide.
        return if (checkAudio && !checkImage && !checkVideo) {
            if (hasAudioStoragePermissions(context)) StoragePermissionStatus.STORAGE_GRANTED else StoragePermissionStatus.STORAGE_DENIED
        } else {
            hasSelfReadStoragePermissions(context, checkImage, checkVideo)
        }
    }

    /**
     * 检查图片/视频读取权限是否分配
     * @param context{@link Context} 上下文
     * @param checkImage 是否是检查图片权限
     * @param checkVideo 是否是检查视频权限
     * @note 两个参数同时为 true 表示都包含，
     * @return
     */
    @JvmSynthetic
    fun hasSelfReadStoragePermissions(context: Context, checkImage: Boolean, checkVideo: Boolean): Int {
        // Checks run in a fixed order: a full media grant, then a partial selection (34 and
        // above), then READ_EXTERNAL_STORAGE on every level.
        val more34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        val more33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if (more33) {
            val hasReadImage = hasReadStoragePermission(context, Manifest.permission.READ_MEDIA_IMAGES)
            val hasReadVideo = hasReadStoragePermission(context, Manifest.permission.READ_MEDIA_VIDEO)
            val matchAll = checkVideo && checkImage
            // With images granted and video denied, checkImage=true and checkVideo=false gives
            // granted. Both flags true need both permissions, and both false give false.
            val hasGranted: Boolean = if (matchAll) hasReadImage && hasReadVideo else if (checkImage) hasReadImage else if (checkVideo) hasReadVideo else false
            if (hasGranted) {
                return StoragePermissionStatus.STORAGE_GRANTED
            }
        }

        // Code 2 is returned only on 34 and above, and only when the full media grant above did
        // not match.
        if (more34) {
            val isReadVisualUserSelectedGranted = hasReadStoragePermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            if (isReadVisualUserSelectedGranted) {
                //此模式下get到数据可能不是期望的全部数据，需要引导用户更改
                return StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
            }
        }

        // Reached on every level when nothing above matched. Below 33 it is the only check.
        return if (hasReadStoragePermission(context, READ_EXTERNAL_STORAGE)) {
            StoragePermissionStatus.STORAGE_GRANTED
        } else StoragePermissionStatus.STORAGE_DENIED
    }

    /**
     * 检查视频读取权限是否分配
     * @param context{@link Context} 上下文
     * @return
     */
    @JvmSynthetic
    fun hasSelfReadStoragePermissionsVideo(context: Context): Int {
        // Same decision order as the image check, using READ_MEDIA_VIDEO.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                    StoragePermissionStatus.STORAGE_GRANTED
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                        StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
                    } else {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            StoragePermissionStatus.STORAGE_GRANTED
                        } else {
                            StoragePermissionStatus.STORAGE_DENIED
                        }
                    }
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                    StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        StoragePermissionStatus.STORAGE_GRANTED
                    } else {
                        StoragePermissionStatus.STORAGE_DENIED
                    }
                }
            }

            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                StoragePermissionStatus.STORAGE_GRANTED
            }

            else -> {
                StoragePermissionStatus.STORAGE_DENIED
            }
        }

    }

    /**
     * Both 1 gives 1. If only one is 1, the other's code is returned (image 1, video 2 gives 2).
     * Otherwise any 2 gives 2, else 3.
     */
    fun hasSelfReadStoragePermissionsImageVideo(context: Context): Int {
        val imagePer = hasSelfReadStoragePermissionsImage(context)
        val videoPer = hasSelfReadStoragePermissionsVideo(context)
        return if (imagePer == StoragePermissionStatus.STORAGE_GRANTED && videoPer == StoragePermissionStatus.STORAGE_GRANTED) {
            StoragePermissionStatus.STORAGE_GRANTED
        } else if (imagePer == StoragePermissionStatus.STORAGE_GRANTED) {
            videoPer
        } else if (videoPer == StoragePermissionStatus.STORAGE_GRANTED) {
            imagePer
        } else if (imagePer == StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED || videoPer == StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED) {
            StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED
        } else {
            StoragePermissionStatus.STORAGE_DENIED
        }

    }

    @JvmSynthetic
    internal fun requestMultiplePermissions(activity: ComponentActivity, vararg permissions: String, callback: (Boolean) -> Unit) {
        // A lone MANAGE_EXTERNAL_STORAGE is sent to the settings screen. If it is mixed with other
        // permissions, the others go through the normal runtime request, and once all of them are
        // granted, it goes to the settings screen.
        if (permissions.size == 1 && (permissions[0] == MANAGE_EXTERNAL_STORAGE)) {
            requestManageExternalStoragePermission(activity, callback)
        } else {
            // The runtime request must not contain MANAGE_EXTERNAL_STORAGE, so it is removed here
            // and handled through the settings screen instead.
            val runtimePermissions = permissions.filter { it != MANAGE_EXTERNAL_STORAGE }
            // This check covers the full list, MANAGE_EXTERNAL_STORAGE included, so if everything
            // is already held the callback gets true without showing any UI.
            if (hasSelfPermissions(activity, *permissions)) {
                callback(true)
            } else {
                // A new contract and launcher are created for each call. Each registration is
                // one-shot and unregisters itself when the result arrives.
                ActivityResultContracts.RequestMultiplePermissions().apply {
                    DisposableActivityResultLauncherWrapper(this).apply {
                        register(activity.activityResultRegistry) { stringBooleanMap ->
                            Log.e("xj_test", "requestMultiplePermissions: stringBooleanMap " + stringBooleanMap.values)
                            // 全部授予才算成功
                            val granted = stringBooleanMap.isNotEmpty() && stringBooleanMap.values.all { it }
                            // A smaller runtime list means MANAGE_EXTERNAL_STORAGE was part of the
                            // request. Only when all runtime permissions were granted does it go
                            // on to the settings screen.
                            if (granted && runtimePermissions.size < permissions.size) {
                                requestManageExternalStoragePermission(activity, callback)
                            } else {
                                callback(granted)
                            }
                        }
                        // Must follow register(), because launch uses the launcher that register()
                        // creates.
                        launch(runtimePermissions.toTypedArray())
                    }
                }
            }
        }
    }

    @JvmSynthetic
    internal fun requestManageExternalStoragePermission(activity: ComponentActivity, callback: (Boolean) -> Unit) {
        // If all-files access is already held, the callback gets true and no settings screen
        // opens.
        if (hasSelfPermissions(activity, MANAGE_EXTERNAL_STORAGE)) {
            callback(true)
        } else {
            Log.e("xj_test", "requestMultiplePermissions: ")
            // Below R nothing is launched, and the callback reports false on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Launched with Unit. The contract's output is ignored, and the state is checked
                // again when the user returns.
                RequestManageExternalStoragePermissionSetting().apply {
                    DisposableActivityResultLauncherWrapper(this).apply {
                        register(activity.activityResultRegistry) {
                            // Reports a fresh hasSelfPermissions check, so the callback reflects
                            // the state after the user returns from settings.
                            callback(hasSelfPermissions(activity, MANAGE_EXTERNAL_STORAGE))
                        }
                        launch(Unit)
                    }
                }
            } else {
                callback(false)
            }
        }

    }

    /**
     * Limits the Int codes returned by the storage checks to 1 (granted), 2 (partial selection)
     * and 3 (denied). With source retention it is checked only by lint.
     */
    @IntDef(value = [StoragePermissionStatus.STORAGE_GRANTED, StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED, StoragePermissionStatus.STORAGE_DENIED])
    @Retention(AnnotationRetention.SOURCE)
    annotation class StoragePermissionStatus {
        companion object {
            const val STORAGE_GRANTED = 1
            const val STORAGE_READ_MEDIA_VISUAL_USER_SELECTED = 2
            const val STORAGE_DENIED = 3
        }
    }

    @JvmSynthetic
    internal fun goToPermissionsSetting(activity: ComponentActivity, vararg permissions: String, callback: (Boolean) -> Unit) {
        // The all-files screen opens only for a lone MANAGE_EXTERNAL_STORAGE on R and above. Every
        // other case opens RequestPermissionsSetting.
        val requestPermission: ActivityResultContract<Unit, Unit> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (permissions.size == 1 && (permissions[0] == MANAGE_EXTERNAL_STORAGE)) {
                RequestManageExternalStoragePermissionSetting()
            } else {
                RequestPermissionsSetting()
            }
        } else {
            RequestPermissionsSetting()
        }
        DisposableActivityResultLauncherWrapper(requestPermission).apply {
            register(activity.activityResultRegistry) {
                // The callback gets a fresh check of every permission passed in. For example,
                // [CAMERA, MANAGE_EXTERNAL_STORAGE] on R opens the general settings and reports
                // true only if both are held afterward.
                callback(hasSelfPermissions(activity, *permissions))
            }
            launch(Unit)
        }
    }



    /**
     * Launches the given Intent unchanged. The result is true only for RESULT_OK; any other code,
     * including a cancel, gives false.
     */
    class RequestPermissionContract : ActivityResultContract<Intent, Boolean>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }




    /**
     * A one-shot launcher: it delegates to a registry launcher and unregisters after the first
     * result, so repeated requests do not leave registrations behind.
     */
    class DisposableActivityResultLauncherWrapper<T, O>(override val contract: ActivityResultContract<T, O>) : ActivityResultLauncher<T>() {

        /**
         * Set by register(). Calling launch or unregister before that throws because the property
         * is not initialised.
         */
        private lateinit var base: ActivityResultLauncher<T>
        override fun launch(input: T) {
            base.launch(input)
        }

        fun register(registry: ActivityResultRegistry, callback: ActivityResultCallback<O>) {
            // A random UUID key keeps separate one-shot requests from colliding in the same
            // registry.
            val key: String = UUID.randomUUID().toString()
            this.register(key, registry, callback)
        }

        fun register(key: String, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>) {
            // 收到结果后立即注销，只使用一次
            this.base = registry.register(key, this.contract) {
                callback.onActivityResult(it)
                // Unregisters right after delivering the result, so each registration handles at
                // most one result and then frees its key.
                this.unregister()
            }
        }

        override fun unregister() {
            // Delegates to the registry launcher, which removes this key's registration.
            this.base.unregister()
        }

        override fun launch(input: T, options: ActivityOptionsCompat?) {
            // The options overload also delegates directly to the registry launcher.
            this.base.launch(input, options)
        }
    }

}
