package unnamed

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegSession

/** Reports a failed FFmpeg run of the video watermark. */
class cl1 {
    companion object {
        @JvmStatic
        fun v(label: String, session: FFmpegSession) {
            Log.e("VideoWatermark", "$label failed (${session.returnCode}): ${session.command}")
        }
    }
}
