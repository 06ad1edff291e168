/*
 * Immutable pair of a name and a float value.
 */
package com.ralbenex.umeng.analytics.adstrack

data class HuaweiAdsAttrExtParam(val name: String, val value: Float)
