/*
 * Runs in-app purchases through Huawei IAP and copies store-side offer status onto the app's
 * product list. updateProductData sorts products by productType and asks the store about each
 * group through getProducts. It reads purchase records through HWPurchaseManagerV2 and writes
 * offerUsedStatus back onto the same ProductDataV2 objects, refreshing the shared companion lists
 * on the way. purchaseV2 shows a loading dialog, applies the login and membership checks, places a
 * server order when a token exists, and hands off to PurchaseUtil with a callback that holds this
 * instance. purchaseConfirming, the againErr methods and validatePurchaseV2 are public entry
 * points for the later steps, and validatePurchaseV2 picks its follow-up task from purchaseState.
 */
package com.ralbenex.accountservices.impl

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.BasePurchase
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.manager.HWIAccountManagerV2
import com.ralbenex.accountservices.manager.HWPurchaseManagerV2
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.netV2.exception.ResultException
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.PurchaseUtil
import com.ralbenex.accountservices.proxy.hideLoadDialog
import com.ralbenex.accountservices.proxy.showLoadDialog
import com.ralbenex.accountservices.proxy.toast
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.servicesV2.OrderServicesV2
import com.ralbenex.accountservices.utils.AsLog
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.blankj.utilcode.util.GsonUtils

class HWPurchase : BasePurchase {

    override fun getPurchaseClass(): Int = 16

    init {
        // The account manager reaches Huawei IAP (restore, orders, subscriptions) through this.
        HWIAccountManagerV2.setPurchaseManager(HWPurchaseManagerV2)
    }

    /**
     * Companion lists are shared by all instances and live as long as the process;
     * updateProductData rewrites subGroupPurchasedList and nonConsumeIdList on each run that
     * reaches them.
     */
    companion object {

        var recordList: List<InAppPurchaseData>? = null

        /**
         * Holds the productGroup of every record from queryAllPurchaseRecord(2); it is cleared
         * before each refill and matched against a product's subGroupId.
         */
        var subGroupPurchasedList = mutableListOf<String>()

        /**
         * Filled with product ids from queryUsefulPurchaseRecord(1) and cleared only when that
         * query returns a non-null list, so a null result keeps the previous ids.
         */
        var nonConsumeIdList = mutableListOf<String>()

        var consumeIdList = mutableListOf<String>()

    }

    /**
     * Returns true when the purchase must stop. With no token it reports -3 through both the plain
     * and the suspend callback, then suspends until the listener's answer arrives. Only a false
     * answer ends the flow with -4 and hides the dialog; a true answer returns false and the
     * purchase goes on, even though the token may still be empty.
     */
    private suspend fun loginInterception(
        fmActivity: ComponentActivity, purchaseReq: PurchaseReq, resultListener: PurchaseCallbackV2
    ): Boolean {
        if (AccountDataMeter.getToken().isNullOrEmpty()) {
            resultListener.onPlaceOrderError(-3, PurchaseResult.NoLogin().msg)
            toast(fmActivity, purchaseReq, PurchaseResult.NoLogin().msg)
            val shouldLoginInPurchase =
                resultListener.onPlaceOrderErrorSuspend(-3, PurchaseResult.NoLogin().msg)
            if (!shouldLoginInPurchase.await()) {
                hideLoadDialog(fmActivity, purchaseReq)
                resultListener.onPlaceOrderError(-4, PurchaseResult.CancelLogin().msg)
                toast(fmActivity, purchaseReq, PurchaseResult.CancelLogin().msg)
                return true
            }
        }
        return false
    }

