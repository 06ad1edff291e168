/*
 * Immutable record of an action type, OAID, app ID and optional parameter.
 */
package com.ralbenex.umeng.analytics.adstrack

data class HuaweiAdsAttrReportData(
    val action_type: Int,
    val oaid: String,
    val app_id: String,
    val actionParam: String? = null
)
