/*
 * Builds a permission management screen that lists permission entries, shows whether each is
 * enabled, and lets the user request a missing permission or open the system settings page for the
 * app. initData takes the entries from PermissionHelper, reshapes them and stores the result in
 * the Compose state list treeMap1, which Home renders. A tap on a denied row goes through
 * getPermission, whose dispatcher callbacks call refreshStatus. onResume calls refreshStatus again
 * after the first resume, so changes made outside the app show up. initData must run before
 * setContent, so that the first composition already has the list.
 */
package com.ralbenex.accountservices.ui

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import com.ralbenex.accountservices.ui.bean.PermissionDescription
import com.ralbenex.accountservices.ui.util.ComposeUtils.noAnimClickable
import com.ralbenex.accountservices.ui.util.PermissionHelper
import com.ralbenex.permissions.PermissionUtils
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainImageStoragePermissionNew
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainImageVideoStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainPermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainVideoStoragePermissionNew
import com.blankj.utilcode.util.AppUtils

/**
 * Host activity for the permission list; its state is the list of PermissionDescription entries
 * and a flag for the first resume.
 */
class PermissionActivity : ComponentActivity() {

    /**
     * Backed by Compose state, so assigning a new value to this property makes Home recompose with
     * the updated entries.
     */
    private var treeMap1: MutableList<PermissionDescription> by mutableStateOf(mutableListOf())

    /**
     * Starts true and is cleared by the first onResume, which comes right after onCreate has
     * already loaded fresh states.
     */
    private var isFirst: Boolean = true


    /**
     * Maps a stored state to a label resource. PackageManager.PERMISSION_GRANTED (0) and the value
     * 1 both count as enabled. Any other value, for example PERMISSION_DENIED (-1), gives the
     * permission_setting label.
     */
    private fun hasAuthorizationBeenGranted(state: Int): Int {
        return if (state == PackageManager.PERMISSION_GRANTED || state == 1) {
            R.string.permission_enabled
        } else {
            R.string.permission_setting
        }
    }

