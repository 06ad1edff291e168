/*
 * Collects, as top-level values, the string resource ids that purchase results are shown with, and
 * resolves an id to its text through the module's context. The JvmName annotation lets Java
 * callers reach these members on a class named PurchaseResultResIds. The values are ids, not
 * texts, so a caller without a context of its own passes one to getStringByResId together with a
 * fallback text.
 */
@file:JvmName("PurchaseResultResIds")

package com.ralbenex.accountservices.proxy

import androidx.annotation.StringRes
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R

/*
 * The texts of PurchaseResult (strings_acc-purchase.xml).
 */
val purchaseSuccessResId = R.string.bgas_purchase_success
val supplementaryOrderPurchaseSuccessResId = R.string.bgas_purchase_supplementary_success
val cancelResId = R.string.bgas_purchase_cancel
val frequentOperationsResId = R.string.bgas_purchase_frequent_operations
val againErrResId = R.string.bgas_purchase_again_err
val productInvalidErrResId = R.string.bgas_purchase_product_invalid
val productCountryNotSupportedResId = R.string.bgas_purchase_country_not_supported
val againConfirmingResId = R.string.bgas_purchase_again_confirming
val againConfirmingResFailedResId = R.string.bgas_purchase_again_confirming_failed
val alreadyPermanentMemResId = R.string.bgas_purchase_already_permanent
val confirmingResId = R.string.bgas_purchase_confirming
val netErrResId = R.string.bgas_purchase_net_err
val ordNullResId = R.string.bgas_purchase_order_null
val ordNoNullResId = R.string.bgas_purchase_order_no_null
val traNoNullResId = R.string.bgas_purchase_trade_no_null
val payInfoNullResId = R.string.bgas_purchase_pay_info_null
val confirmingErrResId = R.string.bgas_purchase_confirming_err
val placeOrdErrResId = R.string.bgas_purchase_place_order_err
val subSignSuccessResId = R.string.bgas_purchase_sub_sign_success
val subStateFindRetryFailResId = R.string.bgas_purchase_sub_state_retry_fail
val subSignFailResId = R.string.bgas_purchase_sub_sign_fail
val subFailResId = R.string.bgas_purchase_sub_fail
val subGoBackAppResId = R.string.bgas_purchase_sub_go_back_app
val payTypeNoSettingResId = R.string.bgas_purchase_pay_type_not_set
val noLoginResId = R.string.bgas_purchase_no_login
val cancelLoginResId = R.string.bgas_purchase_cancel_login
val purchaseFailResId = R.string.bgas_purchase_fail
val notInstallAliResId = R.string.bgas_purchase_ali_not_installed
val weChatNotInstallResId = R.string.bgas_purchase_wechat_not_installed

/**
 * The text of resId, or default while the module has no context yet.
 */
fun getStringByResId(@StringRes resId: Int, default: String): String {
    // runCatching also catches an exception thrown by getInstance or by reading context, so a
    // failure and a null context both return default; for example, before AccountConfig holds a
    // context, getStringByResId(netErrResId, "net error") returns "net error".
    val context = runCatching { AccountConfig.getInstance().context }.getOrNull() ?: return default
    // The text is looked up on each call, so it follows the context's current resources and
    // locale.
    return context.getString(resId)
}