    /**
     * Acts only for priceType 2. JniLib.checkMembership is bridged to a suspend call: the first
     * lambda resumes true, the second false, and the coroutine waits until one of them runs. The
     * purchase stops with 1008 when that check gives false while getMemPer() is true; a null
     * getMemPer counts as not true.
     */
    private suspend fun memInterception(
        fmActivity: ComponentActivity, purchaseReq: PurchaseReq, resultListener: PurchaseCallbackV2
    ): Boolean {
        if (purchaseReq.priceType == 2) {
            val isMember = suspendCancellableCoroutine<Boolean> { continuation ->
                JniLib.checkMembership(fmActivity, {
                    continuation.resume(true)
                }) {
                    continuation.resume(false)
                }
            }
            if (!isMember && AccountDataMeter.getMemPer() == true) {
                toast(fmActivity, purchaseReq, PurchaseResult.AlreadyPermanentMemErr().msg)
                resultListener.onPlaceOrderError(1008, PurchaseResult.AlreadyPermanentMemErr().msg)
                hideLoadDialog(fmActivity, purchaseReq)
                return true
            }
        }
        return false
    }

    // No initial product update for this purchase channel
    override suspend fun initUpdateProductData() {
    }

    /**
     * Returns the same list instance it receives, with offerUsedStatus rewritten in place, and a
     * null context returns it untouched. Any exception, such as a store failure resumed out of
     * getProducts, is caught at the end. Statuses already written by earlier branches then stay,
     * and later branches are skipped.
     */
    override suspend fun updateProductData(productList: MutableList<ProductDataV2>): MutableList<ProductDataV2> {
        try {
            val context = AccountConfig.getInstance().context ?: return productList
            val subProductIdList = mutableListOf<String>()
            val nonConsumableIdList = mutableListOf<String>()
            val consumableIdList = mutableListOf<String>()
            // Types 1001 and 1002 go to the consumable ids, 1201 to non-consumable and 1101 to
            // subscription. Each list drives one store query below, with priceType 0, 1 or 2.
            // Products with a null productId or any other type are never looked up.
            productList.forEach {
                it.productId?.let { productId ->
                    when (it.productType) {
                        1001, 1002 -> {
                            consumableIdList.add(productId)
                        }

                        1201 -> {
                            nonConsumableIdList.add(productId)
                        }

                        1101 -> {
                            subProductIdList.add(productId)
                        }
                    }
                }
            }
            AsLog.loge("subProductIds: $subProductIdList")
            AsLog.loge("nonConsumableProductIds: $nonConsumableIdList")
            AsLog.loge("consumableProductIds: $consumableIdList")
            if (subProductIdList.isNotEmpty()) {
                val subProductInfoList = getProducts(context, 2, subProductIdList)
                val subPurchasedList = HWPurchaseManagerV2.queryAllPurchaseRecord(2)
                subGroupPurchasedList.clear()
                subPurchasedList?.forEach {
                    subGroupPurchasedList.add(it.productGroup)
                }
                AsLog.loge("subGroupPurchasedList: $subGroupPurchasedList")
                // Keyed by productId, so if the store returns the same id twice, the later entry
                // wins; products missing from the map keep their old status.
                val subProductMap = mutableMapOf<String, ProductInfo>()
                subProductInfoList.forEach {
                    subProductMap[it.productId] = it
                }
                AsLog.loge("subProducts: ${GsonUtils.toJson(subProductInfoList)}")
                productList.forEach {
                    subProductMap[it.productId]?.let { subProductInfo ->
                        AsLog.loge("jude: ${it.productId} ${subProductInfo.offerUsedStatus}  ${subGroupPurchasedList.contains(subProductInfo.subGroupId)} ${subProductInfo.subGroupId}  ${subGroupPurchasedList}")
                        it.offerUsedStatus = subProductInfo.offerUsedStatus

                        // 如果优惠券已经使用，或者账号订阅组存在任意一个订阅，就不显示优惠券
                        if (it.offerUsedStatus != 1 && subGroupPurchasedList.contains(
                                subProductInfo.subGroupId
                            )
                        ) {
                            // Example: the store reports -1 for a product whose subGroupId is G,
                            // and one subscription record has productGroup G, so the status
                            // becomes 1.
                            it.offerUsedStatus = 1
                        }
                    }
                }
            }
            if (nonConsumableIdList.isNotEmpty()) {
                val productInfoList =
                    getProducts(context, 1, nonConsumableIdList) //获取产品信息，包括优惠券使用状态
                val nonConsumablePurchaseRecordList =
                    HWPurchaseManagerV2.queryUsefulPurchaseRecord(1)
                nonConsumablePurchaseRecordList?.let { nonConsumablePurchaseReq ->//查询已经购买的商品

                    nonConsumeIdList.clear()
                    nonConsumablePurchaseReq.forEach {
                        nonConsumeIdList.add(it.productId)
                    }
                }
                AsLog.loge("nonConsumableProducts: ${GsonUtils.toJson(productInfoList)}")
                // Copies the store status as is; the non-consumable purchase records only fill
                // nonConsumeIdList and do not change any status here.
                productList.forEach {
                    productInfoList.forEach { productInfo ->
                        if (it.productId == productInfo.productId) {
                            it.offerUsedStatus = productInfo.offerUsedStatus
                        }
                    }
                }
            }
            if (consumableIdList.isNotEmpty()) {
                val consumableProducts =
                    getProducts(context, 0, consumableIdList) //获取产品信息，包括优惠券使用状态
                AsLog.loge("consumableProducts: ${GsonUtils.toJson(consumableProducts)}")
                val consumablePurchaseRecordList =
                    HWPurchaseManagerV2.queryUsefulPurchaseRecord(0) //查询已经购买的商品
                // Local to this call, unlike the companion lists, so consumable records never
                // outlive it.
                val usedConsumableIdList = mutableListOf<String>()
                consumablePurchaseRecordList?.forEach {
                    usedConsumableIdList.add(it.productId)
                }
                productList.forEach {
                    consumableProducts.forEach { productInfo ->
                        if (it.productId == productInfo.productId) {
                            it.offerUsedStatus = productInfo.offerUsedStatus
                            // Only -1 is overridden. A product reported as -1 whose id appears in
                            // the records from queryUsefulPurchaseRecord(0) becomes 1, and any
                            // other store value is kept.
                            if (it.offerUsedStatus == -1 && usedConsumableIdList.contains(it.productId)) {
                                it.offerUsedStatus = 1
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AsLog.loge("updateProductData error: ${e.message}")
            e.printStackTrace()
        }
        AsLog.loge("list: ${productList}")
        return productList
    }

    /**
     * Wraps the callback-based obtainProductInfo in a suspend call. Success resumes with the
     * store's productInfoList, and failure resumes with the exception, which is then thrown at the
     * caller's suspension point.
     */
    suspend fun getProducts(
        context: Context, type: Int, productList: List<String>
    ): List<ProductInfo> =
        suspendCancellableCoroutine { continuation ->
            val iapClient = Iap.getIapClient(context)
            val productInfoListReq = ProductInfoReq()
            productInfoListReq.apply {
                priceType = type
                productIds = productList
            }
            iapClient.obtainProductInfo(productInfoListReq).addOnSuccessListener {
                continuation.resume(it.productInfoList)
            }.addOnFailureListener {
                continuation.resumeWithException(it)
            }
        }

    /**
     * Runs in the activity's lifecycleScope, so the whole flow is cancelled when that lifecycle
     * ends. The login check runs only for priceType 0. The membership check runs for every request
     * but acts only on priceType 2.
     */
    override fun purchaseV2(
        fmAty: ComponentActivity, purchaseReq: PurchaseReq, resultListener: PurchaseCallbackV2
    ) {
        fmAty.lifecycleScope.launch {
            showLoadDialog(fmAty, purchaseReq)
            AsLog.logue("${AccountDataMeter.openID}")
            if (purchaseReq.priceType == 0) {
                if (loginInterception(fmAty, purchaseReq, resultListener)) return@launch
            }
            if (memInterception(fmAty, purchaseReq, resultListener)) return@launch
            AsLog.loge("purchaseV2: ${purchaseReq.priceType}  ${purchaseReq.payMethod}")
            //判断支付方式
            val payMethod = when (purchaseReq.priceType) {
                // Only priceType 0 or 1 maps a payMethod, where 7 becomes 10 and 10 becomes 21.
                // Example: priceType 1 with payMethod 7 sends 10 to the order call, while
                // priceType 2, or any other payMethod, sends null.
                0, 1 -> {
                    when (purchaseReq.payMethod) {
                        7 -> 10
                        10 -> 21
                        else -> null
                    }
                }

                else -> {
                    null
                }
            }
            // Without a token, no server order is placed: PurchaseCallbackWrapper gets this
            // instance and the request, and payMethod is not used on this path.
            if (AccountDataMeter.getToken() == null) {
                val callback = PurchaseCallbackWrapper(resultListener, fmAty, this@HWPurchase, purchaseReq)
                PurchaseUtil.getInstance().purchaseV2(fmAty, purchaseReq, callback)
            } else {
                val orderR = OrderServicesV2.order(
                    purchaseReq.productId,
                    payMethod
                )
                orderR.getOrNull()?.let { order ->
                    order.data?.let {
                        // Links the request and the order both ways, so whatever later holds
                        // either one can reach the other.
                        purchaseReq.orderDataV2 = it
                        it.purchaseReq = purchaseReq
                        PurchaseUtil.getInstance().purchaseV2(
                            fmAty, purchaseReq, HWPurchaseCallbackV2(
                                resultListener, this@HWPurchase, fmAty, purchaseReq, it
                            )
                        )
                    } ?: let {
                        // A successful order call without data ends the flow with 2007.
                        resultListener.onPlaceOrderError(2007, PurchaseResult.OrdNull().msg)
                        toast(fmAty, purchaseReq, PurchaseResult.OrdNull().msg)
                    }
                }
                orderR.exceptionOrNull()?.let {
                    // ResultException supplies errMsg and any other throwable its message; when
                    // that is null, the generic PlaceOrdErr text is sent with code 2012.
                    val errMsg = if (it is ResultException) it.errMsg else it.message
                    resultListener.onPlaceOrderError(
                        2012, errMsg ?: PurchaseResult.PlaceOrdErr().msg
                    )
                    hideLoadDialog(fmAty, purchaseReq)
                    try {
                        // Only failures that are not ResultException are toasted, so a
                        // ResultException reaches the user only through the callback. The toast is
                        // wrapped so that a failure inside it is printed rather than thrown out of
                        // the coroutine.
                        if (it !is ResultException) {
                            toast(fmAty, purchaseReq, it.message ?: PurchaseResult.PlaceOrdErr().msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }

        }
    }

    /**
     * Switches the dialog to the confirming message and tells the listener before validation
     * starts; isAgainErr stays at its default false.
     */
    fun purchaseConfirming(
        fmAty: ComponentActivity,
        purchaseReq: PurchaseReq,
        purchaseResult: PurchaseResult,
        inAppPurchaseData: InAppPurchaseData,
        orderDataV2: OrderData?,
        resultListener: PurchaseCallbackV2
    ) {
        showLoadDialog(fmAty, purchaseReq, msg = PurchaseResult.Confirming().msg)
        resultListener.onPurchase(PurchaseResult.Confirming())
        validatePurchaseV2(fmAty, purchaseReq, purchaseResult, inAppPurchaseData, orderData = orderDataV2, resultCallback = resultListener)
    }

    /**
     * Does nothing, and sends no callback, when the request has no productDataV2 or productId;
     * otherwise it runs retrySubscriptionError on the activity's lifecycleScope. The two methods
     * below follow the same pattern for non-consumables and consumables.
     */
    fun againErrBySub(
        fmAty: ComponentActivity,
        purchaseReq: PurchaseReq,
        orderDataV2: OrderData?,
        purchaseResult: PurchaseResult,
        resultListener: PurchaseCallbackV2
    ) {
        purchaseReq.productDataV2?.productId?.let {
            fmAty.lifecycleScope.launch {
                retrySubscriptionError(it, fmAty, purchaseReq, resultListener, purchaseResult, orderDataV2)
            }
        }
    }

    fun againErrByNonConsumables(
        fmAty: ComponentActivity,
        purchaseReq: PurchaseReq,
        orderDataV2: OrderData?,
        purchaseResult: PurchaseResult,
        resultListener: PurchaseCallbackV2
    ) {
        purchaseReq.productDataV2?.productId?.let {
            fmAty.lifecycleScope.launch {
                retryNonConsumableError(it, fmAty, purchaseReq, resultListener, purchaseResult, orderDataV2)
            }
        }
    }

    fun againErrByConsumables(
        fmAty: ComponentActivity,
        purchaseReq: PurchaseReq,
        orderDataV2: OrderData?,
        purchaseResult: PurchaseResult,
        resultListener: PurchaseCallbackV2
    ) {
        purchaseReq.productDataV2?.productId?.let {
            fmAty.lifecycleScope.launch {
                retryConsumableError(it, fmAty, purchaseReq, resultListener, purchaseResult, orderDataV2)
            }
        }
    }

    /**
     * Branches on purchaseState. State 0 leads to server validation, or to UnSubscribeAutoRenewing
     * when the account is not connected to the server. State -1 is reported as success. Any other
     * state returns without a callback and leaves the dialog as it is.
     */
    fun validatePurchaseV2(
        fmAty: ComponentActivity,
        purchaseReq: PurchaseReq,
        purchaseResult: PurchaseResult,
        inAppPurchaseData: InAppPurchaseData,
        isAgainErr: Boolean = false,
        orderData: OrderData?,
        resultCallback: PurchaseCallbackV2
    ) {
        if (inAppPurchaseData.purchaseState == 0) {
            if (AccountConfig.getInstance().isAccountConnectToServer) {
                // Server validation needs the order's outTradeNo; without it, the flow ends with
                // TradeNoNull through onPurchase rather than through an order error.
                orderData?.outTradeNo?.let { outTradeNo ->
                    AsLog.loge1("HWPay", "===========》outTradeNo：$outTradeNo")
                    AsLog.loge1(
                        "HWPay", "===========》subscriptionId：${inAppPurchaseData.subscriptionId}"
                    )
                    AsLog.loge1(
                        "HWPay", "===========》purchaseToken：${inAppPurchaseData.purchaseToken}"
                    )
                    AsLog.loge1("HWPay", "===========》accountFlag：${inAppPurchaseData.accountFlag}")

                    fmAty.lifecycleScope.launch {
                        ValidatePurchaseV2Task(
                            inAppPurchaseData,
                            isAgainErr,
                            outTradeNo,
                            this@HWPurchase,
                            fmAty,
                            purchaseReq,
                            resultCallback
                        )
                    }
                } ?: let {
                    hideLoadDialog(fmAty, purchaseReq)
                    toast(fmAty, purchaseReq, PurchaseResult.TradeNoNull().msg)
                    resultCallback.onPurchase(PurchaseResult.TradeNoNull())
                }

            } else {
                fmAty.lifecycleScope.launch {
                    UnSubscribeAutoRenewing(
                        inAppPurchaseData,
                        this@HWPurchase,
                        fmAty,
                        purchaseReq,
                        resultCallback
                    )
                }
            }
        } else if (inAppPurchaseData.purchaseState == -1) {
            // The toast about the later start appears only while expirationDate, in epoch
            // milliseconds, is still in the future; success is reported either way.
            if (inAppPurchaseData.expirationDate > System.currentTimeMillis()) {
                // Locale.ROOT keeps digits and field order the same whatever the device locale; hh
                // is the 12-hour field.
                val sdf = SimpleDateFormat("yy年MM月dd日hh:mm:ss", Locale.ROOT)
                val time = sdf.format(inAppPurchaseData.expirationDate)
                toast(
                    fmAty,
                    purchaseReq,
                    PurchaseResult.PurchaseSuccess().msg + ", 在上一个订阅 (到期时间：$time) 到期之后开启"
                )
            }
            hideLoadDialog(fmAty, purchaseReq)
            resultCallback.onPurchase(PurchaseResult.PurchaseSuccess())
        }
    }

}
