/*
 * Supplies BaseMemComposeActivity with its Compose content and status bar colour.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.ralbenex.accountservices.logic.compose.mem.BaseMemComposeActivity
import com.ralbenex.accountservices.logic.compose.mem.MemComposeAction
import com.ralbenex.accountservices.logic.compose.mem.MemComposeUiState
import com.ralbenex.accountservices.ui.R

class MemComposeActivity : BaseMemComposeActivity() {

    @Composable
    override fun MemContent(state: MemComposeUiState, onAction: (MemComposeAction) -> Unit) {
        // MaterialTheme gives the material3 components inside MemComposeScreen their default theme
        // values.
        MaterialTheme {
            MemComposeScreen(state, onAction)
        }
    }

    /**
     * Returns a colour resource ID, not a resolved ARGB value.
     */
    override fun getStatusBarColor(): Int {
        return R.color.bgas_mem_bg
    }
}
