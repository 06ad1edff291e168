/*
 * Reads the player's Huawei in-app purchase records and turns them into the account layer's own
 * types: bind orders, subscription states, order records and status values. Every query wraps an
 * asynchronous Huawei IAP task in a cancellable coroutine. The success, failure and
 * missing-context paths each resume it once, through safeResume. queryUsefulPurchaseRecord is the
 * shared filter that restoreOrder, queryActiveSubscriptions and queryOrderRecord build on. Every
 * query needs AccountConfig's context to be set; if it is not, the query returns its empty value
 * (null, false, "" or an empty list) without calling the store.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.impl.HWBindOrderInfo
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.moudle.v2.SubStateData
import com.ralbenex.accountservices.services.PurchaseHWServicesV2
import com.ralbenex.accountservices.utils.AsLog
import android.app.Activity
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.StartIapActivityReq
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import org.json.JSONException
import unnamed.DebugLog

/**
 * A singleton purchase manager. Because a Kotlin object is created on first access, it registers
 * itself only once some code touches HWPurchaseManagerV2.
 */
object HWPurchaseManagerV2 : HWIAccountManagerV2.IPurchaseManager {

    init {
        // Registration happens inside init, so HWIAccountManagerV2 cannot see this manager until
        // the object has been referenced at least once.
        HWIAccountManagerV2.setPurchaseManager(this)
    }

    /**
     * Collects every purchase the store still reports as usable, in three rounds (consumable,
     * non-consumable, subscription). It hands them together to PurchaseHWServicesV2 and then asks
     * the dispatcher to refresh membership state.
     */
    private suspend fun restoreOrder() {

        val token = AccountDataMeter.getToken()
        // Without a saved account token, nothing is bound and queryMemState is not called either.
        if (token.isNullOrBlank()) {
            return
        }

        // Filled in the order of the three queries below: consumables first, then non-consumables,
        // then subscriptions.
        val toCoreOrder = mutableListOf<HWBindOrderInfo>()

        // price types: 0 consumable, 1 non-consumable, 2 subscription
        queryUsefulPurchaseRecord(0)?.let {

            if (AccountConfig.getInstance().isDebug) {
                AsLog.loge("restoreOrder consumableOrders: ${it.size}")
            }

            // queryUsefulPurchaseRecord already keeps only consumables with purchaseState 0. The
            // extra consumptionState check drops those already consumed, so only unconsumed ones
            // are re-bound.
            it.forEach { data ->
                if (data.purchaseState == 0 && data.consumptionState == 0)
                    // requireNonNull throws NullPointerException on an entry with no order ID or
                    // purchase token. That exception leaves restoreOrder, so hwInitResult and
                    // queryMemState are skipped.
                    toCoreOrder.add(
                        HWBindOrderInfo(
                            0,
                            Objects.requireNonNull(data.orderID),
                            data.productId,
                            null,
                            Objects.requireNonNull(data.purchaseToken),
                            data.accountFlag
                        )
                    )
            }
        }

        // The non-consumable round runs only while a context is set; the other two rounds rely on
        // queryUsefulPurchaseRecord returning null in that case.
        AccountConfig.getInstance().context?.let {
            queryUsefulPurchaseRecord(1)?.let {
                if (AccountConfig.getInstance().isDebug) {
                    AsLog.loge("restore nonConsumable: ${it.size}")
                }
                it.forEach { data ->

                    if (data.purchaseState == 0) {

                        if (AccountConfig.getInstance().isDebug) {
                            AsLog.loge("restore nonConsumable: "
                                    + " productId->${data.productId} payOrderId-> ${data.payOrderId} "
                                    + "purchaseToken-> ${data.purchaseToken}  ${data.accountFlag}")
                        }

                        toCoreOrder.add(
                            HWBindOrderInfo(
                                0,
                                Objects.requireNonNull(data.orderID),
                                data.productId,
                                null,
                                Objects.requireNonNull(data.purchaseToken),
                                data.accountFlag,
                            )
                        )
                    }
                }
            }
        }

        queryUsefulPurchaseRecord(2)?.let {
            // From the subscription list, only entries whose kind is 2 are bound.
            it.forEach { data ->

                if (data.kind == 2) {

                    if (AccountConfig.getInstance().isDebug) {
                        AsLog.loge("restore subOrders: "
                                + " productId->${data.productId} payOrderId-> ${data.payOrderId} "
                                + "purchaseToken-> ${data.purchaseToken}  ${data.accountFlag}" +
                                " ${data.isSubValid}  ${data.purchaseTime}")
                    }

                    // Subscriptions are built with 1 as the first argument and carry their
                    // subscriptionId, where the other rounds pass 0 and null. A negative
                    // accountFlag is clamped to 0, e.g. -1 becomes 0, while 3 stays 3.
                    toCoreOrder.add(
                        HWBindOrderInfo(
                            1,
                            Objects.requireNonNull(data.orderID),
                            data.productId,
                            data.subscriptionId,
                            Objects.requireNonNull(data.purchaseToken),
                            if (data.accountFlag < 0) 0 else data.accountFlag
                        )
                    )
                }
            }
        }

        // hwInitResult is called only when at least one order was found. The membership query
        // below runs in either case.
        if (toCoreOrder.isNotEmpty()) {

            if (AccountConfig.getInstance().isDebug) {
                AsLog.loge("restoreOrder: ${toCoreOrder.size} ${toCoreOrder.joinToString("\n")}")
            }

            PurchaseHWServicesV2.hwInitResult(toCoreOrder, false)
        }

        AccountManagerDispatcherV2.getInstance().queryMemState()
    }

