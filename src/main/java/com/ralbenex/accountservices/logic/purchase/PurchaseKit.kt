/*
 * Builds purchase requests from product data and runs a purchase through to one result, asking the
 * user to log in when ordering needs it. getPurchaseReqV2 fills a PurchaseReq and picks a payment
 * method from the module config, the product type and remote config. The oneTimePurchase overloads
 * chain product id to ProductDataV2 to PurchaseReq to PurchaseManager.purchaseV2, and the last one
 * suspends until the callback reports a result. Login flows hand back CompletableDeferred values
 * completed from activity results, where result code 888 counts as success. The object keeps no
 * fields, so all state is local to each call.
 */
package com.ralbenex.accountservices.logic.purchase

import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.isLogin
import com.ralbenex.accountservices.logic.launchLoginActivityForResult
import com.ralbenex.accountservices.logic.quick.LoginDialog
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import com.ralbenex.accountservices.manager.purchase.PurchaseManager
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.servicesV2.OrderServicesV2
import com.ralbenex.accountservices.utils.AsLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PurchaseKit {
    suspend fun obtainProductInfo(req: ProductInfoReq) = PurchaseManager.obtainProductInfo(req)

    /**
     * The lambda is crossinline because it is called inside the withContext block, where a
     * non-local return is not allowed. It returns the chosen payMethod, or 0 to abandon the
     * purchase.
     */
    suspend inline fun getPurchaseReqV2(
        productDataV2: ProductDataV2,
        crossinline chooseDialogShow: suspend CoroutineScope.(ProductDataV2) -> (Int)
    ): PurchaseReq? {
        // Everything below runs on Dispatchers.Default, chooseDialogShow included, so an
        // implementation that shows a dialog must switch to the main thread itself.
        return withContext(Dispatchers.Default) {
            val com = AccountConfig.instance.moduleConfig
            val req = PurchaseReq()
            // Every request built here asks for a loading dialog and toasts.
            req.showLoadDialog = true
            req.showToast = true

            req.productDataV2 = productDataV2
            // 商品id
            val pid = productDataV2.pid
            pid?.let {
                // The id goes through toInt() before toString(), so the stored productId is the
                // plain integer form.
                req.productId = it.toInt().toString()
            }

            // 商品名称
            req.productName = productDataV2.subject + "-" + productDataV2.title
            req.productPrice = productDataV2.price

            // Maps product type to price type. For example 1001 or 1002 gives 0, 1201 gives 1,
            // 1101 gives 2, and any other type also falls back to 0.
            req.priceType = when (productDataV2.productType) {
                1001, 1002 -> 0
                1201 -> 1
                1101 -> 2
                else -> {
                    0
                }
            }

            val payType = productDataV2.payType
            payType?.let {
                req.payType = it.toInt()
            }

            // 平台特殊
            if (com.isGoogle()) {
                // google
                req.payMethod = 9
                return@withContext req
            }

            if (com.isHuawei()) {
                // On Huawei, types 1101 and 1001 always use method 7, even when the Huawei payment
                // service is present. Other types use 10 only with that service.
                if (productDataV2.productType != 1101 && productDataV2.productType != 1001
                    && com.hasHWPaymentService()) {
                    req.payMethod = 10
                    return@withContext req
                }
                // huawei
                req.payMethod = 7
                return@withContext req
            }

            if (com.isXiaoMi()) {
                // xiaomi
                req.payMethod = 3

                return@withContext req
            }

            // This is checked after the platform branches, so a Google, Huawei or Xiaomi build
            // never reaches method 8 even when payType is 12.
            if (productDataV2.payType == 12) {
                req.payMethod = 8
                return@withContext req
            }

            // 其他平台
            if (com.hasAlipay() && com.hasWxpay()) {
                // 消耗型商品可指定 alipay or wx pay
                if (productDataV2.productType == 1001 || productDataV2.productType == 1002) {
                    // The value is read with plain let, so a null remoteConfig gives null, matches
                    // neither string, and falls through to the chooser.
                    AccountConfig.instance.remoteConfig?.consumeUmengPayType.let {
                        if ("wx" == it) {
                            req.payMethod = 2
                            return@withContext req
                        } else if ("ali" == it) {
                            req.payMethod = 1
                            return@withContext req
                        }
                    }
                }

                // 两种都支持,弹窗选择
                val chooseMethod = chooseDialogShow(productDataV2)

                // A chooser result of 0 means no method was picked, so the whole request is
                // dropped and null is returned.
                if (0 == chooseMethod) {
                    AsLog.logi("no choose method")
                    return@withContext null
                } else {
                    req.payMethod = chooseMethod
                    return@withContext req
                }
            }
            // OPPO，VIVO,支付宝,微信,只支持其中一个.
            if (com.hasOppoPay()) {
                req.payMethod = 4
                return@withContext req
            }

            if (com.hasVivoPay()) {
                req.payMethod = 5
                return@withContext req
            }

            if (com.hasAlipay()) {
                req.payMethod = 1
                return@withContext req
            }

            if (com.hasWxpay()) {
                req.payMethod = 2
                return@withContext req
            }
            // If no provider matched, the request is returned without setting payMethod.
            req
        }
    }

    /**
     * True when both Alipay and WeChat are enabled. Callers then need an explicit payMethod,
     * because no chooser is offered.
     */
    fun isNeedAppointPayMethod() =
        AccountConfig.instance.moduleConfig.let {
        it.hasAlipay() && it.hasWxpay()
    }

    suspend fun oneTimePurchase(
        activity: ComponentActivity, productId: String, payMethod: Int = 0
    ): PurchaseResult? {

        // A payMethod of 0 is refused before any network call when a method must be chosen.
        if (isNeedAppointPayMethod() && (payMethod == 0)){
            Toast.makeText(AccountConfig.instance.context,"请设置支付方式",Toast.LENGTH_SHORT).show()
            return null
        }

        // Looks up the product by id and buys the first entry. A failed lookup, null data or an
        // empty list each return null.
        val req = OrderServicesV2.getProductByProductIds(productId).getOrNull()
        req ?: return null
        req.data ?: return null
        val v = req.data!!.getOrNull(0)
        v ?: return null

        return oneTimePurchase(activity, v, payMethod)
    }

    suspend inline fun oneTimePurchase(
        activity: ComponentActivity, productDataV2: ProductDataV2, payMethod: Int = 0
    ): PurchaseResult? {
        // This check repeats the one above because this overload can be called directly with
        // product data.
        if (isNeedAppointPayMethod() && (payMethod == 0)){
            Toast.makeText(AccountConfig.instance.context,"请设置支付方式",Toast.LENGTH_SHORT).show()
            return null
        }
        // The chooser is replaced by the fixed payMethod. With both wallets enabled, the check
        // above guarantees it is non-zero, unless remote config picks a method first.
        val req2 = getPurchaseReqV2(productDataV2) { payMethod }
        req2 ?: return null
        // 购买
        return oneTimePurchase(activity, req2)
    }

    suspend fun purchaseV2Suspend(
        activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallbackV2
    ) {
        PurchaseManager.purchaseV2(activity, purchaseReq, callback)
    }

    fun purchaseV2(
        activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallbackV2
    ) {
        // Running in lifecycleScope means the call is cancelled when the activity's lifecycle is
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            PurchaseManager.purchaseV2(activity, purchaseReq, callback)
        }
    }

    fun oneTimePurchase(
        activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallbackV2
    ) {
        PurchaseManager.purchaseV2(activity, purchaseReq, callback)
    }

    suspend inline fun oneTimePurchase(
        activity: ComponentActivity, purchaseReq: PurchaseReq
    ): PurchaseResult? {
        // Bridges the callback API to a suspend result. A continuation may be resumed only once,
        // so each callback path calls resume at most one time.
        return suspendCoroutine { cont ->
            oneTimePurchase(activity, purchaseReq, object : PurchaseCallbackV2 {
                override fun onPlaceOrderError(code: Int, errorMsg: String) {
                    AsLog.loge("onPlaceOrderError code $code errorMsg $errorMsg")
                    // Code -3 does not resume here. The login prompt for that code is handled in
                    // onPlaceOrderErrorSuspend.
                    when (code) {
                        // 没有登录,可弹出登录框
                        -3 -> {
                        }
                        else -> {
                            cont.resume(null)
                        }
                    }
                }

                override suspend fun onPlaceOrderErrorSuspend(
                    code: Int, errorMsg: String
                ): Deferred<Boolean> {
                    AsLog.loge("onPlaceOrderError need login")
                    // For -3, the Deferred from loginFromPurchase is returned, so the caller waits
                    // for the login outcome. Other codes use the interface default.
                    if (code == -3) {
                        // 前往登录
                        return loginFromPurchase(activity)
                    }
                    return super.onPlaceOrderErrorSuspend(code, errorMsg)
                }

                override fun onSkip() {
                    super.onSkip()
                }

                override fun onPlaceOrderSuccess(orderData: OrderData) {
                }

                override fun onPurchase(purchaseResult: PurchaseResult) {
                    AsLog.logi("purchaseResult $purchaseResult")
                    // 1000 resumes with the result, and every unlisted code resumes with null. The
                    // cancel codes 1006 and 2005 do not resume from this callback.
                    when (purchaseResult.code) {
                        // 支付成功
                        1000 -> {
                            cont.resume(purchaseResult)
                        }

                        // 支付取消 解绑重试/支付取消
                        1006, 2005 -> {
                        }

                        else -> {
                            cont.resume(null)
                        }
                    }
                }
            })
        }
    }

        /**
         * Completes the returned Deferred with true only when login, or the follow-up phone
         * binding, ends with result code 888. Huawei and Xiaomi builds, when their agreement flags
         * are also set, use the quick-login activity. All other builds use the regular login
         * activity.
         */
        fun loginFromPurchase(
            activity: ComponentActivity
        ): Deferred<Boolean> {
            val kr = CompletableDeferred<Boolean>()
            // 华为，小米登录
            if ((AccountConfig.instance.agreementConfig.isHuawei &&
                        AccountConfig.instance.moduleConfig.isHuawei()) ||
                (AccountConfig.instance.agreementConfig.isXiaomi &&
                        AccountConfig.instance.moduleConfig.hasXiaomiPay())
            ) {
                QuickLoginAct.getQuickActivityResultLauncher(
                    activity, activity, activity.activityResultRegistry
                ) {
                    // 888 is success. 889 means login finished but a phone number must be bound
                    // first. Any other code completes with false.
                    if (it.resultCode == 888) {
                        kr.complete(true)
                    } else if (it.resultCode == 889) {
                        // 绑定手机号,完成后注销回调
                        var bindPhoneLauncher: ActivityResultLauncher<Intent>? = null
                        // Registering without a lifecycle owner means the registry keeps the
                        // callback until it is unregistered by hand, which the callback does once
                        // it has run.
                        val launcher = activity.activityResultRegistry.register(
                            "activity_rq#bind_phone", ActivityResultContracts.StartActivityForResult()
                        ) { result ->
                            if (result.resultCode == 888) {
                                kr.complete(true)
                            } else {
                                kr.complete(false)
                            }
                            bindPhoneLauncher?.unregister()
                            bindPhoneLauncher = null
                        }
                        // The variable is assigned after register returns, so the callback can
                        // unregister itself when it fires later.
                        bindPhoneLauncher = launcher
                        launcher.launch(
                            Intent(activity, AccountConfig.instance.loginConfig.bindPhoneActivity)
                        )
                    } else {
                        kr.complete(false)
                    }
                }
            } else {
                activity.launchLoginActivityForResult(
                    activity, activity.activityResultRegistry
                ) {
                    if (it.resultCode == 888) {
                        kr.complete(true)
                    } else {
                        kr.complete(false)
                    }
                }
            }

            return kr
        }

    /**
     * @return true 用户尝试登录了
     */
    fun ifCurVipButNoLoginShowDialog(
        activity: ComponentActivity,
    ): Deferred<Boolean> {
        val kr = CompletableDeferred<Boolean>()

        // 判断时候登录了
        if (activity.isLogin()) {
            kr.complete(false)
            return kr
        } else {
            JniLib.m(activity, {
                // try not vip
                kr.complete(false)
            }, {
                // 显示登录弹窗
                val dialog = LoginDialog(activity)
                // When the listener's second argument is true, the login activity is opened and
                // the result is true only for code 888. Otherwise it completes with false without
                // opening the login activity.
                dialog.listener = { dl, no ->
                    if (no) {
                        activity.launchLoginActivityForResult(
                            activity, activity.activityResultRegistry
                        ) {
                            kr.complete(it.resultCode == 888)
                        }
                    } else {
                        // try not vip
                        kr.complete(false)
                    }
                }
                dialog.show()
            })
        }
        return kr
    }
}
