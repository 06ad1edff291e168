/*
 * Collects membership and purchase setup: activity classes to launch, product id lists, analytics
 * and ad-tracking configs, and flags. Activity and config fields have private setters and change
 * only through their set or config methods; the set methods and add methods return this, so calls
 * can be chained. getPurchaseBuried builds a purchase tracking point only once
 * openPurchaseBuriedPoint has supplied a config.
 */
package com.ralbenex.accountservices

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.analytics.adstrack.AdsTrackConfig
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPointConfig

class MemConfig {
    /**
     * Null until setMemActivity is called.
     */
    var memActivity: Class<out Activity>? = null
        private set

    var uninstallMenuDiscountMemActivity: Class<out Activity>? = null
        private set

    var isOnlyHuaweiApi : Boolean = false

    var perProductIdList: MutableList<String>? = null

    var subProductIdList: MutableList<String>? = null

    var allProductIdList: MutableList<String>? = null

    var adsTrackConfig :AdsTrackConfig? = null
        private set

    var purchaseBuriedPointConfig : PurchaseBuriedPointConfig? = null
        private set

    var splashSubscriptionActivity: Class<out Activity>? = null
        private set

    var splashSubscriptionConfig: SplashSubscriptionConfig? = null
        private set

    var googleProductConfig: GoogleProductConfig? = null
        private set

    /**
     * Returns null when openPurchaseBuriedPoint was never called; otherwise starts a point bound
     * to the lifecycle owner and copies eventID, every key name and both Daile flags onto it.
     */
    fun getPurchaseBuried(lifecycleOwner: LifecycleOwner) : PurchaseBuriedPoint? {
        val config = purchaseBuriedPointConfig ?: return null
        return AnalyticsHelp.beginPurchasePoint(lifecycleOwner).apply {
            eventID = config.eventID
            setSourceKey(config.KEY_SOURCE)
                .setProductClickKey(config.KEY_PRODUCT_CLICK)
                .setProductOrderKey(config.KEY_PRODUCT)
                .setOrderStateKey(config.KEY_ORDER_STATE)
                .setPayStateKey(config.KEY_PAY_STATE)
                .setDetailKey(config.KEY_DETAIL)
                .setDaileAddChannel(config.isDaileAddChannel)
                .setDaileAddMem(config.isDaileAddMem)
        }
    }

    var isPreUseLocalData :Boolean  = true

    // 第三方是否使用QQ
    var isThirdPartyChannelUseQQ : Boolean = true

    /**
     * Creates the list on first use and then appends, keeping duplicates: addPerProductId("a",
     * "b") followed by addPerProductId("b") leaves [a, b, b]. Calling with no ids just makes the
     * list non-null.
     */
    fun addPerProductId(vararg productId: String): MemConfig {
        perProductIdList ?: let {
            perProductIdList = mutableListOf()
        }
        perProductIdList?.addAll(productId)
        return this
    }



    /**
     * Same lazy creation and append behaviour as addPerProductId, on subProductIdList.
     */
    fun addSubProductId(vararg productId: String): MemConfig {
        subProductIdList ?: let {
            subProductIdList = mutableListOf()
        }
        subProductIdList?.addAll(productId)
        return this
    }

    /**
     * Unlike the set methods, this and openPurchaseBuriedPoint return Unit and cannot be chained.
     */
    fun configAdsTrack(adsTrackConfig: AdsTrackConfig) {
        this.adsTrackConfig = adsTrackConfig
    }

    fun openPurchaseBuriedPoint(purchaseBuriedPointConfig: PurchaseBuriedPointConfig) {
        this.purchaseBuriedPointConfig = purchaseBuriedPointConfig
    }

    fun setMemActivity(memActivity: Class<out Activity>): MemConfig {
        this.memActivity = memActivity
        return this
    }

    fun setUninstallMenuDiscountMemActivity(uninstallMenuDiscountMemActivity: Class<out Activity>): MemConfig {
        this.uninstallMenuDiscountMemActivity = uninstallMenuDiscountMemActivity
        return this
    }

    fun setSplashSubscriptionActivity(activity: Class<out Activity>): MemConfig {
        this.splashSubscriptionActivity = activity
        return this
    }

    fun setSplashSubscriptionConfig(config: SplashSubscriptionConfig): MemConfig {
        this.splashSubscriptionConfig = config
        return this
    }

    fun setGoogleProductConfig(googleProductConfig: GoogleProductConfig): MemConfig {
        this.googleProductConfig = googleProductConfig
        return this
    }
}
