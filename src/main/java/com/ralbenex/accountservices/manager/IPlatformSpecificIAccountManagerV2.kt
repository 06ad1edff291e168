package com.ralbenex.accountservices.manager

import android.app.Activity
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.moudle.v2.SubStateData

/**
 * The store platform's own account (ServiceLoader plug-in, see AccountManagerDispatcherV2): at
 * most one per build. Membership, orders and subscriptions it keeps itself are asked here too.
 */
interface IPlatformSpecificIAccountManagerV2 : IAccountManagerV2 {

    suspend fun bind(): ResultModel

    suspend fun queryMemState()

    suspend fun queryUserInfo()

    /**
     * Restores the membership bought on the platform; DEFAULT when the platform has nothing to
     * restore.
     */
    suspend fun restoreMem(): ResultModel? = ResultModel.DEFAULT

    /**
     * Orders the platform keeps; null when it keeps none.
     */
    suspend fun queryOrderRecord(): List<RecordData>? = null

    suspend fun queryActiveSubscriptions(): List<SubStateData>? = null

    fun navigateToSubscriptionManage(activity: Activity, productId: String) {
    }
}
