/*
 * Shows a screen that lists app permissions, each with a title, a hint and a status, and lets the
 * user request a denied permission or open the system app-details page. onCreate builds the list
 * once in initData. It starts from PermissionHelper1's descriptions plus the granted permissions,
 * drops storage and media entries by API level, recomputes the media states, removes the hidden
 * entries, and stores the result in the observable treeMap1 that Home draws. Tapping a row calls
 * getPermission for a denied item and openAppDetails otherwise. Permission-request callbacks and
 * every onResume after the first call refreshStatus, which swaps in a new list so Compose redraws.
 */
package com.ralbenex.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils

/**
 * 权限管理
 */
class PermissionActivity1 : ComponentActivity() {

    /**
     * Set so the first onResume, which follows onCreate, is skipped, because initData has just
     * computed every state.
     */
    private var isFirst = true
    /**
     * Compose tracks assignments to this property, not changes inside the list or its items. To
     * redraw, the code must assign a whole new list, as refreshStatus does.
     */
    private var treeMap1 by mutableStateOf<MutableList<PermissionDescription1>>(mutableListOf())

    override fun onResume() {
        super.onResume()
        // Later resumes, for example on returning from the system settings page, re-read the
        // states because the user may have changed them outside the app.
        if (isFirst) {
            isFirst = false
            return
        }
        refreshStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 透明状态栏
        enableEdgeToEdge()

        // initData must run before setContent, since Home reads treeMap1 as its default list.
        initData()
        treeMap1.forEach {
            // Only PERMISSION_GRANTED logs as granted here, while the on-screen label also treats
            // a state of 1 as enabled.
            loge(it.title + " : " + (if (it.state == PackageManager.PERMISSION_GRANTED) "已授权" else "未授权"))
        }

        setContent {
            Home()
        }
    }

    private fun initData() {
        // The list from permissionDescriptionMap is edited in place by the adds and removals
        // below. treeMap1 only gets its own copy at the end.
        val permissionMap = PermissionHelper1.permissionDescriptionMap
        permissionMap.forEach {
            loge("permissionDescriptionMap:$it")
            // Fills an empty title or hint with a default before the list is shown.
            setDefaultData(it)
        }
        PermissionHelper1.getAllGrantedPermissions(this).forEach {
            // A granted permission is added only if no entry already has the same permission
            // string, so entries that are already described keep their own title, hint and state.
            if (permissionMap.none { permission -> permission.permission == it.permission }) {
                permissionMap.add(it)
            }
        }
        permissionMap.forEach {
            loge("所有权限数据:$it")
        }

        // 移除旧存储权限，34 及以上另移除部分媒体权限
        permissionMap.removeIf {
            // On API 34 and above, the partial-access and video media entries are removed as well
            // as the legacy storage ones. Below 34, only the two legacy storage entries go.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.permission == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        || it.permission == Manifest.permission.READ_EXTERNAL_STORAGE
                        || it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
                        || it.permission == Manifest.permission.READ_MEDIA_VIDEO
            } else {
                it.permission == Manifest.permission.READ_EXTERNAL_STORAGE
                        || it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }

        // 数据适配处理
        // 音频适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Non-media entries keep the state they arrived with. Only the audio and image entries
            // get their state recomputed here.
            val audioPermission =
                permissionMap.firstOrNull { it.permission == Manifest.permission.READ_MEDIA_AUDIO }
            if (audioPermission != null) {
                val state =
                    PermissionHelper1.hasSelfReadStoragePermissionsAudio(this)
                permissionMap.removeIf { it.permission == Manifest.permission.READ_MEDIA_AUDIO }
                audioPermission.state = state
                // Moving the entry to index 0 puts audio at the top. The image block below also
                // inserts at 0, so images end up first. For example, [CAMERA, AUDIO, IMAGES]
                // becomes [AUDIO, CAMERA, IMAGES] and then [IMAGES, AUDIO, CAMERA].
                permissionMap.add(0, audioPermission)
            }
        }