    /**
     * Always reports false, whatever restoreOrder found. Callers learn the outcome only through
     * the services that restoreOrder notifies.
     */
    override suspend fun bindVipOrderDataToMyServices(): Boolean {
        if (AccountConfig.getInstance().isDebug) {
            AsLog.logue("start bind hw info to my service")
        }
        restoreOrder()
        return false
    }

    /**
     * Opens the store's subscription screen for one product, with request type 3. On success, the
     * returned result starts the activity from the given activity. A failure is only logged, and
     * nothing is returned to the caller.
     */
    override fun navigateToSubscriptionManage(activity: Activity, productId: String) {
        val req = StartIapActivityReq()
        req.setType(3)
        req.setSubscribeProductId(productId)

        val task = Iap.getIapClient(activity).startIapActivity(req)

        task.addOnSuccessListener { result ->
            AsLog.logi("navigateToSubscriptionManage onSuccess")
            result?.startActivity(activity)
        }.addOnFailureListener {
            AsLog.loge("navigateToSubscriptionManage onFailure: ${it.message}")
        }
    }

    /**
     * Builds the list of subscriptions that are valid and set to auto-renew, for display or sync.
     */
    override suspend fun queryActiveSubscriptions(): List<SubStateData> {

        val list = queryUsefulPurchaseRecord(2)

        if (list.isNullOrEmpty()) {
            return emptyList()
        }

        // Both conditions must hold. With three valid subscriptions where one has auto-renew
        // switched off, two SubStateData items come back.
        val filterList = list.filter {
            it.isSubValid == true && it.isAutoRenewing
        }

        // Status and type are fixed strings; only the product, subscription ID, token and product
        // name come from the purchase data.
        return filterList.map { item ->
            SubStateData(
                productId = item.productId,
                subStatus = "NORMAL",
                subType = "hw_sdk",
                subscriptionId = item.subscriptionId,
                purchaseToken = item.purchaseToken,
                subject = item.productName,
            )
        }
    }

