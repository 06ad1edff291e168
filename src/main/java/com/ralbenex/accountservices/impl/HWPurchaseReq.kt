package com.ralbenex.accountservices.impl

import com.ralbenex.accountservices.proxy.req.PurchaseReq

/**
 * HW的购买的请求参数。
 */
class HWPurchaseReq : PurchaseReq()
