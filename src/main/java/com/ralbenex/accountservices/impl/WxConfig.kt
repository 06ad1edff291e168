package com.ralbenex.accountservices.impl

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * Carries the WeChat pay result code (0 paid, -1 failed, -2 cancelled) from
 * BaseWXPayEntryActivity to the WXPay waiting for it.
 */
object WxConfig {
    val purchaseResultBus: Observable<Int> = LiveEventBus.get("wx_purchase_result", Int::class.java)
}
