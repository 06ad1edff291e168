/*
 * Renders a subscription management screen in Jetpack Compose that mirrors a
 * SubscriptionViewModel's state and sends user actions back to it. SubscriptionManageScreen
 * collects uiState and picks loading, empty or list content from pageState. Each list row is a
 * SubscriptionCard whose action either goes straight to the view model for "hw_sdk" items or asks
 * it to show a cancel confirmation. One-off events from uiEvent are collected once and turned into
 * toasts or a navigation call. The confirmation dialog appears whenever uiState.confirmDialog is
 * non-null, so the view model alone decides when it opens and closes.
 */
package com.ralbenex.accountservices.ui.subscription

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralbenex.accountservices.logic.purchase.SubscriptionManager
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import com.ralbenex.accountservices.ui.R

/**
 * Places the back icon and the title in the same Box with separate align calls, so the title stays
 * centred on the full width regardless of the icon. A long title can overlap the icon, because Box
 * stacks its children instead of laying them out side by side.
 */
@Composable
private fun TopBar(title: String, onBack: () -> Unit) {
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
                // The whole 24dp icon is the tap target, and a tap only calls onBack; the icon is
                // tinted black through colorResource whatever colours the drawable holds.
                Image(
                        painter = painterResource(R.drawable.ic_gray_back),
                        contentDescription = "back",
                        modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterStart)
                                .clickable { onBack() },
                        colorFilter = ColorFilter.tint(colorResource(R.color.black))
                )
                Text(
                        text = title,
                        color = Color(0xFF333333),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.align(Alignment.Center)
                )
        }
}
/**
 * Centred spinner with a caption beneath it, filling the space left under the top bar; the screen
 * shows it only while pageState is LOADING.
 */
@Composable
private fun LoadingContent() {
        Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
        ) {
                Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                        CircularProgressIndicator(
                                modifier = Modifier.size(36.dp),
                                color = Color(0xFF4CAF50),
                                strokeWidth = 3.dp
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                                text = androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_loading_data),
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                        )
                }
        }
}
/**
 * Shown when pageState is EMPTY; the 28dp horizontal padding matches the cards' inset, so wrapped
 * lines of the message keep the same margins as the list.
 */
@Composable
private fun EmptyContent() {
        Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
        ) {
                Text(
                        text = androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_no_subscription),
                        color = Color(0xFF999999),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 28.dp)
                )
        }
}
/**
 * Used twice: as the last row of the subscription list and as the body of the cancel confirmation
 * dialog. Its own 28dp horizontal padding applies in both places, so inside the dialog it sits
 * further in than the dialog's content area.
 */
@Composable
internal fun ServiceDescription() {
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp)
                        .padding(top = 12.dp)
        ) {
                Text(
                        text = androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_service_description_title),
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                        text = androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_service_description_content),
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                )
        }
}
/**
 * Holds no state of its own; everything drawn comes from viewModel.uiState, and every tap is
 * forwarded to a view model method or to onBack.
 */
