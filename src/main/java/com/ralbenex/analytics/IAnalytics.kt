package com.ralbenex.analytics

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint

/**
 * An analytics back end, found through ServiceLoader by AnalyticsHelp.init.
 */
interface IAnalytics {

    fun init(context: Context)

    fun onEvent(eventID: String, key: String, vararg msg: String)

    fun beginBuriedPoint(eventID: String, lifecycleOwner: LifecycleOwner?): BuriedPoint

    fun beginPurchase(lifecycleOwner: LifecycleOwner?): PurchaseBuriedPoint

    /** Sends the event the buried point collected. */
    fun endBuriedPoint(buriedPoint: BuriedPoint)

    /** Hands the buried point's map and builder back for reuse. */
    fun recycleBuriedPoint(buriedPoint: BuriedPoint)

    fun crashBackError(e: Throwable)

    fun crashBackError(eventName: String, e: Throwable)
}
