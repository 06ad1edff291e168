package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import kotlinx.coroutines.launch

/** Runs a suspend call of the account module on the activity's scope and waits for its answer. */
fun <T> ComponentActivity.await(block: suspend () -> T): T {
    var done = false
    var value: Result<T>? = null
    lifecycleScope.launch {
        value = runCatching { block() }
        done = true
    }
    AccountTestStart.waitUntil("the call to end") { done }
    return value!!.getOrThrow()
}

/** Writes down what a purchase reports, in order. */
class RecordingCallback : PurchaseCallbackV2 {
    val events = mutableListOf<String>()

    override fun onPlaceOrderError(code: Int, errorMsg: String) {
        events += "orderError $code"
    }

    override fun onPlaceOrderSuccess(orderData: OrderData) {
        events += "ordered"
    }

    override fun onPurchase(purchaseResult: PurchaseResult) {
        events += "result ${purchaseResult.code}"
    }
}
