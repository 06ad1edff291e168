/*
 * One vivo conversion record: time, type, user ID (OAID by default) and optional payment extras.
 */
package com.ralbenex.umeng.analytics.adstrack

data class VivoAdsAttrReportData(
    val cvTime: Long,
    val cvType: String,
    val userId: String,
    val userIdType: String = "OAID",

    val extParam: VivoAdsAttrExtParam? = null
)
