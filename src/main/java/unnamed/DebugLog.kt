package unnamed

import android.util.Log

/**
 * The app's debug log: the parts of a message joined by spaces, on one tag.
 */
object DebugLog {
    fun log(vararg msg: Any?) {
        Log.d("DebugLog", msg.joinToString(" "))
    }
}
