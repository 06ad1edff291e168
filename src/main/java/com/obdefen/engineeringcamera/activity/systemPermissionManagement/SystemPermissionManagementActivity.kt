/*
 * Shows the system permission management screen. The activity sets a Compose screen whose sections
 * read the same PermissionManagementViewModel: one lists runtime-requestable permissions, the
 * other lists permissions handled on the app's settings page. Both lists are rebuilt from the
 * package manager on each resume, so changes made in system settings appear when the user returns.
 * Tapping an ungranted runtime row requests that permission and patches the row in place from the
 * callback. Tapping a granted row or a settings row opens the app details page. Every tap goes
 * through the debounced emptyClickable modifier.
 */
package com.obdefen.engineeringcamera.activity.systemPermissionManagement

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obdefen.engineeringcamera.R
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainImageStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainPermission

class SystemPermissionManagementActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws under the status bar, which is why TopBar applies statusBarsPadding.
        enableEdgeToEdge()
        setContent {
            PermissionManagementScreen()
        }
    }
}

@Composable
fun PermissionManagementScreen(
) {
    // viewModel() here resolves to the activity's store, so this screen and both sections share
    // one instance and its lists.
    val model: PermissionManagementViewModel = viewModel()
    // The block runs on every ON_RESUME, including the first, so coming back from the settings
    // page reloads both lists. The empty onPauseOrDispose is required by this effect's API.
    LifecycleResumeEffect(Unit) {
        model.initPermissionsInfo()
        onPauseOrDispose {
        }
    }

    // Both sections scroll together inside one column; their rows are built with forEachIndexed,
    // so every row is composed at once.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .background(Color(0xFFF6F6F6))
    ) {
        TopBar()

        Spacer(modifier = Modifier.height(10.dp))

        PermissionRuntimeRequest(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF)),
        )

        Spacer(modifier = Modifier.height(10.dp))

        PermissionNeedUserAction(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF)),
        )
    }
}

@Composable
private fun PermissionRuntimeRequest(
    modifier: Modifier
) {
    val model: PermissionManagementViewModel = viewModel()
    // activity is null when the current activity is not a ComponentActivity; the ?. calls below
    // then skip both the settings jump and the request.
    val activity = LocalActivity.current as? ComponentActivity

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)
    ) {
        // Reading the snapshot list here subscribes this section to it. So replacing an element,
        // or a reload in initPermissionsInfo, recomposes the rows.
        model.canRuntimeRequestPermissions.forEachIndexed { index, permissionInfo ->
            PermissionItem(
                title = permissionInfo.permissionName,
                description = permissionInfo.description ?: "---",
                isGranted = permissionInfo.isGranted,
                modifier = Modifier
                    .fillMaxWidth()
                    .emptyClickable {
                        // A tap on a granted row opens the app details settings page instead of
                        // requesting again.
                        if (permissionInfo.isGranted) {
                            activity?.toSetting()
                        } else {
                            // The three image-storage permissions go through the dedicated image
                            // storage request with its status callback. Every other permission
                            // uses the boolean callback below.
                            if(permissionInfo.permission == Manifest.permission.READ_EXTERNAL_STORAGE
                                || permissionInfo.permission == Manifest.permission.READ_MEDIA_IMAGES
                                || permissionInfo.permission == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            ){
                                activity?.checkAndObtainImageStoragePermission { status ->
                                    // Statuses 1 and 2 mark the permission granted, 3 marks it denied
                                    when (status) {
                                        // The element at index is replaced with a copy that
                                        // differs only in isGranted, and that replacement is what
                                        // notifies the snapshot list. A status outside 1 to 3
                                        // leaves the row unchanged.
                                        1, 2 -> {
                                            model.canRuntimeRequestPermissions.removeAt(index)
                                            model.canRuntimeRequestPermissions.add(
                                                index,
                                                permissionInfo.copy(isGranted = true)
                                            )
                                        }
                                        3 -> {
                                            model.canRuntimeRequestPermissions.removeAt(index)
                                            model.canRuntimeRequestPermissions.add(
                                                index,
                                                permissionInfo.copy(isGranted = false)
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Spreads a one-element array as the vararg permission list. The
                                // callback's grant flag is written straight into the row, so a
                                // denial marks the row as not granted.
                                activity?.checkAndObtainPermission(
                                    false,
                                    *arrayOf(permissionInfo.permission)
                                ) { grant ->
                                    model.canRuntimeRequestPermissions.removeAt(index)
                                    model.canRuntimeRequestPermissions.add(
                                        index,
                                        permissionInfo.copy(isGranted = grant)
                                    )
                                }
                            }
                        }
                    }
            )
            // 分割线
            if (index != model.canRuntimeRequestPermissions.lastIndex) {
                // A 1 dp divider, inset 16 dp on each side, is drawn between rows but not after
                // the last one.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFF6F6F6))
                )
            }
        }
    }
}

@Composable
private fun PermissionNeedUserAction(
    modifier: Modifier
) {
    val model: PermissionManagementViewModel = viewModel()
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)
    ) {
        model.needsUserActionPermissions.forEachIndexed { index, permissionInfo ->
            PermissionItem(
                title = permissionInfo.permissionName,
                description = permissionInfo.description ?: "---",
                isGranted = permissionInfo.isGranted,
                modifier = Modifier
                    .fillMaxWidth()
                    .emptyClickable {
                        // These rows have no runtime request path, so every tap opens the app
                        // details page whatever the grant state; the list reloads on resume.
                        context.toSetting()
                    }
            )
            // 分割线
            if (index != model.needsUserActionPermissions.lastIndex) {
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFF6F6F6))
                )
            }
        }
    }
}

@Composable
private fun TopBar(
) {
    // LocalActivity can be null, and then the back arrow does nothing.
    val activity = LocalActivity.current

    Box(
        modifier = Modifier
            .background(Color(0xFFFFFFFF))
            .statusBarsPadding()
            .fillMaxWidth(),
    ) {
        // 返回按钮
        Image(
            painter = painterResource(id = R.mipmap.ic_back_arrow_left),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .size(24.dp)
                .emptyClickable {
                    activity?.finish()
                }
        )

        // 标题文本
        Text(
            text = stringResource(R.string.system_permission_management),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 10.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Black,
            color = Color.Unspecified
        )
    }
}

/**
 * The data URI package:<this app's package name> points ACTION_APPLICATION_DETAILS_SETTINGS at
 * this app's own settings page.
 */
private fun Context.toSetting() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:$packageName")
    }.also { startActivity(it) }
}

/**
 * Ignores any click within intervalMillis of the last accepted one and shows no ripple. A null
 * timestamp counts as 0, so the first click is compared against the epoch and passes. For example,
 * with the default 500, after a click accepted at 1000 ms, a tap at 1400 ms is ignored (400 ≤ 500)
 * and one at 1600 ms passes.
 */
fun Modifier.emptyClickable(
    intervalMillis: Long = 500,
    onClick: () -> Unit
): Modifier = composed {
    // 记录上次点击时间戳
    var lastClickTime by remember { mutableStateOf<Long?>(null) }

    // composed gives each use site its own remembered timestamp and interaction source, so each
    // row debounces on its own.
    this.clickable(indication = null,
        interactionSource = remember { MutableInteractionSource() }) {
        val currentTime = System.currentTimeMillis()
        // A rejected click does not update lastClickTime, so rapid repeated taps cannot extend the
        // lockout.
        if (currentTime - (lastClickTime ?: 0L) <= intervalMillis) return@clickable
        lastClickTime = currentTime
        onClick()
    }
}
