/*
 * Holds two reusable composable lambdas for the membership screen: a padded tips text and a retry
 * label.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.accountservices.ui.R

/**
 * Draws the VIP tips string with 15dp padding on every side, coloured with the same bgas_mem_bg
 * resource that MemComposeActivity uses for the status bar.
 */
internal val vipTipsContent: @Composable () -> Unit =
    {
        Text(
            text = stringResource(R.string.bgas_vip_tips),
            modifier = Modifier.padding(15.dp),
            color = colorResource(R.color.bgas_mem_bg),
            fontSize = 16.sp,
            lineHeight = 23.sp,
        )
    }

/**
 * Has a RowScope receiver, so it can be passed as row content, such as a button's label slot.
 */
internal val retryButtonContent: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.bgas_mem_retry))
    }
