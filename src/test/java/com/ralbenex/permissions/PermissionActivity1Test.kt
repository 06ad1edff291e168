/*
 * Tests PermissionActivity1 and the PermissionsDispatcher and Compose permission helpers under
 * Robolectric. The @Before method registers the camera as a dangerous permission and launches the
 * screen, keeping its activity. Robolectric shows each system request as an activity started for a
 * result on the activity's shadow. answerSystemPrompt takes that request, grants its permissions
 * in the shadow application when asked to, and feeds back a results intent the way the platform
 * would. Settings pages are answered the same way: the test first changes the grant or app-op
 * mode, then returns RESULT_CANCELED.
 */
package com.ralbenex.permissions

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.content.pm.PermissionInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainImageStoragePermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainPermission
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PermissionActivity1Test {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: PermissionActivity1

    @Before
    fun startTheScreen() {
        // the device's definition of the camera permission, which the list shows as a dangerous one
        val camera = PermissionInfo().apply {
            name = Manifest.permission.CAMERA
            protectionLevel = PermissionInfo.PROTECTION_DANGEROUS
        }
        // Registered before the launch so the screen finds the definition when it first builds its
        // list.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).addPermissionInfo(camera)
        // In Robolectric, onActivity runs synchronously on the main thread, so activity is
        // assigned by the time launch returns.
        ActivityScenario.launch(PermissionActivity1::class.java).onActivity { activity = it }
    }

    /** Answers the system permission prompt the way the platform does: as the result of the prompt's activity. */
    private fun answerSystemPrompt(granted: Boolean) {
        // This call removes the request from the shadow's list, so each call answers exactly one
        // request; with none pending it gives null, and the next line fails.
        val prompt = shadowOf(activity).nextStartedActivityForResult
        val permissions = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granting in the shadow application makes later permission checks agree with the answer;
        // a denial leaves the grants as they were.
        if (granted) shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result })
        // Sent back on the prompt's own intent, so the result reaches the callback that started
        // the request.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, answer)
        compose.waitForIdle()
    }

    @Test
    fun tappingADeniedRowAsksWithTheBannerAndShowsItEnabled() {
        compose.onNodeWithText("相机").performClick()
        // Runs main-looper work posted up to 300 ms ahead, so the banner raised by the click is
        // shown before it is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // the explanation banner stands over the system prompt while it runs
        val banner = ShadowDialog.getLatestDialog()
        assertEquals(true, banner.isShowing)
        // The banner numbers each requested permission and ends each line with a newline; with
        // only the camera requested, it holds one line.
        assertEquals("1.相机权限：用于拍摄照片和视频\n", banner.findViewById<android.widget.TextView>(R.id.tv_permission_content).text.toString())
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        answerSystemPrompt(granted = true)

        // Answering the prompt dismisses the banner.
        assertEquals(false, banner.isShowing)
        compose.onNodeWithText("已开启").assertExists()
    }

    @Test
    fun aSecondRefusalOffersTheSettingsPage() {
        compose.onNodeWithText("相机").performClick()
        answerSystemPrompt(granted = false)
        // a first refusal is reported at once, without a dialog
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it is PermissionsDialog && it.isShowing })

        compose.onNodeWithText("相机").performClick()
        answerSystemPrompt(granted = false)
        // The cast fails the test if the second refusal raised no PermissionsDialog.
        val dialog = ShadowDialog.getLatestDialog() as PermissionsDialog
        assertEquals(true, dialog.isShowing)
        val positive = dialog.findViewById<android.widget.TextView>(R.id.btn_permission_positive)
        assertEquals("去设置", positive.text.toString())

        positive.performClick()
        // The positive button opens this app's system details page for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + activity.packageName, settings.intent.dataString)

        // the user allows the camera on the settings page and comes back
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        // The camera is granted before returning with RESULT_CANCELED, and the row still turns
        // enabled, so the screen reads the grant again instead of going by the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        compose.onNodeWithText("已开启").assertExists()
    }

    @Test
    fun partialPhotoAccessIsReportedAsUserSelectedUntilAllPhotosAreAllowed() {
        // Only the partial, user-selected photo permission is granted, not full image access.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        var status = 0
        // With this flag false, the partial grant is reported at once: the callback has already
        // run before any prompt is answered.
        activity.checkAndObtainImageStoragePermission(statusIsUserSelectedIfContinueToApply = false) { status = it }
        assertEquals(PermissionUtils.StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED, status)

        // asked again, the user allows all photos
        activity.checkAndObtainImageStoragePermission { status = it }
        answerSystemPrompt(granted = true)
        assertEquals(PermissionUtils.StoragePermissionStatus.STORAGE_GRANTED, status)
    }

    @Test
    fun theStorageStatesReadTheSystem() {
        // Both grants are in place before composition, so the states read granted from their first
        // composition.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO)
        lateinit var write: PermissionState
        lateinit var audio: StoragePermissionState
        // The remember functions need a composition, so they run inside setContent; the lateinit
        // variables carry the state objects out to the test.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            write = rememberWriteExternalStoragePermissionState(otherPermissions = arrayOf(Manifest.permission.CAMERA))
            audio = rememberStoragePermissionState(requestImage = false, requestVideo = false, requestAudio = true)
        }
        // Lets composition run, so write and audio are assigned before they are read.
        compose.waitForIdle()
        assertEquals(true, write.isGranted)
        // Only audio is requested, so the unrequested image and video access do not lower the
        // status.
        assertEquals(PermissionUtils.StoragePermissionStatus.STORAGE_GRANTED, audio.status)

        // asking again reports audio too, not the read-storage status
        audio.launchRequest()
        compose.waitForIdle()
        assertEquals(PermissionUtils.StoragePermissionStatus.STORAGE_GRANTED, audio.status)
    }

    @Test
    fun allFilesAccessAskedWithTheCameraIsAllowedOnItsSettingsPage() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The code under test reads all-files access from this app-op mode, as the later switch
        // from MODE_ERRORED to MODE_ALLOWED shows.
        val appOps = shadowOf(application.getSystemService(AppOpsManager::class.java))
        val allFilesAccess = { mode: Int ->
            appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, application.applicationInfo.uid, application.packageName, mode)
        }
        // a device with shared storage, where the app does not yet have all-files access
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_ERRORED denies the op, so all-files access starts out missing.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        var granted: Boolean? = null
        // Mixes a runtime permission with one granted only on a settings page; the callback
        // reports once, for both together.
        activity.checkAndObtainPermission(false, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE) { granted = it }
        // the system prompt asks only for the camera; all-files access waits for its settings page
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerSystemPrompt(granted = true)
        // Still null after the camera is allowed: the callback waits until all-files access is
        // settled too.
        assertEquals(null, granted)

        // The all-files settings page is started as soon as the prompt is answered.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        // the user allows all-files access there and comes back
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // The result code is RESULT_CANCELED, yet true is reported, so the app-op mode decides the
        // outcome.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(true, granted)
    }
}
