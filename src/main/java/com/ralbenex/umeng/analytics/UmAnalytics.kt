/*
 * Sends analytics events to Umeng through MobclickAgent.onEventObject, using the context saved by
 * init, and sends custom error logs through UMCrash. Buried points are built around pooled HashMap
 * and StringBuilder objects. endBuriedPoint sends the point's map only if it is non-empty, and
 * recycleBuriedPoint clears both objects and returns them to the pools, so a buried point must not
 * be used after it is recycled. onEvent takes and returns its own pooled pair within a single
 * call.
 */
package com.ralbenex.umeng.analytics

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.analytics.IAnalytics
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint
import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import androidx.core.util.Pools

class UmAnalytics  : IAnalytics {
    var context: Context? = null
    /**
     * Each pool holds at most three objects; acquire returns null when a pool is empty, so the
     * obtain methods create new objects instead.
     */
    val mapPools = Pools.SimplePool<HashMap<String,Any>>(3)
    val sbPools = Pools.SimplePool<StringBuilder>(3)

    override fun beginBuriedPoint(eventID: String, lifecycleOwner: LifecycleOwner?): BuriedPoint {
        return BuriedPoint(lifecycleOwner,this,eventID,mapObtain(),sbObtain())
    }

    override fun beginPurchase(lifecycleOwner: LifecycleOwner?): PurchaseBuriedPoint {
        return PurchaseBuriedPoint(lifecycleOwner,this,"",mapObtain(),sbObtain())
    }

    override fun crashBackError(eventName: String, e: Throwable) {
        try {
            UMCrash.generateCustomLog(e,eventName)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun endBuriedPoint(buriedPoint: BuriedPoint) {
        try {
            // A null map is skipped, and an empty map sends no event.
            buriedPoint.map?.run {
                if (isNotEmpty()) {
                    AsLog.loge1("UMAnalytics: ", "事件ID ${buriedPoint.eventID}  ======>${buriedPoint.map}")
                    MobclickAgent.onEventObject(context, buriedPoint.eventID, buriedPoint.map)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun init(context: Context) {
        this.context = context
        AsLog.loge("UmAnalytics init")
    }

    override fun onEvent(eventID: String, key: String, vararg msg: String) {
        val map = mapObtain()
        val sb = sbObtain()
        // Joins the values with "&" under one key: ("a","b","c") gives "a&b&c", and no values give
        // an empty string.
        msg.forEachIndexed { index, string ->
            sb.append(string)
            if (index != msg.size - 1) {
                sb.append("&")
            }
        }
        map[key] = sb.toString()
        AsLog.loge1("UMAnalytics: ", "事件ID$eventID======>$map")
        MobclickAgent.onEventObject(context, eventID, map)
        // Returned after the send so later calls can reuse them.
        mapRecycle(map)
        sbRecycle(sb)
    }

    override fun recycleBuriedPoint(buriedPoint: BuriedPoint) {
        buriedPoint.map?.let {
            mapRecycle(it)
        }
        buriedPoint.sb?.let {
            sbRecycle(it)
        }
    }

    override fun crashBackError(e: Throwable) {
        try {
            UMCrash.generateCustomLog(e,"Crash")
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun mapObtain():HashMap<String,Any>{
        return mapPools.acquire() ?: HashMap()
    }

    fun mapRecycle(map:HashMap<String,Any>){
        try {
            // Cleared first so the next obtain starts empty. SimplePool.release throws if this map
            // is already pooled, which the catch absorbs, and drops the map when the pool is full.
            map.clear()
            mapPools.release(map)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    fun sbObtain():StringBuilder{
        return sbPools.acquire() ?: StringBuilder()
    }

    fun sbRecycle(sb:StringBuilder){
        try {
            // Reset to length zero before release, for the same reasons as mapRecycle.
            sb.setLength(0)
            sbPools.release(sb)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
