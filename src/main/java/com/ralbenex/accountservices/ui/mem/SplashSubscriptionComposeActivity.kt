/*
 * Renders the splash-screen subscription offer and hands it to the shared membership activity
 * machinery. The activity supplies `SplashSubscriptionPolicy` and draws `MemContent` from the
 * `MemComposeUiState` it is given. `SplashSubscriptionScreen` turns that state into the page.
 * Every user intent goes back out as a `MemComposeAction`, such as back, select, pay, agreement
 * toggle and link clicks. Product choices are always dispatched as indexes into the full
 * `state.products` list, even when the UI works on filtered discount or plain groups. The
 * agreement-confirm and payment-method dialogs are stacked over the page whenever the state asks
 * for them.
 */
package com.ralbenex.accountservices.ui.mem

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.AppUtils
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.logic.compose.mem.BaseMemComposeActivity
import com.ralbenex.accountservices.logic.compose.mem.MemComposeAction
import com.ralbenex.accountservices.logic.compose.mem.MemComposePolicy
import com.ralbenex.accountservices.logic.compose.mem.MemComposeUiState
import com.ralbenex.accountservices.moudle.v2.DiscountData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R

class SplashSubscriptionComposeActivity : BaseMemComposeActivity() {

    /**
     * Passes whatever config is current, including null. With a null config the policy leaves the
     * product request unchanged and reports an empty product list.
     */
    override fun createMemComposePolicy(): MemComposePolicy{
        return SplashSubscriptionPolicy(splashConfig)
    }

    /**
     * This returns the framework resource id for white, not a packed ARGB color.
     */
    override fun getStatusBarColor(): Int {
        return android.R.color.white
    }

    override fun onResume() {
        // Without a config there are no products to show, so the activity closes right after the
        // base class resumes.
        if (splashConfig == null) {
            // `super.onResume()` must still run before `finish()`, because Android throws if an
            // activity's `onResume` skips the super call.
            super.onResume()
            finish()
            return
        }
        super.onResume()
    }

    @Composable
    override fun MemContent(state: MemComposeUiState, action: (MemComposeAction) -> Unit) {
        // Composition can run before `finish()` takes effect, so the same null check renders
        // nothing instead of a page with no products.
        if (splashConfig == null) {
            return
        }

        // The dialogs are composed after the screen inside the same theme, so they appear on top
        // of it.
        MaterialTheme {
            SplashSubscriptionScreen(
                state = state,
                dispatch = action,
            )
            if (state.showAgreementConfirmDialog) {
                AgreementConfirmDialog(onAction = action)
            }
            // The payment-method dialog is shown for as long as the state holds a product for it.
            // Closing it depends on the actions it dispatches changing that state.
            state.paymentMethodProduct?.let { product ->
                PaymentMethodDialog(
                    product = product,
                    onAction = action,
                )
            }
        }
    }

    /**
     * Each read of this property reads the global config again, rather than keeping a copy taken
     * at creation.
     */
    private val splashConfig: SplashSubscriptionConfig?
        get() = AccountConfig.instance.memConfig.splashSubscriptionConfig
}

/**
 * Builds the whole offer page from state, split into these steps: grouping products, an optional
 * discount switch area, a tappable plan description, the pay button, the agreement and service
 * text, and a bottom sheet for choosing a plan. It keeps one piece of local state: whether the
 * sheet is open.
 */
