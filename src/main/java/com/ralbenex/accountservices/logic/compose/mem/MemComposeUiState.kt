/*
 * Holds one immutable snapshot of a membership purchase screen: the product list and chosen index,
 * display texts, visibility and progress flags, and an optional error. Changes are meant to go
 * through copy.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import androidx.compose.ui.text.AnnotatedString

data class MemComposeUiState(
    val products: List<ProductDataV2> = emptyList(),
    val selectedIndex: Int = -1,
    val productDescription: String = "",
    val payButtonText: AnnotatedString = AnnotatedString(""),
    val subscriptionInstructions: String = "",
    val agreementText: AnnotatedString = AnnotatedString(""),
    val serviceDescriptionText: AnnotatedString = AnnotatedString(""),
    val agreementChecked: Boolean = false,
    val showAgreement: Boolean = false,
    val showSubscriptionInstructions: Boolean = false,
    val showRestoreMembership: Boolean = false,
    val backVisible: Boolean = true,
    val isLoadingProducts: Boolean = false,
    val isPaying: Boolean = false,
    val showAgreementConfirmDialog: Boolean = false,
    val paymentMethodProduct: ProductDataV2? = null,
    val errorMessage: String? = null,
) {
    /**
     * Returns null while selectedIndex is the default -1 or past the list end, because getOrNull
     * checks bounds instead of throwing; for example, index 3 on a two-item list gives null.
     */
    val selectedProduct: ProductDataV2?
        get() = products.getOrNull(selectedIndex)
}
