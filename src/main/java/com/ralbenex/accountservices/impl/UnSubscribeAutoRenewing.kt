/*
 * After a purchase grants membership, refreshes membership state. For purchases of kind 1 it also
 * cancels auto-renewal on every valid, auto-renewing record returned by
 * HWPurchaseManagerV2.queryUsefulPurchaseRecord(2). It then always hides the loading dialog, shows
 * the success message and reports PurchaseSuccess, whatever kind was passed.
 */
package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.manager.HWPurchaseManagerV2
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.hideLoadDialog
import com.ralbenex.accountservices.proxy.toast
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.services.PurchaseHWServicesV2
import com.ralbenex.accountservices.utils.AsLog
import com.huawei.hms.iap.entity.InAppPurchaseData

internal suspend fun UnSubscribeAutoRenewing(
    inAppPurchaseData: InAppPurchaseData,
    purchase: HWPurchase, activity: ComponentActivity, purchaseReq: PurchaseReq,
    callback: PurchaseCallbackV2
) {
    // 得到权益之后，需要取消掉同款、非同款的自动订阅的订单
    AccountManagerDispatcherV2.getInstance().queryMemState()
    // Other kinds skip cancellation and go straight to the success report.
    if (inAppPurchaseData.kind == 1) {
        val purchaseHWRecords = HWPurchaseManagerV2.queryUsefulPurchaseRecord(2)
        if (!purchaseHWRecords.isNullOrEmpty()) {
            for (cur in purchaseHWRecords) {
                // Records that are no longer valid, or are already not renewing, are left alone.
                if (cur.isSubValid && cur.isAutoRenewing) {
                    AsLog.logi("unSub ${cur.productId}")
                    PurchaseHWServicesV2.unSubWithHW(cur.subscriptionId, cur.purchaseToken)
                }
            }
        }
    }
    // 隐藏弹窗，提示购买成功
    purchase.hideLoadDialog(activity, purchaseReq)
    purchase.toast(activity, purchaseReq, PurchaseResult.PurchaseSuccess().msg)
    callback.onPurchase(PurchaseResult.PurchaseSuccess())
}