    /**
     * Prepares the display list. It fills in missing titles and hints, appends granted permissions
     * that are not yet listed, and drops the plain storage entries. It then moves the audio and
     * image entries to the top with recomputed states, removes the entries in
     * deleteDescriptionMap, and copies the result into treeMap1.
     */
    private fun initData() {

        // The helper's list is changed in place by the add and removeIf calls below, not copied
        // first.
        val permissionDescriptionMap = PermissionHelper.permissionDescriptionMap

        for (descriptionMap in permissionDescriptionMap) {
            loge("permissionDescriptionMap:$descriptionMap")
            setDefaultData(descriptionMap)
        }

        // Entries are matched by permission string, so a granted permission already in the list is
        // not added a second time.
        PermissionHelper.getAllGrantedPermissions(this).forEach {
            if (permissionDescriptionMap.firstOrNull { d -> d.permission == it.permission } == null) {
                permissionDescriptionMap.add(it)
            }
        }


        for (descriptionMap in permissionDescriptionMap) {
            loge("所有权限数据:$descriptionMap")
        }

        // Storage entries are represented by the media permissions handled below
        permissionDescriptionMap.removeIf {
            // On API 34 and up, the user-selected visual media entry and the video entry are
            // removed as well. On lower levels, only the external storage read and write entries
            // are removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.permission == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED ||
                        it.permission == Manifest.permission.READ_EXTERNAL_STORAGE ||
                        it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
                        it.permission == Manifest.permission.READ_MEDIA_VIDEO
            } else {
                it.permission == Manifest.permission.READ_EXTERNAL_STORAGE ||
                        it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }

        // The audio entry is removed and then inserted again at index 0 with its state recomputed,
        // which moves it to the top of the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionDescriptionMap.firstOrNull {
                it.permission == Manifest.permission.READ_MEDIA_AUDIO
            }?.let {

                val audio = PermissionHelper.hasSelfReadStoragePermissionsAudio(this)
                permissionDescriptionMap.removeIf { d ->
                    d.permission == Manifest.permission.READ_MEDIA_AUDIO
                }
                it.state = audio
                permissionDescriptionMap.add(0, it)
            }
        }

        // This runs after the audio step and also inserts at index 0. When both entries exist, the
        // images entry ends up first and audio second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionDescriptionMap.firstOrNull {
                it.permission == Manifest.permission.READ_MEDIA_IMAGES
            }?.let {

                // The images state check depends on which media flags are set. Image and video
                // together use the combined check, image alone uses the image check, and every
                // other case falls back to the video check.
                val result = when {
                    (PermissionHelper.mediaImagePermission && PermissionHelper.mediaVideoPermission) -> {
                        PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this)
                    }

                    PermissionHelper.mediaImagePermission -> {
                        PermissionUtils.hasSelfReadStoragePermissionsImage(this)
                    }

                    else -> PermissionUtils.hasSelfReadStoragePermissionsVideo(this)
                }

                permissionDescriptionMap.removeIf { d ->
                    d.permission == Manifest.permission.READ_MEDIA_IMAGES
                }
                it.state = result
                permissionDescriptionMap.add(0, it)
            }
        }


        // Runs last, so entries listed in deleteDescriptionMap are removed even if they were added
        // or moved above.
        PermissionHelper.deleteDescriptionMap.forEach {
            permissionDescriptionMap.removeIf { d ->
                d.permission == it.permission
            }
        }

        // Stores a copy of the helper's list, so later changes to the helper's list do not reach
        // the displayed list.
        treeMap1 = permissionDescriptionMap.toMutableList()
    }

    /**
     * Writes debug output only when PermissionHelper.showLog is set.
     */
    private fun loge(s: String) {
        if (PermissionHelper.showLog) {
            Log.e("PermissionActivity", s)
        }
    }

    /**
     * 跳转到应用设置界面
     */
    private fun Context.openAppDetails() {
        // An empty package name makes the method return without opening anything. If building or
        // starting the details intent throws, the general application settings screen opens
        // instead.
        try {
            val packageName = AppUtils.getAppPackageName()
            if (packageName.isEmpty()) {
                return
            }
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:${packageName}")
            // The receiver may be any Context, such as the composition's LocalContext, so the
            // intent is started in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }


    /**
     * Requests one permission and refreshes the displayed states when the request completes.
     */
    private fun getPermission(permission: String) {
        // The images entry stands for image and/or video media access, so the request variant
        // matches the media flags. If neither flag is set, no request is made.
        if (permission == Manifest.permission.READ_MEDIA_IMAGES) {
            if (PermissionHelper.mediaImagePermission && PermissionHelper.mediaVideoPermission) {
                (this@PermissionActivity)
                    .checkAndObtainImageVideoStoragePermission {
                        refreshStatus()
                    }
            } else if (PermissionHelper.mediaImagePermission) {
                (this@PermissionActivity)
                    .checkAndObtainImageStoragePermissionNew {
                        refreshStatus()
                    }
            } else if (PermissionHelper.mediaVideoPermission) {
                (this@PermissionActivity)
                    .checkAndObtainVideoStoragePermissionNew {
                        refreshStatus()
                    }
            }

        } else {
            (this@PermissionActivity).checkAndObtainPermission(false, *arrayOf(permission)) { state ->
                if (state) {
                    refreshStatus()
                }
            }

        }

    }

    /**
     * Recomputes the state of each displayed entry using the same media rules as initData. All
     * other permissions are checked with ContextCompat.checkSelfPermission, which returns 0 when
     * granted and -1 when denied.
     */
    private fun refreshStatus() {
        val map = treeMap1
        map.forEach {
            if (it.permission == Manifest.permission.READ_MEDIA_IMAGES) {
                it.state = when {
                    (PermissionHelper.mediaImagePermission && PermissionHelper.mediaVideoPermission) -> {
                        PermissionUtils.hasSelfReadStoragePermissionsImageVideo(this)
                    }

                    PermissionHelper.mediaImagePermission -> {
                        PermissionUtils.hasSelfReadStoragePermissionsImage(this)
                    }

                    else -> PermissionUtils.hasSelfReadStoragePermissionsVideo(this)
                }
            } else if (it.permission == Manifest.permission.READ_MEDIA_AUDIO) {
                it.state = PermissionHelper.hasSelfReadStoragePermissionsAudio(this)
            } else {
                it.state = ContextCompat.checkSelfPermission(
                    this, it.permission
                )
            }
        }
        // Writes the list back into the Compose state so that Home is told about the updated
        // entries.
        treeMap1 = map
    }

    /**
     * Fills in only blank fields, so a title or hint supplied by the helper's list is kept.
     */
    private fun setDefaultData(item: PermissionDescription) {
        if (item.title.isEmpty()) {
            item.title = PermissionHelper.getDefaultTitle(item.permission, this)
        }
        if (item.hint.isEmpty()) {
            item.hint = PermissionHelper.getDefaultHint(item.permission, this)
        }
    }


    @Composable
    fun Home(list: List<PermissionDescription> = treeMap1) {
        val scrollState = rememberScrollState()
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.white))
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(R.drawable.ic_gray_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 10.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .padding(3.dp)
                        .clickable {
                            // Closes the screen; the back icon is the only navigation control
                            // drawn here.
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
                    .background(color = colorResource(R.color.main_bg_color_gray))
            )
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = 30.dp),
            ) {


                for (item in list) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .noAnimClickable {
                                // Only an entry whose state is exactly PERMISSION_DENIED (-1)
                                // triggers a request. Granted entries, and any other state value,
                                // open the app's system settings page, where the user can change
                                // the permission by hand.
                                if (item.state == PackageManager.PERMISSION_DENIED) {
                                    getPermission(item.permission)
                                } else {
                                    context.openAppDetails()
                                }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(start = 15.dp, top = 11.dp, end = 30.dp, bottom = 11.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                text = item.title,
                                modifier = Modifier.padding(bottom = 3.dp),
                                color = colorResource(R.color.text_select_color1),
                                fontSize = 15.sp,
                            )
                            Text(
                                text = item.hint,
                                modifier = Modifier,
                                color = colorResource(R.color.hint_text_color),
                                fontSize = 11.sp,
                            )
                        }
                        // Status label worked out from the entry's stored state through
                        // hasAuthorizationBeenGranted.
                        Text(
                            text = stringResource(id = hasAuthorizationBeenGranted(item.state)),
                            modifier = Modifier.padding(end = 15.dp),
                            color = colorResource(R.color.hint_text_color),
                            fontSize = 14.sp,
                        )
                        // Reuses the back icon turned 180 degrees, so it points forward as a row
                        // arrow.
                        Image(
                            painter = painterResource(R.drawable.ic_gray_back),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 15.dp)
                                .rotate(180f)
                                .size(15.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.text_select_color1))
                        )
                    }

                    // Inset divider drawn after every row, including the last one.
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(color = colorResource(R.color.main_bg_color_gray))
                    )


                }


            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; systemBarsPadding in Home keeps the content
        // clear of them.
        enableEdgeToEdge()

        // Loads the data before setContent so the first frame already shows the list.
        initData()


        for (de in treeMap1) {
            // Debug log only: anything other than PERMISSION_GRANTED is logged as not granted,
            // even though the screen label also treats state 1 as enabled.
            loge(de.title + " : " + if (de.state == PackageManager.PERMISSION_GRANTED) "已授权" else "未授权")
        }
        setContent {
            Home()
        }
    }

    /**
     * On every resume after the first, states are refreshed. This catches changes made in the
     * system settings page or in a permission dialog.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            return
        }
        refreshStatus()
    }
}
