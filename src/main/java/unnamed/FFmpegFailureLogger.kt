package unnamed

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegSession

/** Reports a failed FFmpeg run of the video watermark. */
class FFmpegFailureLogger {
    companion object {
        @JvmStatic
        fun log(label: String, session: FFmpegSession) {
            Log.e("VideoWatermark", "$label failed (${session.returnCode}): ${session.command}")
        }
    }
}
