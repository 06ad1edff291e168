@file:JvmName("PurchaseResultResIds")

package com.ralbenex.accountservices.proxy

import androidx.annotation.StringRes
import com.ralbenex.accountservices.AccountConfig

/**
 * String resources that replace the texts of PurchaseResult; 0 (the default) keeps the built-in
 * text.
 */
@StringRes var purchaseSuccessResId = 0
@StringRes var supplementaryOrderPurchaseSuccessResId = 0
@StringRes var cancelResId = 0
@StringRes var frequentOperationsResId = 0
@StringRes var againErrResId = 0
@StringRes var productInvalidErrResId = 0
@StringRes var productCountryNotSupportedResId = 0
@StringRes var againConfirmingResId = 0
@StringRes var againConfirmingResFailedResId = 0
@StringRes var alreadyPermanentMemResId = 0
@StringRes var confirmingResId = 0
@StringRes var netErrResId = 0
@StringRes var ordNullResId = 0
@StringRes var ordNoNullResId = 0
@StringRes var traNoNullResId = 0
@StringRes var payInfoNullResId = 0
@StringRes var confirmingErrResId = 0
@StringRes var placeOrdErrResId = 0
@StringRes var subSignSuccessResId = 0
@StringRes var subStateFindRetryFailResId = 0
@StringRes var subSignFailResId = 0
@StringRes var subFailResId = 0
@StringRes var subGoBackAppResId = 0
@StringRes var payTypeNoSettingResId = 0
@StringRes var noLoginResId = 0
@StringRes var cancelLoginResId = 0
@StringRes var purchaseFailResId = 0
@StringRes var notInstallAliResId = 0
@StringRes var weChatNotInstallResId = 0

/**
 * The text of resId, or default when resId is 0 or the module has no context yet.
 */
fun getStringByResId(@StringRes resId: Int, default: String): String {
    if (resId == 0) return default
    return AccountConfig.getInstance().context?.getString(resId) ?: default
}
