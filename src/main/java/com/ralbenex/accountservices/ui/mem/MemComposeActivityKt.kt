/*
 * Renders a product purchase screen entirely from a MemComposeUiState and reports every tap as a
 * MemComposeAction through one onAction callback. MemComposeScreen reads slices of that state and
 * hands them, with callbacks, to private composables for the header, the horizontal product row,
 * the error block, the pay button and the optional sections. Besides scroll state, no composable
 * here keeps UI state of its own. A tap only emits an action, and the screen changes once the
 * caller supplies a new state, so the caller must reduce actions into state and recompose.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.accountservices.logic.compose.mem.MemComposeAction
import com.ralbenex.accountservices.logic.compose.mem.MemComposeUiState
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.logic.R as LogicR

/**
 * Stateless entry point: tapping a card sends SelectProduct(index), but the highlight moves only
 * after the caller passes a state whose selectedIndex equals that index.
 */
@Composable
fun MemComposeScreen(
    state: MemComposeUiState,
    onAction: (MemComposeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved once and passed down, so the pay button, the selected card border, the discount
    // badges and the service link all share the same accent color.
    val accentColor = colorResource(R.color.bgas_mem_bg)
    val selectedBackground = colorResource(R.color.bgas_mem_item_select_bg)

    // The outer Box lets the dialogs at its end draw above the scrolling column instead of
    // scrolling with it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // The LazyRow inside has a fixed 145dp height and scrolls horizontally, which is why it
        // can sit inside this vertically scrolling Column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Header(
                backVisible = state.backVisible,
                onBackClick = { onAction(MemComposeAction.BackClick) },
            )

            Spacer(
                modifier = Modifier.height(44.dp)
            )

            ProductList(
                products = state.products,
                selectedIndex = state.selectedIndex,
                loadingProducts = state.isLoadingProducts,
                accentColor = accentColor,
                selectedBackground = selectedBackground,
                onProductClick = { index ->
                    onAction(MemComposeAction.SelectProduct(index))
                }
            )

            // The error only replaces the list when there are no products to show
            val errorMessage = state.errorMessage?.takeIf { state.products.isEmpty() }
            // Example: with errorMessage set and two products loaded, takeIf yields null, so the
            // list stays and no retry block appears; with zero products, the message and a retry
            // button show below the row.
            if (errorMessage != null) {
                ErrorContent(
                    message = errorMessage,
                    onRetry = { onAction(MemComposeAction.RetryProducts) }
                )
            }

            Text(
                text = state.productDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 18.dp),
                color = Color(0xFF60656F),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )

            // The button takes the whole state because both its enabled flag and its content
            // depend on selectedProduct and isPaying.
            PayButtonSection(state = state, accentColor = accentColor, onAction = onAction)

            // AnimatedVisibility animates each optional section in and out as its show flag flips,
            // instead of letting it pop into place.
            AnimatedVisibility(visible = state.showAgreement) {
                AgreementSection(state = state, onAction = onAction)
            }

            AnimatedVisibility(visible = state.showSubscriptionInstructions) {
                SubscriptionInstructionsSection(state = state)
            }

            // clickable comes before padding in the chain, so the padded area around the text also
            // responds to taps.
            Text(
                text = state.serviceDescriptionText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onAction(MemComposeAction.ServiceDescriptionClick) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = accentColor,
                fontSize = 12.sp,
            )

            AnimatedVisibility(visible = state.showRestoreMembership) {
                RestoreMembershipSection(onAction = onAction)
            }

            Spacer(modifier = Modifier.height(24.dp))
        }

        // The dialog stays on screen while this flag is true, so closing it needs an action that
        // makes the caller clear the flag.
        if (state.showAgreementConfirmDialog) {
            AgreementConfirmDialog(onAction)
        }

        // A non-null paymentMethodProduct both opens the payment dialog and tells it which product
        // is being bought.
        state.paymentMethodProduct?.let { product ->
            PaymentMethodDialog(product, onAction)
        }
    }
}

