/*
 * Runs the path from the album to the picture editor on Robolectric, with a fake media store that
 * holds one plain blue picture. The album is driven through Compose. Its tap yields the intent for
 * the edit screen, and that same intent then launches the editor, whose save button writes a new
 * image into the store. The store is read back last to check the new row's name, folder and
 * pixels, so the steps depend on running in this order.
 */
package com.obdefen.engineeringcamera.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.testing.FakeMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A picture from the album, edited with the watermark and saved to the media store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumAndPictureEditTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPictureOfTheAlbumIsSavedWithTheWatermark() {
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // The fake store is installed before the picture is added and before any screen queries
        // it. Until the save, the one added picture is the only row.
        FakeMediaStore.install()
        FakeMediaStore.addImage(app, "site.jpg", Color.BLUE)

        // Assigned inside onActivity, so it is read only after the album scenario has closed.
        lateinit var editor: Intent
        ActivityScenario.launch(PictureActivity::class.java).use { album ->
            compose.waitUntil(5_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size == 2 }
            // The wait above settles on exactly two clickable nodes. The second, at index 1, is
            // the one whose tap starts the editor, as the assertions that follow require.
            compose.onAllNodes(hasClickAction())[1].performClick()
            album.onActivity { editor = shadowOf(it).nextStartedActivity }
        }
        assertEquals(PictureEditActivity::class.java.name, editor.component!!.className)
        val copy = editor.getStringExtra("uri")!!
        assertTrue(copy.startsWith("file://"))

        ActivityScenario.launch<PictureEditActivity>(editor).use { edit ->
            compose.onNodeWithText("保存").performClick()
            // Runs the posted save work so the toast and the next started activity exist before
            // they are checked.
            ShadowLooper.idleMainLooper()
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
            edit.onActivity {
                assertEquals(CameraActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
                assertTrue(it.isFinishing)
            }
        }
        // Sorted by _id, so the count of 2 is the blue picture plus the saved one, and the last
        // row is the one the save inserted.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "_id")!!.use { rows ->
            assertEquals(2, rows.count)
            rows.moveToLast()
            // The name must be IMG_, eight digits, an underscore, six digits and .jpg, for example
            // IMG_12345678_123456.jpg.
            assertTrue(rows.getString(rows.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).matches(Regex("IMG_\\d{8}_\\d{6}\\.jpg")))
            assertEquals("Pictures", rows.getString(rows.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            // Column 0 is read as the row id to build the saved picture's content URI.
            val saved = app.contentResolver.openInputStream(
                android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0)))!!.use(BitmapFactory::decodeStream)
            assertNotNull(saved)
            assertEquals(40, saved.width)
            // the picture was plain blue: the watermark drawn over it shows
            val notBlue = (0 until saved.width).sumOf { x -> (0 until saved.height).count { y ->
                val p = saved.getPixel(x, y); Color.red(p) > 100 || Color.green(p) > 100 || Color.blue(p) < 150 } }
            // A pixel counts when red or green exceeds 100 or blue drops below 150. Pure blue (0,
            // 0, 255) never counts, while white (255, 255, 255) counts through its red.
            assertTrue("watermark pixels: $notBlue", notBlue > 0)
        }
    }
}
