package com.obdefen.engineeringcamera.activity

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obdefen.engineeringcamera.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Job 10: the watermark's latitude and longitude. */
@RunWith(RobolectricTestRunner::class)
class LaLngEditActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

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
            compose.onNodeWithText("确定").performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("22°32.586′", App.cachedGrade!!.trim())
            assertEquals("113°56.586′", App.cachedLocale!!.trim())
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
        // opened again, the edited values are shown and a plain format keeps them in place
        App.cachedGrade = "22.5"
        App.cachedLocale = "113.9"
        start().use {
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
        val banned = ApplicationProvider.getApplicationContext<App>().assets.open("sensitive_words.txt")
            .bufferedReader().readLines().first { it.isNotBlank() }.trim()
        start().use { scenario ->
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(banned)
            compose.onNodeWithText("确定").performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("内容包含敏感词，请修改", ShadowToast.getTextOfLatestToast())
            assertEquals("22.5", App.cachedGrade)
            scenario.onActivity { assertEquals(false, it.isFinishing) }
        }
    }
}
