/*
 * Wraps a Huawei IAP PurchaseResultInfo and hands the optional originating PurchaseReq to the
 * PurchaseResultData base.
 */
package com.ralbenex.accountservices.impl

import com.ralbenex.accountservices.proxy.PurchaseResultData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.huawei.hms.iap.entity.PurchaseResultInfo

class HWPurchaseResultData(
    val purchaseResultInfo: PurchaseResultInfo,
    purchaseReq: PurchaseReq? = null
) : PurchaseResultData(purchaseReq)
