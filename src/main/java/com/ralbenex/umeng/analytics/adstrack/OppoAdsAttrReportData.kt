/*
 * Holds an OPPO ad-attribution report with defaults filled in; @Keep keeps its field names through
 * shrinking, and pkg defaults to this app's package name.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils

@Keep
data class OppoAdsAttrReportData(
    val pkg: String = AppUtils.getAppPackageName(),
    var dataType: Int = 1,
    var channel: Int = 1,
    var imei: String = "",
    var ouId: String = "",
    var type: Int = 2,
    var payAmount: Long = 0,
    var ascribeType: Int = 1,
    var adId: Long = 0
)