/**
 * The button is disabled when no product is selected and while a payment is running, so PayClick
 * cannot fire twice during one payment.
 */
@Composable
private fun PayButtonSection(
    state: MemComposeUiState,
    accentColor: Color,
    onAction: (MemComposeAction) -> Unit,
) {
    // Padding is applied after height and fillMaxWidth, so the 28dp horizontal inset shrinks the
    // visible pill inside the full-width slot.
    Button(
        onClick = { onAction(MemComposeAction.PayClick) },
        enabled = state.selectedProduct != null && !state.isPaying,
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = 28.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = accentColor),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // While paying, a white spinner replaces the label; the button is disabled at the same
        // time, so the spinner never sits on an active button.
        if (state.isPaying) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text = state.payButtonText, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * The whole row is toggleable with a checkbox role, and toggleable passes the negated value, so a
 * tap while checked sends AgreementCheckedChange(false).
 */
@Composable
private fun AgreementSection(
    state: MemComposeUiState,
    onAction: (MemComposeAction) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .toggleable(
                    value = state.agreementChecked,
                    role = Role.Checkbox,
                    onValueChange = { onAction(MemComposeAction.AgreementCheckedChange(it)) },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio image is chosen only from agreementChecked, so the icon follows the state
            // the caller supplies and not the tap itself.
            Image(
                painter = painterResource(
                    id = if (state.agreementChecked) LogicR.mipmap.bgas_radio_select else LogicR.mipmap.bgas_radio_unsel
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(15.dp))
            // The text has its own clickable inside the toggleable row, so a tap on the text sends
            // ProtocolClick rather than toggling the agreement.
            Text(
                text = state.agreementText,
                modifier = Modifier.clickable { onAction(MemComposeAction.ProtocolClick) },
                color = Color(0xFF757575),
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
private fun SubscriptionInstructionsSection(
    state: MemComposeUiState,
) {
    Text(
        text = state.subscriptionInstructions,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 10.dp),
        color = Color(0xFF8B919C),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
    )
}

@Composable
private fun RestoreMembershipSection(
    onAction: (MemComposeAction) -> Unit,
) {
    Text(
        text = stringResource(R.string.bgas_restore_mem),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction(MemComposeAction.RestoreMembershipClick) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = Color(0xFF555B65),
        fontSize = 12.sp,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
    )
}

/**
 * The top image scales to the full width; the back button is drawn over its top-left corner only
 * when backVisible is true.
 */
@Composable
private fun Header(
    backVisible: Boolean,
    onBackClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Image(
            painter = painterResource(id = R.drawable.bgas_mem_img_top),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        if (backVisible) {
            Image(
                painter = painterResource(id = R.drawable.bgas_ic_back),
                contentDescription = stringResource(R.string.bgas_mem_back),
                modifier = Modifier
                    .padding(start = 28.dp, top = 10.dp)
                    .size(24.dp)
                    .clickable(onClick = onBackClick),
            )
        }
        // Aligned to BottomCenter in the Box, this rounded, shadowed card overlaps the lower edge
        // of the header image.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            shape = RoundedCornerShape(20.dp),
            color = Color.White,
            shadowElevation = 5.dp,
        ) {
            Text(
                text = "",
                fontSize = 20.sp,
            )
        }
    }
}

/**
 * Builds the horizontal card row and maps a card tap back to its index in products, which the
 * caller then turns into SelectProduct.
 */
@Composable
private fun ProductList(
    products: List<ProductDataV2>,
    selectedIndex: Int,
    loadingProducts: Boolean,
    accentColor: Color,
    selectedBackground: Color,
    onProductClick: (Int) -> Unit,
) {
    // While loading with nothing to show, render three empty placeholder cards
    val displayProducts: List<ProductDataV2> = if (products.isEmpty() && loadingProducts) {
        // Three default ProductDataV2 cards fill the row while the first load is running; any card
        // whose isEmpty() holds is drawn dimmed, without a badge, and cannot be clicked.
        List(3) { ProductDataV2() }
    } else {
        products
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(145.dp),
        contentPadding = PaddingValues(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // LazyRow keys must be unique; the key falls back from pid to productId to
        // "loading_$index", so the three placeholders get loading_0, loading_1 and loading_2.
        itemsIndexed(
            items = displayProducts,
            key = { index, product ->
                product.pid ?: product.productId ?: "loading_$index"
            },
        ) { index, product ->
            val selected = !product.isEmpty() && index == selectedIndex
            val loading = product.isEmpty()

            ProductCard(
                product = product,
                selected = selected,
                loading = loading,
                accentColor = accentColor,
                selectedBackgroundColor = selectedBackground,
                onClick = { if (!product.isEmpty()) onProductClick(index) },
            )
        }
    }
}

@Composable
private fun ProductCard(
    product: ProductDataV2,
    selected: Boolean,
    loading: Boolean,
    accentColor: Color,
    selectedBackgroundColor: Color,
    onClick: () -> Unit,
) {
    // Example: with isHasDiscount true and a blank discount supDesc, the badge falls back to the
    // product's own supDesc; with isHasDiscount false, the discount object is ignored.
    val discountText = if (product.isHasDiscount) {
        product.discount?.supDesc?.takeIf { it.isNotBlank() } ?: product.supDesc
    } else {
        product.supDesc
    }

    // A fixed 120 by 143dp box gives every card the same size in the row, loaded or not.
    Box(
        modifier = Modifier
            .width(120.dp)
            .height(143.dp),
    ) {
        // The card is 120dp tall and aligned to the bottom of the 143dp box, which leaves room at
        // the top for the badge to stick out above it; the border is added only when the card is
        // selected.
        Surface(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(120.dp)
                .padding(horizontal = 2.dp, vertical = 4.dp)
                .then(
                    if (selected) Modifier.border(2.dp, accentColor, RoundedCornerShape(8.dp)) else Modifier
                ),
            enabled = !loading,
            shape = RoundedCornerShape(8.dp),
            color = if (selected) selectedBackgroundColor else Color.White,
            shadowElevation = 3.dp,
        ) {
            ProductCardContent(
                product, loading
            )
        }

        // The badge is drawn after the Surface, so it sits on top of the card's corner; it is
        // limited to one line and 112dp so long texts cannot widen the card.
        if (!loading && discountText != null && discountText.isNotBlank()) {
            Text(
                text = discountText,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .widthIn(max = 112.dp)
                    .background(accentColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 10.sp,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun ProductCardContent(
    product: ProductDataV2,
    loading: Boolean,
) {
    // Placeholder cards keep their full layout but drop to 0.28 alpha, so a loading card has the
    // same shape as a loaded one.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .alpha(if (loading) 0.28f else 1f)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val subject = product.subject ?: ""
        // Blank texts keep a single space so placeholder cards keep their height
        Text(
            text = if (subject.isBlank()) " " else subject,
            color = Color(0xFF444A54),
            fontSize = 15.sp,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A fixed 44dp height with at most two lines keeps every title block the same height, so
        // subtitles line up across cards whether a title takes one line or two.
        Text(
            text = product.title.htmlText().takeIf { it.isNotBlank() } ?: AnnotatedString(" "),
            modifier = Modifier.height(44.dp),
            color = Color(0xFF2E333B),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Text(
            text = product.subTitle.htmlText(),
            color = Color(0xFF8B919C),
            fontSize = 11.sp,
            maxLines = 1,
        )
    }
}

/**
 * Shown only when the product list is empty; the retry button sends RetryProducts, and the caller
 * decides whether to reload.
 */
@Composable
private fun ErrorContent(
    message: String,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = Color(0xFF8B919C), fontSize = 12.sp, textAlign = TextAlign.Center)
        TextButton(onClick = onRetry) {
            Text(text = stringResource(R.string.bgas_mem_retry))
        }
    }
}

/** Product texts come as HTML from the server; null reads as empty. */
private fun String?.htmlText(): AnnotatedString = htmlText(this)
