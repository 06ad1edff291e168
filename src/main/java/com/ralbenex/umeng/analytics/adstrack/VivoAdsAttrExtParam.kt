/*
 * Holds the payment amount, as a string, for a vivo report's extension parameters.
 */
package com.ralbenex.umeng.analytics.adstrack

 data class VivoAdsAttrExtParam(
    val payAmount: String,
)