@Composable
fun SplashSubscriptionScreen(
    state: MemComposeUiState,
    dispatch: (MemComposeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The original position is kept with each product, because `SelectProduct` expects an index
    // into `state.products`, not into the filtered lists below.
    val products = state.products.mapIndexed { index, product -> IndexedProduct(index, product) }
    val discountProducts = products.filter { it.product.isHasDiscount }
    val originalProducts = products.filter { !it.product.isHasDiscount }
    val selectedProduct = state.selectedProduct
    // This follows the selected product's discount flag. With nothing selected, it is true exactly
    // when any discount product exists. Example: products [A(discount), B(plain)] with no
    // selection gives preferDiscount=true, so the sheet shows only A.
    val preferDiscount = selectedProduct?.isHasDiscount ?: discountProducts.isNotEmpty()
    // The sheet lists only the group matching the current preference, or all products if that group is empty
    val visibleProducts = when {
        preferDiscount && discountProducts.isNotEmpty() -> discountProducts
        !preferDiscount && originalProducts.isNotEmpty() -> originalProducts
        else -> products
    }
    // `rememberSaveable` keeps the sheet open across activity recreation, such as a rotation.
    var showProductSheet by rememberSaveable { mutableStateOf(false) }

    // The page has fixed-height pieces, so the column scrolls to stay usable on short screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header strip holding only the close icon. Tapping the icon dispatches `BackClick` and
        // leaves the handling to the action consumer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(97.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.bgas_template_1_close),
                contentDescription = stringResource(id = R.string.bgas_mem_back),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 18.dp, top = 28.dp)
                    .clickable { dispatch(MemComposeAction.BackClick) },
            )
        }

        // Circular frame for the app icon. If the icon cannot be loaded, the white circle stays
        // empty.
        Surface(
            modifier = Modifier.size(150.dp),
            shape = CircleShape,
            color = Color.White,
        ) {
            val icon = splashApplicationIcon()
            if (icon != null) {
                Image(
                    bitmap = icon.toBitmap().asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        Text(
            text = stringResource(id = R.string.bgas_splash_subscription_get),
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Shows the installed app's display label, read from the package manager.
        Text(
            text = splashApplicationName(),
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.bgas_splash_subscription_premium),
            modifier = Modifier
                .background(colorResource(id = R.color.bgas_vip_gold_bg), RoundedCornerShape(5.dp))
                .padding(horizontal = 22.dp, vertical = 4.dp),
            color = colorResource(id = R.color.bgas_vip_gold_text),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )

        // A switch only makes sense if there is something to switch to. Example: a single discount
        // product alone gives no switch. One discount plus one plain product gives a single
        // switch. Two discount products give one switch per discount product.
        val showDiscountSwitch = discountProducts.isNotEmpty() &&
                (originalProducts.isNotEmpty() || discountProducts.size > 1)
        if (showDiscountSwitch) {
            Spacer(modifier = Modifier.height(40.dp))
            // With several discount products, each gets its own switch. A switch is on only for
            // the product whose pid and productId both match the selection.
            if (discountProducts.size > 1) {
                for (product in discountProducts) {
                    val checked = selectedProduct != null &&
                            selectedProduct.pid == product.product.pid &&
                            selectedProduct.productId == product.product.productId
                    // A blank `discountDesc` falls back to the generic discount label, the same as
                    // a missing one.
                    val discountTitle = product.product.discount?.discountDesc?.takeIf { it.isNotBlank() }
                        ?: stringResource(id = R.string.bgas_splash_subscription_discount)
                    DiscountSwitch(
                        hasDiscount = checked,
                        discountTitle = discountTitle,
                        onSwitchChange = { enabled ->
                            val target = if (enabled) {
                                product
                            } else {
                                originalProducts.firstOrNull() ?: discountProducts.firstOrNull { it != product }
                            }
                            if (target != null) {
                                dispatch(MemComposeAction.SelectProduct(target.index))
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            } else {
                // The single switch takes its title from the only discount product, using the
                // default label when that text is missing or blank.
                val discountTitle = discountProducts.firstOrNull()?.product?.discount?.discountDesc
                    ?.takeIf { it.isNotBlank() }
                    ?: stringResource(id = R.string.bgas_splash_subscription_discount)
                // This switch shows the group preference, not an exact product match. Toggling it
                // selects the first product of the other group.
                DiscountSwitch(
                    hasDiscount = preferDiscount,
                    discountTitle = discountTitle,
                    onSwitchChange = { enabled ->
                        val target = if (enabled) discountProducts.firstOrNull() else originalProducts.firstOrNull()
                        if (target != null) {
                            dispatch(MemComposeAction.SelectProduct(target.index))
                        }
                    },
                )
            }
        }
        // Keeps the gap above the description the same either way: 40dp before the switches plus
        // 24dp after them, or 40dp when there are no switches.
        Spacer(modifier = Modifier.height(if (showDiscountSwitch) 24.dp else 40.dp))

        // Tapping the selected product's description opens the sheet of plans to choose from.
        ProductDescription(
            text = state.productDescription.ifBlank { "" },
            isLoading = state.isLoadingProducts,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable { showProductSheet = true },
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Pay is enabled only with a selected product and no payment in flight. While paying, a
        // spinner replaces the label, and the disabled state blocks repeat taps.
        Button(
            onClick = { dispatch(MemComposeAction.PayClick) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp)
                .height(52.dp),
            enabled = selectedProduct != null && !state.isPaying,
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF0AA9E8),
                disabledContainerColor = Color(0xFFB9DCE8),
            ),
        ) {
            if (state.isPaying) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = state.payButtonText,
                    color = Color.White,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Agreement row. The checkbox reports its new checked value through
        // `AgreementCheckedChange`. Tapping the text dispatches `ProtocolClick` and does not
        // toggle the box.
        if (state.showAgreement) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = state.agreementChecked,
                    onCheckedChange = { dispatch(MemComposeAction.AgreementCheckedChange(it)) },
                    modifier = Modifier.size(32.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color(0xFF0AA9E8),
                        uncheckedColor = Color(0xFFB8B8B8),
                        checkmarkColor = Color.White,
                    ),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = state.agreementText,
                    modifier = Modifier.clickable { dispatch(MemComposeAction.ProtocolClick) },
                    color = Color(0xFF17B9E2),
                    fontSize = 12.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The service-description link is always shown, whatever the agreement or instruction
        // flags say.
        Text(
            text = state.serviceDescriptionText,
            modifier = Modifier.clickable { dispatch(MemComposeAction.ServiceDescriptionClick) },
            color = Color(0xFF666666),
            fontSize = 12.sp,
        )

        // Renewal instructions appear only when the state enables them. They are shown as small,
        // faint, centered text.
        if (state.showSubscriptionInstructions) {
            Text(
                text = state.subscriptionInstructions,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                color = Color(0x42000000),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    // Picking a plan closes the sheet first and then dispatches the original index. Dismissing the
    // sheet only closes it and keeps the current selection.
    if (showProductSheet) {
        ProductOptionsSheet(
            products = visibleProducts,
            selectedProduct = selectedProduct,
            onDismiss = { showProductSheet = false },
            onSelect = { index ->
                showProductSheet = false
                dispatch(MemComposeAction.SelectProduct(index))
            },
        )
    }
}

/**
 * Stateless pill row with a title and a `Switch`. The checked state always comes from the caller,
 * and user toggles are only reported through `onSwitchChange`.
 */
@Composable
private fun DiscountSwitch(
    hasDiscount: Boolean,
    discountTitle: String,
    onSwitchChange: (Boolean) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(52.dp),
        shape = RoundedCornerShape(28.dp),
        color = Color(0xFFF3F3F3),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = discountTitle,
                color = Color(0xFF111111),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Switch(
                checked = hasDiscount,
                onCheckedChange = onSwitchChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFF3FA9F5),
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color(0xFFD2D2D2),
                    uncheckedBorderColor = Color.Transparent,
                ),
            )
        }
    }
}

/**
 * Shows a spinner only while products load and no description exists yet. Once there is text, it
 * stays visible during later reloads instead of flickering back to the spinner.
 */
@Composable
private fun ProductDescription(
    text: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (isLoading && text.isBlank()) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color(0xFF17B9E2),
                strokeWidth = 2.dp,
            )
        } else {
            // `SelectionContainer` lets the user select and copy the description text.
            SelectionContainer {
                Text(
                    text = text,
                    color = Color(0xFF60656F),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Modal sheet listing the given products with a radio mark on the current selection. A tap on
 * either the row or the radio reports the product's index in `state.products`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProductOptionsSheet(
    products: List<IndexedProduct>,
    selectedProduct: ProductDataV2?,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(
            text = stringResource(id = R.string.bgas_splash_subscription_choose_plan),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            color = Color(0xFF252A33),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // `fillMaxHeight` lets the list take all the height the sheet gives it, so long plan lists
        // scroll inside the sheet.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        ) {
            items(
                items = products,
                key = { it.product.pid ?: it.product.productId ?: it.index },
            ) { item ->
                // A product without pid and productId can never count as selected
                val selected = selectedProduct != null &&
                        (item.product.pid != null || !item.product.productId.isNullOrBlank()) &&
                        item.product.pid == selectedProduct.pid &&
                        item.product.productId == selectedProduct.productId
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(item.index) }
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = { onSelect(item.index) })
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.product.subject.orEmpty(),
                            color = Color(0xFF252A33),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = item.product.discount?.discountDesc?.takeIf { item.product.isHasDiscount }
                                ?: item.product.desc.orEmpty(),
                            modifier = Modifier.padding(top = 3.dp),
                            color = Color(0xFF8B919C),
                            fontSize = 12.sp,
                        )
                    }
                    // Price is rendered with plain `toString`, with no currency symbol or number
                    // formatting.
                    Text(
                        text = item.product.price.toString(),
                        color = Color(0xFF17B9E2),
                        fontSize = 14.sp,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * The label is resolved once per `Context` and reused across recompositions.
 */
@Composable
private fun splashApplicationName(): String {
    val context = LocalContext.current
    return remember(context) {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}

/**
 * The icon is loaded once per call site because `remember` has no key. Any failure, including a
 * thrown `Error`, becomes null, so the screen falls back to an empty icon circle.
 */
@Composable
internal fun splashApplicationIcon(): Drawable? {
    return remember {
        try {
            AppUtils.getAppIcon()
        } catch (_: Throwable) {
            null
        }
    }
}

/**
 * Preview with two plain products. Since no product has a discount, the discount switch area is
 * skipped and the larger 40dp gap is used.
 */
@Preview(showBackground = true)
@Composable
private fun SplashSubscriptionScreenMultiProductPreview() {
    MaterialTheme {
        SplashSubscriptionScreen(
            state = previewSplashUiState(
                products = listOf(
                    previewProduct(pid = 1, productId = "monthly", subject = "月度会员", desc = "普通月度价格", price = 30.0),
                    previewProduct(pid = 2, productId = "季度会员", subject = "季度会员", desc = "", price = 90.0),
                ),
            ),
            dispatch = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SplashSubscriptionScreenSingleProductPreview() {
    MaterialTheme {
        SplashSubscriptionScreen(
            state = previewSplashUiState(
                products = listOf(
                    previewProduct(pid = 1, productId = "monthly", subject = "月度会员", desc = "", price = 30.0),
                ),
            ),
            dispatch = {},
        )
    }
}

/**
 * Preview with a lone discounted product. Because no plain product exists and there is only one
 * discount product, `showDiscountSwitch` is false here too.
 */
@Preview(showBackground = true)
@Composable
private fun SplashSubscriptionScreenWithDiscountPreview() {
    MaterialTheme {
        SplashSubscriptionScreen(
            state = previewSplashUiState(
                products = listOf(
                    previewProduct(
                        pid = 1,
                        productId = "monthly",
                        subject = "月度会员",
                        desc = "普通月度价格",
                        price = 30.0,
                        discountDesc = "限时优惠",
                    ),
                ),
            ),
            dispatch = {},
        )
    }
}

/**
 * Builds a sample product. A `DiscountData` is attached only when `discountDesc` is given, so
 * callers omit it to get a plain product.
 */
internal fun previewProduct(
    pid: Int,
    productId: String,
    subject: String,
    desc: String,
    price: Double,
    discountDesc: String? = null,
): ProductDataV2 {
    val resolvedDiscount = discountDesc
    return ProductDataV2(
        pid = pid,
        productId = productId,
        subject = subject,
        desc = desc,
        price = price,
        productType = 1101,
        status = 0,
        discount = resolvedDiscount?.let { DiscountData(discountDesc = it) },
    )
}

/**
 * Fills `MemComposeUiState` by position, so this argument order must follow the constructor's
 * parameter order exactly.
 */
internal fun previewSplashUiState(
    products: List<ProductDataV2>,
): MemComposeUiState {
    return MemComposeUiState(
        products,
        0,
        "解锁全部高级功能，去除广告",
        AnnotatedString("立即订阅"),
        "订阅将自动续费，可随时在支付平台取消",
        AnnotatedString("我已阅读并同意《自动续费协议》"),
        AnnotatedString("会员服务说明"),
        true,
        true,
        true,
    )
}
