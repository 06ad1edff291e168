/*
 * Stores composable lambdas as fields of one object, so each is created once and the same instance
 * can be passed to any slot of matching shape.
 */
package com.ralbenex.accountservices.ui.subscription

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralbenex.accountservices.ui.R

internal object ComposableSingletonsSubscriptionManageActivityKt {

    val tipsTitle: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.bgas_tips),
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * The RowScope receiver lets this fill a button content slot; the label is drawn in a fixed
     * red that ignores theme colours.
     */
    val confirmButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.bgas_confirm), color = Color(0xFFFF4444))
    }

    val cancelSubConfirmText: @Composable () -> Unit = {
        Text(stringResource(R.string.bgas_cancel_sub_confirm))
    }

    /**
     * The ColumnScope receiver lets this be passed as column content; its only work is calling
     * ServiceDescription.
     */
    val serviceDescriptionContent: @Composable ColumnScope.() -> Unit = {
        ServiceDescription()
    }

    /**
     * Drawn in fixed gray, unlike the red confirm label.
     */
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.bgas_cancel), color = Color.Gray)
    }
}
