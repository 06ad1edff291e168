/*
 * Launches the latitude and longitude editor through ActivityScenario and drives its Compose UI to
 * check what the confirm button writes into App's static fields. App.cachedToken and
 * App.cachedUserId take the current longitude and latitude, while App.cachedGrade and
 * App.cachedLocale hold the latitude and longitude the watermark uses. Each test sets these fields
 * first because they outlive a test. The last test goes through the camera screen, its coordinate
 * editor and its address screen, then reads the watermark's coordinate row after a shutter.
 */
package com.obdefen.engineeringcamera.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.testing.FakeMediaStore
import com.obdefen.engineeringcamera.testing.PaidMember
import com.obdefen.engineeringcamera.testing.TestCameras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The watermark's latitude and longitude. */
@RunWith(RobolectricTestRunner::class)
class LaLngEditActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * An explicit intent with no extras; the editor takes its values from App's static fields.
     */
    private fun start(): ActivityScenario<LaLngEditActivity> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), LaLngEditActivity::class.java))

    @Test
    fun aFormatOfTheCurrentLocationBecomesTheWatermarkCoordinates() {
        // the camera's fix: longitude 113.9431, latitude 22.5431; no place picked yet
        App.cachedToken = "113.9431"
        App.cachedUserId = "22.5431"
        App.cachedGrade = null
        App.cachedLocale = null
        start().use { scenario ->
            compose.onNodeWithText("113°56.586′ , 22°32.586′").performClick()
            // 确定 is the confirm button; idling afterwards lets its posted work write the fields.
            compose.onNodeWithText("确定").performClick()
            ShadowLooper.idleMainLooper()
            // The latitude goes to cachedGrade and the longitude to cachedLocale; trim drops any
            // whitespace the format leaves around them.
            assertEquals("22°32.586′", App.cachedGrade!!.trim())
            assertEquals("113°56.586′", App.cachedLocale!!.trim())
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
        // opened again, the edited values are shown and a plain format keeps them in place
        App.cachedGrade = "22.5"
        App.cachedLocale = "113.9"
        start().use {
            // The option shown is built from cachedLocale and cachedGrade, longitude first.
            compose.onNodeWithText("113.9 , 22.5").performClick()
            compose.onNodeWithText("确定").performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("22.5", App.cachedGrade!!.trim())
            assertEquals("113.9", App.cachedLocale!!.trim())
        }
    }

    @Test
    fun coordinatesWithASensitiveWordAreRefused() {
        App.cachedToken = "113.9431"
        App.cachedUserId = "22.5431"
        App.cachedGrade = "22.5"
        App.cachedLocale = "113.9"
        // The first non-blank line of the bundled word list, trimmed, serves as input the word
        // check must refuse.
        val banned = ApplicationProvider.getApplicationContext<App>().assets.open("sensitive_words.txt")
            .bufferedReader().readLines().first { it.isNotBlank() }.trim()
        start().use { scenario ->
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(banned)
            compose.onNodeWithText("确定").performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("内容包含敏感词，请修改", ShadowToast.getTextOfLatestToast())
            // The refusal leaves cachedGrade exactly as set and keeps the editor open.
            assertEquals("22.5", App.cachedGrade)
            scenario.onActivity { assertEquals(false, it.isFinishing) }
        }
    }

    /**
     * Besides the camera shadows, this test applies the PaidMember shadow, lets Robolectric
     * instrument the listed JniLib class, and draws with native graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(
        instrumentedPackages = ["com.ralbenex.accountservices.JniLib"],
        shadows = [PaidMember::class, TestCameras.Session::class, TestCameras.Planes::class, TestCameras.Display::class]
    )
    fun withoutLocationAMemberTypesTheCoordinatesBesideAnAddress() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FakeMediaStore.install()
        App.configVersion = 1 // the default template, whatever an earlier test chose
        TestCameras.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        App.cachedToken = null // a new start, with no fix and no pair
        App.cachedGrade = null
        App.cachedLocale = null
        TestCameras.startFromLauncher(app).use { camera ->
            ActivityScenario.launch<LaLngEditActivity>(WatermarkMemberRowsTest.open(camera.get(), R.id.iv_more_latlng)).use {
                // The first field takes the latitude 31.2304 and the second the longitude
                // 121.4737, as the row checked at the end shows.
                compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("31.2304")
                compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("121.4737")
                compose.onNodeWithText("确定").performClick()
                ShadowLooper.idleMainLooper()
            }
            // The address screen opens the same way from cl_set2, gets a typed address and is
            // confirmed.
            Robolectric.buildActivity(MyWaterAddressActivity::class.java, WatermarkMemberRowsTest.open(camera.get(), R.id.cl_set2)).setup().use {
                it.get().findViewById<EditText>(R.id.create_add).setText("宁波东部新城 B2 地块")
                it.get().findViewById<android.view.View>(R.id.create_sure).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            CameraActivityTest.shutter(camera.get())
            // Typed values show longitude first with no E or N: 121.4737 , 31.2304.
            assertEquals(app.getString(R.string.lat_long1) + "121.4737 , 31.2304", CameraActivityTest.row(camera.get().findViewById(R.id.watermarkview), 2))
        }
    }
}