@Composable
fun SubscriptionManageScreen(
        viewModel: SubscriptionViewModel,
        onBack: () -> Unit
) {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED by
        // default, so state emitted in the background is drawn once the screen is visible again.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // stringResource is composable and cannot be called inside the LaunchedEffect coroutine,
        // so both toast texts are resolved here and captured by the collector below.
        val cancelSuccessMsg = stringResource(R.string.bgas_cancel_sub_success)
        val cancelFailMsg = stringResource(R.string.bgas_cancel_sub_fail)

        // 收集一次性事件
        LaunchedEffect(Unit) {
                // Keyed on Unit, the effect starts once when the screen enters composition and
                // collects until it leaves; recomposition does not restart it, so it keeps the
                // context and messages captured on the first composition.
                viewModel.uiEvent.collect { event ->
                        when (event) {
                                is SubscriptionViewModel.UiEvent.CancelSuccess -> {
                                        Toast.makeText(context, cancelSuccessMsg, Toast.LENGTH_SHORT).show()
                                }
                                is SubscriptionViewModel.UiEvent.CancelFailed -> {
                                        Toast.makeText(context, cancelFailMsg, Toast.LENGTH_SHORT).show()
                                }
                                is SubscriptionViewModel.UiEvent.NavigateToHwManage -> {
                                        // navigateToSubscriptionManage is handed an Activity, so
                                        // the call is made only when LocalContext is one; for any
                                        // other context the event is consumed and nothing happens.
                                        if (context is Activity) {
                                                com.ralbenex.accountservices.manager.AccountManagerDispatcherV2.getInstance()
                                                        .navigateToSubscriptionManage(context, event.productId)
                                        }
                                }
                        }
                }
        }

        // background comes before statusBarsPadding, so the colour extends behind the status bar
        // while the top bar and content start below it.
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.bgas_template_1_main_bg_color))
                        .statusBarsPadding()
        ) {
                // 顶栏
                TopBar(
                        title = androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_subscription_manage),
                        onBack = onBack
                )

                // 根据页面状态显示不同内容
                when (uiState.pageState) {
                        SubscriptionViewModel.PageState.LOADING -> {
                                LoadingContent()
                        }
                        SubscriptionViewModel.PageState.EMPTY -> {
                                EmptyContent()
                        }
                        // The list is drawn only in the DATA state; the LOADING and EMPTY branches
                        // replace the whole area below the top bar.
                        SubscriptionViewModel.PageState.DATA -> {
                                // 订阅列表
                                LazyColumn(
                                        modifier = Modifier.fillMaxSize(),
                                        contentPadding = PaddingValues(vertical = 16.dp),
                                        verticalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                        // The key joins subType, productId and outTradeNo, e.g.
                                        // "hw_sdk", "p1" and "o1" give "hw_sdk_p1_o1", so a row
                                        // keeps its identity when the list changes. Two items with
                                        // the same three values would give duplicate keys, which
                                        // LazyColumn rejects with an exception.
                                        itemsIndexed(
                                                items = uiState.subscriptions,
                                                key = { index, item -> "${item.subType}_${item.productId}_${item.outTradeNo}" }
                                        ) { index, item ->
                                                val isHwSdk = item.subType == "hw_sdk"
                                                // cancelingIndex is compared with the row's position
                                                // in the current list, not with its key; a
                                                // cancelingIndex of 2 puts the spinner on the third
                                                // card.
                                                val isCanceling = uiState.cancelingIndex == index
                                                // "hw_sdk" rows call onManageHwSubscription with the
                                                // item alone. Every other row passes the item and
                                                // its index to showCancelConfirm; that index is the
                                                // same position compared with cancelingIndex above.
                                                SubscriptionCard(
                                                        item = item,
                                                        isCanceling = isCanceling,
                                                        isHwSdk = isHwSdk,
                                                        onManage = {
                                                                if (isHwSdk) {
                                                                        viewModel.onManageHwSubscription(item)
                                                                } else {
                                                                        viewModel.showCancelConfirm(item, index)
                                                                }
                                                        }
                                                )
                                        }
                                        // A single unkeyed row after all subscriptions, so the
                                        // description scrolls with the list instead of being
                                        // pinned below it.
                                        item {
                                                ServiceDescription()
                                        }
                                }
                        }
                }
        }

        // 取消订阅确认弹窗
        if (uiState.confirmDialog != null) {
                // Only whether confirmDialog is null is read here, not its content. confirmCancel
                // takes no arguments, so the view model itself must hold which subscription is
                // being cancelled. Tapping outside and the dismiss button both call
                // dismissCancelConfirm. The title reuses the same string as the card's
                // non-"hw_sdk" action label.
                AlertDialog(
                        onDismissRequest = { viewModel.dismissCancelConfirm() },
                        title = {
                                Text(stringResource(R.string.bgas_close_auto_renewal))
                        },
                        text = {
                                ServiceDescription()
                        },
                        confirmButton = {
                                Button(
                                        onClick = { viewModel.confirmCancel() }
                                ) {
                                        Text(androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_btn_confirm))
                                }
                        },
                        dismissButton = {
                                Button(
                                        onClick = { viewModel.dismissCancelConfirm() }
                                ) {
                                        Text(androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_btn_cancel))
                                }
                        }
                )
        }
}
/**
 * Stateless card for one subscription: a platform line built from displayName, then a row with the
 * product label on the left and, on the right, either a small spinner or a tappable action. Which
 * label that action shows, and what a tap does, depends only on isHwSdk and the onManage callback
 * passed in by the caller.
 */
@Composable
private fun SubscriptionCard(
        item: SubscriptionManager.SubscriptionItem,
        isCanceling: Boolean,
        isHwSdk: Boolean,
        onManage: () -> Unit
) {
        Card(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                ) {
                        // 支付平台
                        Text(
                                text = androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_sub_platform_format, item.displayName),
                                color = Color(0xFF999999),
                                fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.height(10.dp))

                        // 已开启套餐
                        Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                                // A null productName falls back to productId; with productName
                                // null and productId "p1", the format string is filled with "p1".
                                Text(
                                        text = androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_sub_enabled_format, item.productName ?: item.productId),
                                        color = Color(0xFF333333),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold
                                )

                                // 操作区域
                                if (isCanceling) {
                                        // Swapping the clickable text for this spinner removes the
                                        // tap target, so a row cannot call onManage again while
                                        // its own cancel is in progress.
                                        CircularProgressIndicator(
                                                modifier = Modifier.size(20.dp),
                                                color = Color(0xFF2196F3),
                                                strokeWidth = 2.dp
                                        )
                                } else {
                                        // Only this text is clickable, not the whole card; the
                                        // label switches between the manage and close strings on
                                        // isHwSdk, matching the branch the caller runs in
                                        // onManage.
                                        Text(
                                                text = if (isHwSdk) {
                                                        androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_manage_auto_renewal)
                                                } else {
                                                        androidx.compose.ui.res.stringResource(com.ralbenex.accountservices.ui.R.string.bgas_close_auto_renewal)
                                                },
                                                color = Color(0xFF2196F3),
                                                fontSize = 14.sp,
                                                modifier = Modifier.clickable { onManage() }
                                        )
                                }
                        }
                }
        }
}