    /**
     * Unlike queryUsefulPurchaseRecord, this calls obtainOwnedPurchaseRecord, the purchase
     * history. It keeps every entry that parsed with a purchaseState other than Int.MIN_VALUE,
     * whatever that state is.
     */
    suspend fun queryAllPurchaseRecord(priceType: Int): List<InAppPurchaseData>? =
        suspendCancellableCoroutine { continuation ->
            val req = OwnedPurchasesReq()
            req.priceType = priceType

            AccountConfig.getInstance().context?.let {
                Iap.getIapClient(it).obtainOwnedPurchaseRecord(req)
                    .addOnSuccessListener(object : OnSuccessListener<OwnedPurchasesResult?> {

                        override fun onSuccess(result: OwnedPurchasesResult?) {

                            if (AccountConfig.getInstance().isDebug)
                                AsLog.loge("result.addOnSuccessListener: ${result?.inAppPurchaseDataList?.size} ")

                            // A null result or list and an empty list all resolve to null, never
                            // to an empty list.
                            if (result == null || result.inAppPurchaseDataList == null) {
                                continuation.safeResume(null)
                                return
                            }

                            if (result.inAppPurchaseDataList.size <= 0) {
                                continuation.safeResume(null)
                                return
                            }
                            val inAppPurchaseDataBeanList: MutableList<InAppPurchaseData> =
                                ArrayList()
                            // Entries are parsed one by one, so one malformed JSON string is
                            // skipped without losing the others.
                            for (i in result.inAppPurchaseDataList.indices) {

                                val inAppPurchaseData = result.inAppPurchaseDataList[i]

                                if (AccountConfig.getInstance().isDebug)
                                    AsLog.loge("queryAllPurchaseRecord: $priceType  $inAppPurchaseData")

                                val inAppSignature = result.inAppSignature[i]
                                try {
                                    val inAppPurchaseDataBean =
                                        InAppPurchaseData(inAppPurchaseData)
                                    val state = inAppPurchaseDataBean.purchaseState
                                    // All three price types apply the same check. Any other
                                    // priceType adds nothing, so the call then returns an empty
                                    // list, not null.
                                    if (priceType == 2) {
                                        if (state != Int.MIN_VALUE) inAppPurchaseDataBeanList.add(
                                            inAppPurchaseDataBean
                                        )
                                    } else if (priceType == 1) {
                                        if (state != Int.MIN_VALUE) inAppPurchaseDataBeanList.add(
                                            inAppPurchaseDataBean
                                        )
                                    } else if (priceType == 0) {
                                        if (state != Int.MIN_VALUE) inAppPurchaseDataBeanList.add(
                                            inAppPurchaseDataBean
                                        )
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            // Reached only after the whole list is processed. It can be an empty
                            // list when every entry failed to parse or was filtered out.
                            continuation.safeResume(inAppPurchaseDataBeanList)
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {
                        // Any failure, whether IapApiException or not, ends in a null result; the
                        // status fields are read but not passed on.
                        override fun onFailure(e: Exception) {
                            e.printStackTrace()
                            if (e is IapApiException) {
                                val apiException = e
                                val status = apiException.status
                                val returnCode = apiException.statusCode
                            }
                            continuation.safeResume(null)
                        }
                    })
            } ?: run {
                // No context means no request is sent, and the caller gets null at once.
                continuation.safeResume(null)
            }
        }

    /**
     * Tells whether the first owned non-consumable (price type 1) has purchaseState 0. Only entry
     * 0 is examined, even when the store returns several.
     */
    override suspend fun queryFState(): Boolean = suspendCancellableCoroutine { continuation ->

        var state = false
        val req = OwnedPurchasesReq()
        req.priceType = 1

        AccountConfig.getInstance().context?.let {

            Iap.getIapClient(it).obtainOwnedPurchases(req)
                .addOnSuccessListener(object : OnSuccessListener<OwnedPurchasesResult?> {

                    override fun onSuccess(result: OwnedPurchasesResult?) {
                        // Missing, empty or failed results, a parse error and a missing context
                        // all resolve to false. The caller cannot tell these apart from a real
                        // "not purchased".
                        if (result == null || result.inAppPurchaseDataList == null) {
                            continuation.safeResume(false)
                            return
                        }

                        if (result.inAppPurchaseDataList.isEmpty()) {
                            continuation.safeResume(false)
                            return
                        }

                        if (result.inAppPurchaseDataList.size > 0) {
                            val inAppPurchaseData: String = result.inAppPurchaseDataList.get(0)
                            val inAppSignature: String? = result.inAppSignature[0]
                            try {
                                // 获取各支付订单参数
                                val inAppPurchaseDataBean: InAppPurchaseData =
                                    InAppPurchaseData(inAppPurchaseData)
                                val purchaseState =
                                    inAppPurchaseDataBean.purchaseState
                                // For example, a first entry with purchaseState 0 gives true, and
                                // any other state gives false.
                                state = purchaseState == 0
                                continuation.safeResume(state)
                            } catch (e: JSONException) {
                                continuation.safeResume(false)
                            }
                        }
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        e.printStackTrace()
                        if (e is IapApiException) {
                            val apiException: IapApiException = e
                            val status = apiException.status
                            val returnCode = apiException.statusCode
                        }
                        continuation.safeResume(false)
                    }
                })
        } ?: run {
            continuation.safeResume(false)
        }
    }

    /**
     * Merges usable subscription, non-consumable and consumable purchases, in that order, into
     * RecordData entries. A type whose query returns null is simply left out.
     */
    override suspend fun queryOrderRecord(): List<RecordData> {

        val queryItems = mutableListOf<List<InAppPurchaseData>>()

        queryUsefulPurchaseRecord(2)?.let {
            queryItems.add(
                it
            )
        }

        queryUsefulPurchaseRecord(1)?.let {
            queryItems.add(
                it
            )
        }

        queryUsefulPurchaseRecord(0)?.let {
            queryItems.add(
                it
            )
        }

        // requireNonNull on orderID and payOrderId throws NullPointerException for an incomplete
        // entry, which ends the whole call instead of skipping that entry.
        return queryItems.flatten().map {
            // The price is divided by 100.0, so a stored 1299 becomes 12.99. purchaseTime, turned
            // into a string, fills createTime, orderTime, orderSn and shipTime alike. storeId,
            // priceType and status are constants.
            val ro = RecordData(
                storeId = -1,
                productId = it.productId,
                orderId = Objects.requireNonNull(it.orderID),
                payId = Objects.requireNonNull(it.payOrderId),
                price = it.price / 100.0,
                priceType = 10,
                createTime = "${it.purchaseTime}",
                payMode = when (it.kind) {
                    // payMode follows the entry's kind: 0 gives 1001 and 1 gives 1201. Any other
                    // kind, such as 2, which restoreOrder treats as a subscription, gives 1101.
                    0 -> {
                        1001
                    }

                    1 -> {
                        1201
                    }

                    else -> {
                        1101
                    }
                },
                status = 0,
                statusMsg = "0",
                orderTime = "${it.purchaseTime}",
                orderSn = "${it.purchaseTime}",
                shipTime = "${it.purchaseTime}",
                voucher_val = it.purchaseToken
            )
            ro
        }
    }

    /**
     * Returns the expiry of the first owned subscription that is still valid and not yet expired,
     * as a "yyyy-MM-dd HH:mm:ss" string. It returns "" when no such subscription exists or a query
     * step fails.
     */
    override suspend fun querySubState(): String = suspendCancellableCoroutine { continuation ->

        var state = ""
        val req = OwnedPurchasesReq()
        req.priceType = 2

        AccountConfig.getInstance().context?.let {

            Iap.getIapClient(it).obtainOwnedPurchases(req)
                .addOnSuccessListener(object : OnSuccessListener<OwnedPurchasesResult?> {
                    override fun onSuccess(result: OwnedPurchasesResult?) {
                        if (AccountConfig.getInstance().isDebug)
                            DebugLog.log("result.addOnSuccessListener: ${result?.inAppPurchaseDataList}")

                        if (result == null || result.inAppPurchaseDataList == null) {
                            continuation.safeResume("")
                            return
                        }

                        // The walk stops at the first match. Entries after it are not checked, so
                        // the result is that entry's expiry, not the latest one.
                        if (result.inAppPurchaseDataList.size <= 0) {
                            continuation.safeResume("")
                            return
                        }

                        for (i in result.inAppPurchaseDataList.indices) {

                            if (AccountConfig.getInstance().isDebug)
                                DebugLog.log("result.inAppPurchaseDataList: ${result.inAppPurchaseDataList}")

                            val inAppPurchaseData = result.inAppPurchaseDataList[i]
                            try {
                                val inAppPurchaseDataBean = InAppPurchaseData(inAppPurchaseData)

                                if (AccountConfig.getInstance().isDebug)
                                    AsLog.loge("qSState: ${inAppPurchaseDataBean.isSubValid}  ${inAppPurchaseDataBean.subscriptionId}" +
                                            "   ${inAppPurchaseDataBean.payOrderId} ${inAppPurchaseDataBean.purchaseToken}  ")

                                // Both the store's validity flag and a future expirationDate are
                                // required. A valid subscription whose expiry has already passed
                                // by the device clock is skipped.
                                if (inAppPurchaseDataBean.isSubValid && inAppPurchaseDataBean.expirationDate > System.currentTimeMillis()) {
                                    val subEndData = Date(inAppPurchaseDataBean.expirationDate)
                                    val pattern = "yyyy-MM-dd HH:mm:ss"
                                    // The default locale is used, and SimpleDateFormat uses the
                                    // device's default time zone, so the same expiry can print
                                    // differently on different devices.
                                    val format = SimpleDateFormat(pattern, Locale.getDefault())
                                    state = format.format(subEndData)

                                    if (AccountConfig.getInstance().isDebug) {
                                        AsLog.loge("rti: $state")
                                    }

                                    continuation.safeResume(state)
                                    return
                                }
                            } catch (e: JSONException) {
                                // A parse error on any entry ends the call with "", even if a
                                // later entry would have matched.
                                continuation.safeResume("")
                                return
                            }
                        }
                        // Reached only when no entry matched; state is still "" here.
                        continuation.safeResume(state)
                    }
                }).addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        e.printStackTrace()
                        DebugLog.log("result.addOnFailureListener: $e")
                        if (e is IapApiException) {
                            val apiException = e
                            val status = apiException.status
                            val returnCode = apiException.statusCode
                        }
                        // The failure is logged and the caller still gets "", the same value as
                        // for no active subscription.
                        continuation.safeResume("")
                    }
                })
        } ?: run {
            DebugLog.log("result.addOnFailureListener: query first fail")
            continuation.safeResume("")
        }
    }

    /**
     * Returns the owned purchases of one price type that count as usable now. Subscriptions must
     * report isSubValid, and consumables and non-consumables must have purchaseState 0.
     */
    suspend fun queryUsefulPurchaseRecord(priceType: Int): List<InAppPurchaseData>? =
        suspendCancellableCoroutine { continuation ->

            val req = OwnedPurchasesReq()
            req.priceType = priceType

            AccountConfig.getInstance().context?.let {
                Iap.getIapClient(it).obtainOwnedPurchases(req)
                    .addOnSuccessListener(object : OnSuccessListener<OwnedPurchasesResult?> {
                        override fun onSuccess(result: OwnedPurchasesResult?) {

                            if (AccountConfig.getInstance().isDebug)
                                AsLog.loge("result.addOnSuccessListener: ${result?.inAppPurchaseDataList?.size}")

                            // null means nothing came back: no context, a failed request or no
                            // entries. A non-null empty list means entries came back but none
                            // passed the filter.
                            if (result == null || result.inAppPurchaseDataList == null || result.inAppPurchaseDataList.size <= 0) {
                                continuation.safeResume(null)
                                return
                            }

                            val inAppPurchaseDataBeanList: MutableList<InAppPurchaseData> =
                                ArrayList()
                            for (i in result.inAppPurchaseDataList.indices) {
                                val inAppPurchaseData = result.inAppPurchaseDataList[i]
                                val inAppSignature = result.inAppSignature[i]
                                try {
                                    val inAppPurchaseDataBean =
                                        InAppPurchaseData(inAppPurchaseData)
                                    val state = inAppPurchaseDataBean.purchaseState

                                    // Subscriptions are judged only by isSubValid, not by
                                    // purchaseState. A priceType outside 0 to 2 keeps nothing.
                                    if (priceType == 2) {
                                        if (inAppPurchaseDataBean.isSubValid)
                                            inAppPurchaseDataBeanList.add(inAppPurchaseDataBean)
                                    } else if (priceType == 1) {
                                        if (state == 0)
                                            inAppPurchaseDataBeanList.add(inAppPurchaseDataBean)
                                    } else if (priceType == 0) {
                                        if (state == 0)
                                            inAppPurchaseDataBeanList.add(inAppPurchaseDataBean)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }

                            // Resumes once the whole list is done, with entries in the order the
                            // store returned them.
                            continuation.safeResume(inAppPurchaseDataBeanList)
                        }
                    }).addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            e.printStackTrace()
                            if (e is IapApiException) {
                                val apiException = e
                                val status = apiException.status
                                val returnCode = apiException.statusCode
                            }
                            // Failures are printed and turned into null, so callers' ?.let blocks
                            // skip this price type.
                            continuation.safeResume(null)
                        }
                    })
            } ?: run {
                continuation.safeResume(null)
            }
        }

    /**
     * Resumes only while the continuation is still active. A cancelled caller, or a second resume
     * from the same continuation, is ignored instead of throwing IllegalStateException.
     */
    fun <T> CancellableContinuation<T>.safeResume(data: T) {
        if (isActive) {
            resume(data)
        }
    }

    /**
     * Gives Java callers a plain function. The JvmName is needed because the extension above
     * compiles to the same JVM signature, which would otherwise clash.
     */
    @JvmName("safeResumeOf")
    fun <T> safeResume(continuation: CancellableContinuation<T>, data: T) = continuation.safeResume(data)
}
