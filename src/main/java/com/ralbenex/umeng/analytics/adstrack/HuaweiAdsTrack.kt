/*
 * Reports app activation, registration, payment submission and payment completion to a Huawei
 * ad-attribution endpoint. Each event reads the cached OAID through getOaid, builds a
 * HuaweiAdsAttrReportData with an action code and optional JSON extra parameters, and passes it to
 * reporting. Reporting posts the data as JSON on an IO coroutine and runs the success callback
 * only on a 200 response.
 */
package com.ralbenex.umeng.analytics.adstrack

import android.util.Log
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.analytics.buriedpoint.IADTrackBuriedPoint
import com.ralbenex.umeng.analytics.adstrack.datasource.AdsTrackMMKVDataMeter
import com.ralbenex.umeng.analytics.adstrack.net.ADSTrackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.blankj.utilcode.util.GsonUtils

class HuaweiAdsTrack(
    val huaweiAppId: String
) : IADTrackBuriedPoint {

    val scope: CoroutineScope = GlobalScope

    var isRegistering = false

    /**
     * 激活
     */
    override fun active() {
        getOaid {
            // MMKV returns false for a missing key, so the first activation on an install sends
            // action code 1 and later ones send 2.
            val isReported = AdsTrackMMKVDataMeter.getMMKV().decodeBool("huawei-active-report")

            // The flag is stored only in the success callback, after a 200 response, so a failed
            // first activation is sent again as code 1 next time.
            if (isReported) {
                // 重复激活
                reporting(
                    createHuaweiAdsAttrReportData(it, 2)
                )

            } else {
                // 激活
                reporting(
                    createHuaweiAdsAttrReportData(it, 1),
                    success = {
                        AdsTrackMMKVDataMeter.getMMKV().encode("huawei-active-report", true)
                    },
                    failure = {}
                )
            }
        }
    }

    /**
     * 登录
     */
    override fun login(userID: String) {

    }

    /**
     * 注册
     */
    override fun register(userID: String) {
        getOaid {
            reporting(
                createHuaweiAdsAttrReportData(it, 7),
                success = {
                    AdsTrackMMKVDataMeter.getMMKV().encode("hw-register-report", true)
                }
            )
        }
    }

    /**
     * 提交支付
     */
    override fun submitPayment(userID: String, orderID: String, productName: String, currencyAmount: String) {
        getOaid {
            reporting(
                createHuaweiAdsAttrReportData(it, 18),
            )
        }
    }

    /**
     * 完成支付
     */
    override fun finishPayment(userID: String, orderID: String, productName: String, currencyAmount: String) {
        // A currencyAmount that toFloat cannot parse throws inside this block; getOaid's try
        // catches it and no report is sent.
        getOaid {
            reporting(
                createHuaweiAdsAttrReportData(
                    it, 4, listOf(
                        HuaweiAdsAttrExtParam("付费金额", currencyAmount.toFloat())
                    )
                )
            )
        }
    }

    override fun finishPayment() {

    }

    /**
     * 获取OAid
     */
    fun getOaid(block: (String) -> Unit) {
        // With no cached OAID the block never runs and the event is dropped; exceptions from
        // reading it or from the block are printed, not rethrown.
        try {
            val oAid = AdsTrackMMKVDataMeter.oAid

            oAid?.let(block)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createHuaweiAdsAttrReportData(
        oaid: String,
        action_type: Int,
        actionParam: List<HuaweiAdsAttrExtParam>? = null
    ): HuaweiAdsAttrReportData {
        // Extra parameters become a JSON string nested inside the request object, so the body
        // carries JSON text within JSON.
        val extParamJson: String? = actionParam?.let { GsonUtils.toJson(it) }
        return HuaweiAdsAttrReportData(
            action_type,
            oaid,
            huaweiAppId,
            extParamJson
        )
    }

    private fun reporting(
        hwAdsAttrReportBean: HuaweiAdsAttrReportData,
        success: (() -> Unit)? = null,
        failure: (() -> Unit)? = null
    ) {
        // The launch returns at once; the callbacks then run on an IO thread, not on the caller's
        // thread.
        scope.launch(Dispatchers.IO) {
            try {
                val api = ADSTrackService.getApi()

                val reqJsonString = GsonUtils.toJson(hwAdsAttrReportBean)
                val body = reqJsonString.toRequestBody("application/json".toMediaType())
                val oResult = api.huaweiAdsTrack(body).awaitFirstOrNull()

                // A null result, from an empty stream, fails this check and goes to failure just
                // like a non-200 code.
                if (oResult?.code == 200) {
                    success?.invoke()
                    AsLog.logue("reporting success ", oResult.toString())
                } else {
                    failure?.invoke()
                }
            } catch (e: Exception) {
                Log.e("xj_test", "reporting: ", e)
                e.printStackTrace()
                failure?.invoke()
            }

        }
    }
}
