package unnamed

import kotlin.math.abs
import kotlin.math.floor

/** Decimal degrees written as degrees and minutes, or degrees, minutes and seconds. */
object CoordinateFormat {
    /** 22.5431 -> "22°32.586′" (minutes to three decimals). */
    @JvmStatic
    fun toFormat2String(value: Double): String {
        val degrees = floor(abs(value)).toInt()
        val minutes = (abs(value) - degrees) * 60
        return "${sign(value)}$degrees°${String.format(java.util.Locale.US, "%.3f", minutes)}′"
    }

    /** 22.5431 -> "22°32′35.16″" (seconds to two decimals). */
    @JvmStatic
    fun toFormat3String(value: Double): String {
        val degrees = floor(abs(value)).toInt()
        val minutesValue = (abs(value) - degrees) * 60
        val minutes = floor(minutesValue).toInt()
        val seconds = (minutesValue - minutes) * 60
        return "${sign(value)}$degrees°$minutes′${String.format(java.util.Locale.US, "%.2f", seconds)}″"
    }

    private fun sign(value: Double) = if (value < 0) "-" else ""
}
