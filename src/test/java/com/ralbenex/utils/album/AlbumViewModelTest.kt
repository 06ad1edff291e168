/*
 * Runs two Robolectric tests against FakeMediaStore, installed afresh in each. The first adds
 * three images with chosen modification times, plus a row whose bytes were never written. It
 * checks that AlbumViewModel.getMediaFileList returns only the written images, newest first, with
 * content URIs built from their row ids. The second checks that MediaUtils.saveVideoToAlbum
 * returns null for a file that does not exist and leaves the video table empty.
 */
package com.ralbenex.utils.album

import android.app.Application
import android.content.ContentValues
import android.graphics.Color
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.ActivityUtils
import com.obdefen.engineeringcamera.testing.FakeMediaStore
import com.ralbenex.utils.album.util.MediaUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumViewModelTest {

    @Test
    fun theAlbumListsThePhotosOfTheMediaStoreNewestFirst() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FakeMediaStore.install()
        // Added in the order 1, 3, 2, so a list kept in insertion order would fail; sorting by
        // DATE_MODIFIED descending gives 300, 200, 100.
        listOf("IMG_1.jpg" to 100L, "IMG_3.jpg" to 300L, "IMG_2.jpg" to 200L).forEach { (name, modified) ->
            val uri = FakeMediaStore.addImage(app, name, Color.RED)
            // The modification time is written afterwards with update, replacing whatever addImage
            // stored.
            app.contentResolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.DATE_MODIFIED, modified) }, null, null)
        }
        // an entry whose bytes were never written is not listed
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "empty.jpg") })

        val files = AlbumViewModel(app).getMediaFileList(mediaRequestOf(MediaType.IMAGE))

        assertEquals(listOf("IMG_3.jpg", "IMG_2.jpg", "IMG_1.jpg"), files.map { it.displayName })
        assertEquals(listOf(1, 1, 1), files.map { it.mediaType })
        // The URI is the images collection URI with the row id appended; row 42, for example,
        // gives the collection URI followed by /42.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(files[0].rowId.toString()).build(), files[0].uri)
    }

    @Test
    fun savingAMissingVideoLeavesNoRowInTheMediaStore() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FakeMediaStore.install()
        ActivityUtils.getTopActivity() // blankj's Utils sets itself up here, on the main thread

        // The source path does not exist, so the save has nothing to copy and returns null.
        assertNull(MediaUtils.saveVideoToAlbum("/no/such/clip.mp4", "clip"))

        // The whole video table is queried, so any row left behind by the failed save would raise
        // the count above zero.
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(0, it.count)
        }
    }
}