        //图片和视频 权益适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val imagePermission =
                permissionMap.firstOrNull { it.permission == Manifest.permission.READ_MEDIA_IMAGES }
            if (imagePermission != null) {
                // Both flags set checks images and video together, only the image flag checks
                // images, and any other case, including neither flag, checks video.
                val state = if (PermissionHelper1.mediaImagePermission && PermissionHelper1.mediaVideoPermission) {
                    PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this)
                } else if (PermissionHelper1.mediaImagePermission) {
                    PermissionUtils.hasSelfReadStoragePermissionsImage(this)
                } else {
                    PermissionUtils.hasSelfReadStoragePermissionsVideo(this)
                }
                // The entry is removed by permission string before being re-added, so it appears
                // once even if it sat elsewhere.
                permissionMap.removeIf { it.permission == Manifest.permission.READ_MEDIA_IMAGES }
                imagePermission.state = state
                permissionMap.add(0, imagePermission)
            }
        }


        // 过滤掉不需要展示的权限
        PermissionHelper1.deleteDescriptionMap.forEach {
            permissionMap.removeIf { permission ->
                permission.permission == it.permission
            }
        }

        // The copy gives treeMap1 a list separate from the helper's list, and assigning it sets
        // the initial Compose state.
        treeMap1 = permissionMap.toMutableList()
    }

    @Composable
    fun Home(
        list: List<PermissionDescription1> = treeMap1
    ) {
        val scrollState = rememberScrollState()
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painterResource(R.drawable.ic_gray_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 10.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .padding(3.dp)
                        .clickable {
                            // The back icon only closes this activity. No result is returned.
                            finish()
                        },
                    colorFilter = ColorFilter.tint(colorResource(R.color.black))
                )
                Text(
                    text = stringResource(R.string.permission_permission_management),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.text_select_color1),
                    fontSize = 17.sp
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(colorResource(R.color.main_bg_color_gray))
            )
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = 30.dp)
            ) {
                // Rows follow the list order, so the media entries moved to index 0 in initData
                // appear at the top.
                list.forEach {
                    Row(
                        modifier = with(ComposeUtils1) {
                            Modifier.fillMaxWidth().noAnimClickable {
                                // Only PERMISSION_DENIED triggers an in-app request. Any other
                                // state, whether granted or 1, opens the app's system settings,
                                // where the user can turn the permission off.
                                if (it.state == PackageManager.PERMISSION_DENIED) getPermission(it.permission) else openAppDetails(
                                    context
                                )
                            }
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(start = 15.dp, top = 11.dp, end = 30.dp, bottom = 11.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = it.title,
                                modifier = Modifier.padding(bottom = 3.dp),
                                color = colorResource(R.color.text_select_color1),
                                fontSize = 15.sp
                            )
                            Text(
                                text = it.hint,
                                modifier = Modifier,
                                color = colorResource(R.color.hint_text_color),
                                fontSize = 11.sp
                            )
                        }
                        // The status label is derived from the state number through
                        // hasAuthorizationBeenGranted.
                        Text(
                            text = stringResource(hasAuthorizationBeenGranted(it.state)),
                            modifier = Modifier.padding(end = 15.dp),
                            color = colorResource(R.color.hint_text_color),
                            fontSize = 14.sp
                        )
                        Image(
                            painterResource(R.drawable.ic_gray_back),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 15.dp)
                                .rotate(180f)
                                .size(15.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.text_select_color1))
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorResource(R.color.main_bg_color_gray))
                    )
                }
            }
        }
    }

    @StringRes
    private fun hasAuthorizationBeenGranted(state: Int): Int {
        // States 0 and 1 both count as enabled
        return if (state == PackageManager.PERMISSION_GRANTED || state == 1) {
            R.string.permission_enabled
        } else {
            // Every other value, such as PERMISSION_DENIED (-1), shows the setting label.
            R.string.permission_setting
        }
    }

    /**
     * Re-reads the state of each item, keeping their order. The items are copies, so the new list
     * differs from the shown one and Home draws the new states.
     */
    private fun refreshStatus() {
        val list = treeMap1.map { it.copy() }.toMutableList()
        list.forEach {
            // These branches use the same media rules as initData, so a refreshed row is judged
            // the same way as at startup.
            it.state = when (it.permission) {
                Manifest.permission.READ_MEDIA_IMAGES -> {
                    if (PermissionHelper1.mediaImagePermission && PermissionHelper1.mediaVideoPermission) {
                        PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this)
                    } else if (PermissionHelper1.mediaImagePermission) {
                        PermissionUtils.hasSelfReadStoragePermissionsImage(this)
                    } else {
                        PermissionUtils.hasSelfReadStoragePermissionsVideo(this)
                    }
                }

                Manifest.permission.READ_MEDIA_AUDIO -> {
                    PermissionHelper1.hasSelfReadStoragePermissionsAudio(this)
                }

                else -> {
                    // Other permissions get the platform's plain check, which returns
                    // PERMISSION_GRANTED or PERMISSION_DENIED.
                    ContextCompat.checkSelfPermission(this, it.permission)
                }
            }
        }
        // Assigning the new list is what makes Home redraw. Changing states in the old list would
        // not.
        treeMap1 = list
    }


    private fun getPermission(permission: String) {
        when (permission) {
            Manifest.permission.READ_MEDIA_IMAGES -> {
                with(PermissionsDispatcher) {
                    // The request type follows the same flags as the state check. If neither flag
                    // is set, nothing is requested and no refresh happens.
                    if (PermissionHelper1.mediaImagePermission && PermissionHelper1.mediaVideoPermission) {
                        this@PermissionActivity1.checkAndObtainImageVideoStoragePermission {
                            // This callback refreshes without looking at any result. The other
                            // branch refreshes only when the callback reports true.
                            refreshStatus()
                        }
                    } else if (PermissionHelper1.mediaImagePermission) {
                        this@PermissionActivity1.checkAndObtainImageStoragePermission {
                            refreshStatus()
                        }
                    } else if (PermissionHelper1.mediaVideoPermission) {
                        this@PermissionActivity1.checkAndObtainVideoStoragePermission {
                            refreshStatus()
                        }
                    }
                }
            }

            else -> {
                with(PermissionsDispatcher) {
                    this@PermissionActivity1.checkAndObtainPermission(
                        false,
                        *arrayOf(permission),
                    ) {
                        // On a false result the list is left unchanged, and the next onResume
                        // still re-reads the states.
                        if (it) {
                            refreshStatus()
                        }
                    }
                }
            }
        }
    }

    private fun loge(msg: String) {
        // Logging is off unless PermissionHelper1.showLog is set, and every message uses one fixed
        // tag.
        if (PermissionHelper1.showLog){
            Log.e("PermissionActivity", msg)
        }
    }

    private fun setDefaultData(item: PermissionDescription1) {
        // Only an empty title or hint is replaced. A non-empty value supplied by the description
        // is kept.
        if (item.title.isEmpty()) {
            item.title = PermissionHelper1.getDefaultTitle(
                item.permission, this
            )
        }
        if (item.hint.isEmpty()) {
            item.hint = PermissionHelper1.getDefaultHint(
                item.permission, this
            )
        }
    }

    private fun openAppDetails(context: Context) {
        try {
            val pkg: String = AppUtils.getAppPackageName()
            // With an empty package name no intent can target this app, so the method returns
            // without opening anything.
            if (pkg.isEmpty()) return
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$pkg")
            // The new-task flag lets the intent start from whatever context is passed, not only an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception while building or starting the details intent falls back to the
            // general app list. An exception from this second start is not caught and leaves the
            // method.
            val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
