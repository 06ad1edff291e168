/*
 * Holds one IAnalytics instance in a static field and routes events, tracking points and crash
 * reports to it. The instance is set either directly by init(IAnalytics) or by init(Context),
 * which discovers implementations through ServiceLoaderProvider. The forwarding methods tolerate
 * an unset instance: calls become no-ops or return the ofEmpty() placeholders. onEvent and
 * crashBackError also wrap the call in try/catch, so failures there do not reach callers.
 */
package com.ralbenex.analytics

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import com.ralbenex.analytics.buriedpoint.ADTrackBuriedPoint
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint

object AnalyticsHelp {
    @JvmStatic
    var iAnalytics: IAnalytics? = null

    @JvmStatic
    fun init(iAnalytics: IAnalytics) {
        this.iAnalytics = iAnalytics
    }

    @JvmStatic
    fun onEvent(eventID: String, label: String, vararg msg: String) {
        try {
            // Catches only Exception and prints its stack trace, so Errors still propagate.
            iAnalytics?.onEvent(eventID, label, *msg)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    fun init(context: Context) {
        // Each discovered implementation is initialised with the context, but iAnalytics ends up
        // holding the last one in loader order.
        ServiceLoaderProvider.loadServices<IAnalytics>().forEach {
            AsLog.loge("init analytics:" + it.javaClass.simpleName)
            it.init(context)
            iAnalytics = it
        }
    }

    @JvmStatic
    fun beginPurchasePoint(lifecycleOwner: LifecycleOwner?): PurchaseBuriedPoint {
        return iAnalytics?.beginPurchase(lifecycleOwner)
            ?: return PurchaseBuriedPoint.ofEmpty()
    }

    @JvmStatic
    fun beginADTrackPoint(): ADTrackBuriedPoint {
        // Built directly, whether or not iAnalytics is set.
        return ADTrackBuriedPoint()
    }

    @JvmStatic
    fun beginBuriedPoint(eventID: String, lifecycleOwner: LifecycleOwner?): BuriedPoint {
        return iAnalytics?.beginBuriedPoint(eventID, lifecycleOwner)
            ?: return BuriedPoint.ofEmpty()
    }

    @JvmStatic
    fun beginConfigPurchasePoint(lifecycleOwner: LifecycleOwner?): PurchaseBuriedPoint {
        return iAnalytics?.beginPurchase(lifecycleOwner)
            ?: return PurchaseBuriedPoint.ofEmpty()
    }

    fun crashBackError(eventName: String, e: Throwable) {
        try {
            iAnalytics?.crashBackError(e)
        } catch (e1: Exception) {
        }
    }

    fun crashBackError(e: Throwable) {
        try {
            iAnalytics?.crashBackError(e)
        } catch (e1: Exception) {
        }
    }
}
