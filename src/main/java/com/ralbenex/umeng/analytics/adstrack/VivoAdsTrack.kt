/*
 * Reports conversion events (activation, registration and payment) to a vivo attribution upload
 * endpoint, keyed by the OAID kept in the ads_track MMKV store. Each event method reads the OAID
 * through getOaid, builds a report bean with the app's package name and passes it to reporting,
 * which posts it as JSON on the IO dispatcher in GlobalScope. Nothing is sent until saveOAid has
 * stored an OAID. Activation is not sent again once a report has succeeded, because a persisted
 * flag records that success.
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
import kotlinx.coroutines.rx3.awaitSingle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils

class VivoAdsTrack : IADTrackBuriedPoint {

    val scope: CoroutineScope = GlobalScope

    override fun active() {

        // The flag is written only from the success callback, so a failed or skipped report leaves
        // it false and the next active() call tries again.
        val hasReported = AdsTrackMMKVDataMeter.getMMKV().decodeBool("vivo-active-report")
        if (hasReported) {
            return
        }

        getOaid { oaid ->
            reporting(
                VivoAdsAttrReportBean(
                    mutableListOf(
                        VivoAdsAttrReportData(
                            cvTime = System.currentTimeMillis(),
                            cvType = "ACTIVATION",
                            userId = oaid
                        )
                    ),
                    AppUtils.getAppPackageName(),
                    "app"
                ), {
                    AdsTrackMMKVDataMeter.getMMKV().encode("vivo-active-report", true)
                })
        }


    }

    override fun login(userID: String) {

    }

    override fun register(userID: String) {
        getOaid { oaid ->
            reporting(
                VivoAdsAttrReportBean(
                    mutableListOf(
                        VivoAdsAttrReportData(
                            cvTime = System.currentTimeMillis(),
                            cvType = "REGISTER",
                            userId = oaid
                        )
                    ),
                    AppUtils.getAppPackageName(),
                    "app"
                ))
        }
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

    override fun finishPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {
        getOaid { oaid ->
            reporting(
                VivoAdsAttrReportBean(
                    mutableListOf(
                        VivoAdsAttrReportData(
                            cvTime = System.currentTimeMillis(),
                            cvType = "PAY",
                            userId = oaid
                        ),
                        VivoAdsAttrReportData(
                            cvTime = System.currentTimeMillis(),
                            cvType = "PAY_ONETIME",
                            userId = oaid,
                            extParam = VivoAdsAttrExtParam(
                                // price reported in cents
                                payAmount = Math.round(currencyAmount.toDouble() * 100).toInt().toString()
                            )
                        )
                    ),
                    AppUtils.getAppPackageName(),
                    "app"
                )
            )
        }
    }

    /**
     * The converter returns a parsed body only for codes 200 and 2201 and throws ResultException
     * for any other code. Here success needs code 200, so a 2201 reply goes to failure through the
     * else branch, and other codes reach failure through the catch. Both callbacks run on the IO
     * thread.
     */
    private fun reporting(bean: VivoAdsAttrReportBean, success: (() -> Unit)? = null, failure: (() -> Unit)? = null) {

        scope.launch(Dispatchers.IO) {

            AsLog.logue("reporting ", GsonUtils.toJson(bean))

            try {

                val body =
                    GsonUtils.toJson(bean).toRequestBody("application/json".toMediaType())

                val result = ADSTrackService.getApi().vivoAdsTrack(body).awaitSingle()

                if (result != null && result.code == 200) {
                    success?.invoke()
                    AsLog.logue("reporting success ", result.toString())
                } else {
                    failure?.invoke()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                failure?.invoke()
            }
        }
    }

    /**
     * Runs block synchronously, and only when an OAID is stored; with none, the event is dropped
     * without any report. This catch covers only errors thrown while the bean is built, because
     * network errors occur later inside the coroutine started by reporting.
     */
    fun getOaid(block: (String) -> Unit) {
        try {
            AdsTrackMMKVDataMeter.oAid?.let {
                block.invoke(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
