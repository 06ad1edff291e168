/*
 * Launches SystemPermissionManagementActivity, a Compose screen, and checks its rows. Tapping a
 * runtime permission's row requests that permission and, once it is granted, shows it as 已开启.
 * Tapping the 悬浮窗 row opens the app's system details page instead. Nodes are found by their shown
 * text through an empty compose rule, because ActivityScenario starts the activity.
 */
package com.obdefen.engineeringcamera.activity.systemPermissionManagement

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.provider.Settings
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The system permission management page. */
@RunWith(RobolectricTestRunner::class)
class SystemPermissionManagementActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun runtimePermissionsAreAskedForAndSpecialOnesOpenTheAppSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both are registered as dangerous so that the package manager treats them as runtime
        // permissions the page can request.
        for (name in listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().apply {
                this.name = name
                protectionLevel = PermissionInfo.PROTECTION_DANGEROUS
            })
        }
        lateinit var activity: SystemPermissionManagementActivity
        val scenario = ActivityScenario.launch(SystemPermissionManagementActivity::class.java).onActivity { activity = it }
        compose.onNodeWithText("系统权限管理").assertExists()
        // Nothing is granted yet, so no row shows 已开启.
        compose.onAllNodesWithText("已开启").assertCountEquals(0)

        compose.onNodeWithText("相机").performClick()
        // The permission request arrives as an activity started for result. Its intent lists the
        // requested names under REQUEST_PERMISSIONS_NAMES, and only CAMERA is asked for.
        val prompt = shadowOf(activity).nextStartedActivityForResult
        val asked = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(Manifest.permission.CAMERA), asked.toList())
        // The grant is made in the shadow first, then the result is delivered with the names and
        // PERMISSION_GRANTED, as the system would. After recomposition, exactly one row shows 已开启.
        shadowOf(app).grantPermissions(*asked)
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        compose.waitForIdle()
        compose.onAllNodesWithText("已开启").assertCountEquals(1)

        compose.onNodeWithText("悬浮窗").performClick()
        // The special permission row opens ACTION_APPLICATION_DETAILS_SETTINGS with this app's
        // package: URI rather than a runtime request.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        // Closing the scenario destroys the activity.
        scenario.close()
    }
}
