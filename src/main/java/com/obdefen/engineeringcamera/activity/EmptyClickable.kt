/*
 * Lets a composable respond to taps without ripple or other press feedback. It is merged with
 * other files into the WaterAddressActivityKt facade class for Java callers.
 */
@file:JvmMultifileClass
@file:JvmName("WaterAddressActivityKt")

package com.obdefen.engineeringcamera.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Clickable without a press indication
fun Modifier.emptyClickable(onClick: () -> Unit): Modifier =
    composed {
        // remember keeps one interaction source across recompositions of this modifier instead of
        // creating a new one each time.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        )
    }
