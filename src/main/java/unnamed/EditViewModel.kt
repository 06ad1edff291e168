package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** State of the picture editor: the picture being edited. */
class EditViewModel : ViewModel() {
    val uriData = mutableStateOf("")
}
