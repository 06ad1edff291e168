package unnamed

import androidx.compose.runtime.mutableStateOf
import com.obdefen.engineeringcamera.R

/** State of the watermark address screen: its title and subtitle, and the address being typed. */
class WaterAddressModel {
    val title: Int = R.string.address
    val subtitle: Int = R.string.determine
    val address = mutableStateOf("")
}
