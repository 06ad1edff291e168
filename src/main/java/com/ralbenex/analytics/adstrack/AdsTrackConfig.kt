/*
 * Carries four on/off switches plus a Huawei app ID that defaults to null.
 */
package com.ralbenex.analytics.adstrack

data class AdsTrackConfig(
    val openDouYing: Boolean,
    val openVivo: Boolean,
    val openOppo: Boolean,
    val openHuawei: Boolean,
    val huaweiAppID: String? = null,
)
