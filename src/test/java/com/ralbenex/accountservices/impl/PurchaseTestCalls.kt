package com.ralbenex.accountservices.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import kotlinx.coroutines.launch
import standin.AccountServer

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

/** Signs in on the stand-in server with a phone number and its text code. */
fun ComponentActivity.signIn(phone: String) {
    val dispatcher = AccountManagerDispatcherV2.getInstance()
    await { dispatcher.getVerificationCode(1, phone) }
    check(await { dispatcher.loginWithVerificationCode(phone, AccountServer.lastCode(phone)!!) }.ifSuccess)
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
