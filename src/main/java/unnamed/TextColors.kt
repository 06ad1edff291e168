package unnamed

import androidx.compose.ui.graphics.Color

/** Text colours of the Compose screens. */
object TextColors {
    val title = Color(0xFF222A39)
}
