/*
 * Provides a Modifier extension that makes an element clickable with no ripple or press feedback.
 */
package com.ralbenex.accountservices.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object ComposeUtils {

    // Clickable without any press indication or ripple
    @Composable
    fun Modifier.noAnimClickable(function: () -> Unit): Modifier {
        // Keyed on function, so a new wrapper is created only when a different function instance
        // arrives.
        val onClick = remember(function) {
            {
                function.invoke()
            }
        }
        return this.then(
            Modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
        )
    }
}
