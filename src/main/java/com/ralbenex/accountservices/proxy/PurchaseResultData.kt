/*
 * Optional bundle of the originating request and the order in v1 or v2 form, attached to a
 * PurchaseResult; it is open so it can be subclassed.
 */
package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.moudle.PayOrderData
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq

open class PurchaseResultData(val purchaseReq: PurchaseReq? = null, val orderData: PayOrderData? = null, val orderDataV2: OrderData? = null)
