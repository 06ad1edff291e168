package unnamed

import com.jeremyliao.liveeventbus.LiveEventBus

/** Whether a photo is being taken and saved: the camera screen shows its loading view while true. */
object fa3 {
    @JvmField
    val a = LiveEventBus.get<Boolean>("take_picture")
}
