/*
 * Reports Oppo ad-attribution conversions for activation, registration and payment. Each report is
 * built as an OppoAdsAttrReportData keyed on the stored OAID and posted as JSON on the IO
 * dispatcher. getOaid gates every report, so nothing is sent when no OAID is stored. Activation is
 * retried until one report succeeds, and an MMKV flag then suppresses it; registration and payment
 * are sent on every call. Login, submitPayment and the no-argument finishPayment do nothing.
 */
package com.ralbenex.umeng.analytics.adstrack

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

/**
cv_type=1 激活转化
cv_type=2 注册转化
cv_type=7 付费转化（包含充值,订阅）
 */
class OppoAdsTrack : IADTrackBuriedPoint {

    val scope: CoroutineScope = GlobalScope

    override fun active() {

        // The flag is written only in the success callback, so a failed activation report is sent
        // again on the next call.
        if (AdsTrackMMKVDataMeter.getMMKV().decodeBool(OPPO_ADS_ACTIVE_REPORT_MARK)) return

        getOaid {
            reporting(
                OppoAdsAttrReportData(
                    dataType = 1,
                    ouId = it
                ),
                success = { AdsTrackMMKVDataMeter.getMMKV().encode(OPPO_ADS_ACTIVE_REPORT_MARK, true) }
            )
        }
    }

    override fun register(userID: String) {
        getOaid {
            // Registration is not deduplicated, and userID is not sent; only the OAID identifies
            // the user.
            reporting(OppoAdsAttrReportData(dataType = 2, ouId = it))
        }
    }

    override fun login(userID: String) {
    }

    override fun submitPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {
    }

    override fun finishPayment() {

    }

    /**
     * Runs block with the stored OAID only when it is non-null. Exceptions thrown while building
     * the report are printed and swallowed, but network errors happen later inside the launched
     * coroutine.
     */
    fun getOaid(block: (it: String) -> Unit) {
        try {
            AdsTrackMMKVDataMeter.oAid?.run(block)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun finishPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {
        // currencyAmount must parse as a Double, so "19.99" becomes 1999; a non-numeric string
        // throws inside getOaid's try, and nothing is reported.
        getOaid {
            reporting(
                OppoAdsAttrReportData(
                    dataType = 7,
                    ouId = it,
                    // amount in cents, rounded so that e.g. 19.99 does not become 1998
                    payAmount = Math.round(currencyAmount.toDouble() * 100)
                )
            )
        }
    }

    fun reporting(
        oppoAdsAttrReportData: OppoAdsAttrReportData,
        success: (() -> Unit)? = null,
        failure: (() -> Unit)? = null
    ) {
        // Launching in GlobalScope ties the request to no lifecycle, and the caller returns at
        // once.
        scope.launch(Dispatchers.IO) {
            try {
                val result = ADSTrackService
                    .getApi()
                    .vivoAdsTrack(
                        GsonUtils.toJson(oppoAdsAttrReportData)
                            .toRequestBody(
                                "application/json".toMediaType()
                            )
                    ).awaitFirstOrNull()

                // Success needs a non-null response whose code field is 200; an empty stream
                // yields null and counts as failure. Callbacks run on an IO thread.
                if (result != null && result.code == 200) {
                    success?.invoke()
                    AsLog.logue("reporting success ", result.toString())
                } else {
                    failure?.invoke()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                failure?.invoke()
            }
        }
    }

    private companion object {
        /**
         * The MMKV key that records a successful activation report.
         */
        const val OPPO_ADS_ACTIVE_REPORT_MARK = "oppo-active-report"
    }
}
