/*
 * Holds the ads_track MMKV instance shared with VivoAdsTrack and stores the OAID under the key
 * "oaid".
 */
package com.ralbenex.umeng.analytics.adstrack.datasource

import com.tencent.mmkv.MMKV

object AdsTrackMMKVDataMeter {

   private val mmkv: MMKV = MMKV.mmkvWithID("ads_track")

   fun getMMKV(): MMKV = mmkv

   val oAid: String? get() = mmkv.decodeString("oaid")

   fun saveOAid(oaid: String) {
      mmkv.encode("oaid", oaid)
   }

}
