/*
 * Adds a click handler with no indication and no interaction source, so a tap runs onClick without
 * visual feedback.
 */
package com.ralbenex.permissions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposeUtils1 {
    /**
     * 点击时不显示点击效果
     */
    @Composable
    fun Modifier.noAnimClickable(onClick: () -> Unit): Modifier {
        return this.then(Modifier.clickable(interactionSource = null, indication = null) { onClick() })
    }
}
