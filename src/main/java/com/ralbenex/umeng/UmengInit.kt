/*
 * Plugs analytics and ad-tracking setup into the account module's init sequence through IInit.
 * Both init overloads only log. The real work runs in needAgreePrivacyInit, which rebuilds the
 * list of ad-tracking points from the remote config and then reports an activation event, first
 * fetching and caching the OAID when none is stored. Remote-config and update checks go to the
 * interface defaults.
 */
package com.ralbenex.umeng

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.analytics.buriedpoint.ADTrackBuriedPoint
import com.ralbenex.umeng.analytics.UMAndDouYinADTrackBuriedPoint
import com.ralbenex.umeng.analytics.adstrack.HuaweiAdsTrack
import com.ralbenex.umeng.analytics.adstrack.OppoAdsTrack
import com.ralbenex.umeng.analytics.adstrack.VivoAdsTrack
import com.ralbenex.umeng.analytics.adstrack.datasource.AdsTrackMMKVDataMeter
import com.umeng.commonsdk.UMConfigure

class UmengInit : IInit {

    override fun init(context: Context) {
        AsLog.loge("UmengInit: init")
    }

    override fun init(activity: Activity) {
        AsLog.loge("UmengInit: init activity")
    }

    override fun needAgreePrivacyInit(application: Application?) {
        AsLog.loge("UmengInit: needAgreePrivacyInit application")
        try {
            val adsTrackConfig = AccountConfig.getInstance().memConfig.adsTrackConfig
            if (adsTrackConfig != null) {
                val tmpBuriedPoint = ADTrackBuriedPoint.Companion

                // Clearing first keeps repeated calls from registering the same trackers twice;
                // each tracker is then added only when both its config flag and the checked
                // agreementConfig flag are true.
                tmpBuriedPoint.removeAllPoint()

                if (adsTrackConfig.openOppo && AccountConfig.getInstance().agreementConfig.isVivo) {
                    tmpBuriedPoint.addPoint(OppoAdsTrack())
                }

                if (adsTrackConfig.openVivo && AccountConfig.getInstance().agreementConfig.isOppo) {
                    tmpBuriedPoint.addPoint(VivoAdsTrack())
                }

                // The !! relies on the isNullOrBlank test in the same condition.
                if (adsTrackConfig.openHuawei && !adsTrackConfig.huaweiAppID.isNullOrBlank() && AccountConfig.getInstance().agreementConfig.isHuawei) {
                    tmpBuriedPoint.addPoint(HuaweiAdsTrack(adsTrackConfig.huaweiAppID!!))
                }

                if (adsTrackConfig.openDouYing) {
                    tmpBuriedPoint.addPoint(UMAndDouYinADTrackBuriedPoint())
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With a null application, no activation is reported at all.
        if (application != null) {
            try {
                // With no cached OAID, activation waits for the asynchronous getOaid callback and
                // is sent only after the OAID is saved to both stores. That callback has its own
                // try because it runs outside the surrounding one.
                if (AccountDataMeter.oaid.isNullOrEmpty()) {
                    // 没有缓存的oaid时，先获取并保存，再上报激活
                    UMConfigure.getOaid(application) { oaid ->
                        try {
                            AdsTrackMMKVDataMeter.saveOAid(oaid)
                            AccountDataMeter.saveOaid(oaid)

                            AnalyticsHelp.beginADTrackPoint().active()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    AnalyticsHelp.beginADTrackPoint().active()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun requestRemoteConfig(isAutoJump: Boolean) {
        super.requestRemoteConfig(isAutoJump)

    }

    override fun checkUpdateApp(
        activity: ComponentActivity,
        showForceProgress: Boolean,
        callback: (Boolean) -> Unit
    ): Boolean {
        return super.checkUpdateApp(activity, showForceProgress, callback)

    }


}
