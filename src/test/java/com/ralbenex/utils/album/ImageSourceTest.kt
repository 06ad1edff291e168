/*
 * Runs one test with Robolectric's native graphics, so drawing pixels, JPEG encoding, EXIF writing
 * and decoding all work on real data. It writes a 400x300 JPEG, red on its left half and blue on
 * its right, and tags it with EXIF orientation rotate-90. It then decodes the image through
 * MediaSource.createImageSource with a limit of 200 and checks the size and where each colour
 * lands.
 */
package com.ralbenex.utils.album

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.utils.album.source.MediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSourceTest {

    @Test
    fun aSavedPhotoIsDecodedUprightAndWithinTheMaximumSize() {
        // a 400x300 photo, red on the left and blue on the right, taken with the phone turned (EXIF 6)
        val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.BLUE)
        for (x in 0 until 200) for (y in 0 until 300) photo.setPixel(x, y, Color.RED)
        val file = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "photo.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }

        // Turned upright, the photo is 300x400; scaling the longer side from 400 to the limit of
        // 200 halves both sides, giving 150x200.
        val bitmap = MediaSource.createImageSource(Uri.fromFile(file)).decode(200)!!

        assertEquals(150, bitmap.width)
        assertEquals(200, bitmap.height)
        // turned a quarter clockwise: the left (red) half is now on top
        assertTrue(Color.red(bitmap.getPixel(75, 20)) > 200 && Color.blue(bitmap.getPixel(75, 20)) < 60)
        assertTrue(Color.blue(bitmap.getPixel(75, 180)) > 200 && Color.red(bitmap.getPixel(75, 180)) < 60)
    }
}
