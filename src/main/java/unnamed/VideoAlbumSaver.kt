/*
 * Starts a background IO coroutine that copies the video at path into the album; save returns
 * immediately and reports no result.
 */
package unnamed

import com.ralbenex.utils.album.util.MediaUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Saves a finished video into MediaStore (DCIM/Camera). */
object VideoAlbumSaver {
    @JvmStatic
    fun save(path: String) {
        CoroutineScope(Dispatchers.IO).launch { MediaUtils.saveVideoToAlbum(path) }
    }
}
