/*
 * Provides design-time previews of SplashSubscriptionScreen and a composable that renders the
 * application icon. Each preview builds its state with previewSplashUiState from a list of
 * previewProduct entries and passes a dispatch function that discards every action it receives.
 * SplashIconContent asks splashApplicationIcon for a Drawable. When one is returned, it hosts a
 * classic ImageView through AndroidView; otherwise it draws a bundled drawable with Compose.
 */
package com.ralbenex.accountservices.ui.mem

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.ralbenex.accountservices.logic.compose.mem.MemComposeAction
import com.ralbenex.accountservices.ui.R

// No-op action handlers for the previews
private fun ignoreAction(action: MemComposeAction) = Unit

private fun ignoreTwoProductsAction(action: MemComposeAction) = Unit

private fun ignoreSingleProductAction(action: MemComposeAction) = Unit

/**
 * Wraps the drawable in a new ImageView. FIT_CENTER scales it to fit the view while keeping its
 * aspect ratio, which matches the ContentScale.Fit used by the fallback image.
 */
private fun createIconView(drawable: Drawable, context: Context): ImageView {
    return ImageView(context).apply {
        setImageDrawable(drawable)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }
}

/**
 * Shows two discounted products, pid 1 and 2, in that list order, with month and year pricing.
 */
@Preview(showBackground = true)
@Composable
private fun TwoProductsPreview() {
    SplashSubscriptionScreen(
        state = previewSplashUiState(
            listOf(
                previewProduct(
                    pid = 1,
                    productId = "vip_sub_month_offer",
                    subject = "月度会员",
                    desc = "连续包月，随时取消",
                    price = 6.0,
                    discountDesc = "首月半价",
                ),
                previewProduct(
                    pid = 2,
                    productId = "vip_sub_year_offer",
                    subject = "年度会员",
                    desc = "连续包年，随时取消",
                    price = 68.0,
                    discountDesc = "首年 5 折",
                ),
            )
        ),
        dispatch = ::ignoreTwoProductsAction,
    )
}

/**
 * Gives no discountDesc argument, so the default of previewProduct for that parameter applies to
 * the only product.
 */
@Preview(showBackground = true)
@Composable
private fun SingleProductPreview() {
    SplashSubscriptionScreen(
        state = previewSplashUiState(
            listOf(
                previewProduct(
                    pid = 1,
                    productId = "vip_sub_month",
                    subject = "月度会员",
                    desc = "连续包月，随时取消",
                    price = 12.0,
                ),
            )
        ),
        dispatch = ::ignoreSingleProductAction,
    )
}

/**
 * Pairs a monthly offer carrying a trial discount text with a plain monthly product at double its
 * price.
 */
@Preview(showBackground = true)
@Composable
private fun MonthOfferPreview() {
    SplashSubscriptionScreen(
        state = previewSplashUiState(
            listOf(
                previewProduct(
                    pid = 1,
                    productId = "vip_sub_month_offer",
                    subject = "月度会员",
                    desc = "连续包月，随时取消",
                    price = 6.0,
                    discountDesc = "前 7 天免费试用",
                ),
                previewProduct(
                    pid = 2,
                    productId = "vip_sub_month",
                    subject = "月度会员",
                    desc = "连续包月，随时取消",
                    price = 12.0,
                ),
            )
        ),
        dispatch = ::ignoreAction,
    )
}

// Shows the application icon, falling back to the star drawable when it is unavailable
@Composable
internal fun SplashIconContent() {
    // A null result picks the resource-based Image branch below instead of the Android view.
    val icon = splashApplicationIcon()
    if (icon != null) {
        // The factory runs only when the view is first created, and no update block is given. A
        // different drawable returned on a later recomposition therefore does not reach the
        // existing ImageView.
        AndroidView(
            factory = { context -> createIconView(icon, context) },
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        // A null contentDescription makes accessibility services treat the star as decorative.
        Image(
            painter = painterResource(R.drawable.bgas_ic_star),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
