/*
 * Holds the text pieces for the payment method dialog: a tip line plus submit and cancel labels.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralbenex.accountservices.ui.R

/**
 * Has no receiver, unlike the two labels below, so it fits a plain content slot.
 */
internal val payMethodDialogTip: @Composable () -> Unit =
    {
        Text(text = stringResource(R.string.bgas_choose_pay_methon_dialog_tip))
    }

/**
 * The RowScope receiver lets it serve as button-style row content.
 */
internal val payMethodDialogSubmit: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.bgas_choose_pay_methon_dialog_submit_pay))
    }

internal val payMethodDialogCancel: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.bgas_cancel))
    }
