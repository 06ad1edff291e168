/*
 * Wraps the HW in-app purchase v2 endpoints as suspend calls that each return a Result, passing
 * every response through setSubscribeResult, with isToast forwarded where the caller may set it.
 * Only the init call builds its own request: it nests the order list and a timestamp in a JSON
 * object, lets an optional hook edit it, then encrypts it as a whole. The two unSubWithHW
 * overloads differ only in whether a purchaseToken is sent.
 */
package com.ralbenex.accountservices.services

import com.ralbenex.accountservices.ServerAPIHW
import com.ralbenex.accountservices.api.HWAPIV2
import com.ralbenex.accountservices.impl.HWBindOrderInfo
import com.ralbenex.accountservices.netV2.ServerV2API
import com.ralbenex.accountservices.netV2.utils.EncryptHelper
import com.ralbenex.accountservices.servicesV2.AccountServicesV2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import com.blankj.utilcode.util.GsonUtils

internal object PurchaseHWServicesV2 : AccountServicesV2() {
    // 华为 内购 v2 接口
    val api: HWAPIV2 = ServerAPIHW.hwApiV2

    // 1. 初始化接口
    @JvmStatic
    suspend fun hwInitResult(
        needBindOrderInfoList: List<HWBindOrderInfo>,
        isToast: Boolean = true
    ): Result<Any?> {
        val json = JSONObject()
        // Gson output is parsed back into a JSONArray so "data" nests as a real array rather than
        // a quoted string; an empty list gives [].
        json.put("data", JSONArray(GsonUtils.toJson(needBindOrderInfoList)))
        // Epoch milliseconds, added before the hook so the hook can see or change it.
        json.put("timestamp", System.currentTimeMillis())
        // The hook is nullable and skipped when unset; it must run before the object is
        // stringified and encrypted, or its edits would not reach the request.
        ServerV2API.formatJson?.invoke(json)
        // 请求体加密后以 enData 字段提交
        val body = "{\"enData\":\"${EncryptHelper.desEncrypt(json.toString())}\"}"
        // The raw body carries only the encrypted payload under enData.
        return api.hwInit(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .setSubscribeResult(isToast)
    }


    // 2. 华为 订单校验
    @JvmStatic
    suspend fun orderVerifyWithHWResult(
        outTradeNo: String,
        purchaseToken: String,
        accountFlag: String,
        isToast: Boolean = true,
    ): Result<Any?> =
        api.orderVerifyWithHW(outTradeNo, purchaseToken, accountFlag)
            .setSubscribeResult(isToast)


    // 3. 华为 订单确认
    @JvmStatic
    suspend fun hwOrderConfirmResult(purchaseToken: String): Result<Any?> =
        api.orderConfirmWithHW(purchaseToken)
            .setSubscribeResult()


    // 4. 华为 订阅型商品 校验
    @JvmStatic
    suspend fun subOrderVerifyWithHWResult(
        outTradeNo: String,
        subscriptionId: String,
        purchaseToken: String,
        accountFlag: String,
        isToast: Boolean
    ): Result<Any?> =
        api.subsVerifyWithHW(outTradeNo, subscriptionId, purchaseToken, accountFlag)
            .setSubscribeResult(isToast)


    // 5. 华为 订阅绑定
    @JvmStatic
    suspend fun hwSubsBindResult(
        outTradeNo: String,
        subscriptionId: String? = null,
        purchaseToken: String,
        accountFlag: String
    ): Result<Any?> =
        api.hwSubsBind(outTradeNo, subscriptionId, purchaseToken, accountFlag)
            .setSubscribeResult()


    // 6. 华为 取消订阅
    @JvmStatic
    suspend fun unSubWithHW(subscriptionId: String, purchaseToken: String): Result<Any?> =
        api.unSubWithHW(subscriptionId, purchaseToken)
            .setSubscribeResult()


    // 7. 华为 取消订阅
    @JvmStatic
    suspend fun unSubWithHW(subscriptionId: String): Result<Any?> =
        api.unSubWithHW(subscriptionId)
            .setSubscribeResult()

}
