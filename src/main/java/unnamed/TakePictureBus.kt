package unnamed

import com.jeremyliao.liveeventbus.LiveEventBus

/** Whether a photo is being taken and saved: the camera screen shows its loading view while true. */
object TakePictureBus {
    @JvmField
    val busy = LiveEventBus.get<Boolean>("take_picture")
}
