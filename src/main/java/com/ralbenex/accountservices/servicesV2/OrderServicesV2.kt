/*
 * Exposes the order and subscription endpoints of OrderApi as suspend functions that return Result
 * values. Each function makes one call on orderApi, then hands that call's return value and its
 * isToast flag to setSubscribeResult, inherited from AccountServicesV2, and returns the Result it
 * builds. The functions share no state besides orderApi and can be called in any order.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.api.v2.OrderApi
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.PayStatusModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.v2.RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel
import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * Declared as an object, so a single instance serves every caller.
 */
object OrderServicesV2 : AccountServicesV2() {
    /**
     * Read from ServerV2API once, when the object is first initialized, and reused by every
     * function below.
     */
    private val orderApi: OrderApi = ServerV2API.orderAPI

    /**
     * The orderApi call completes before setSubscribeResult runs, so its return value is what the
     * Result is built from; every function here follows the same order.
     */
    suspend fun aliSubQuery(productId: String, isToast: Boolean = true): Result<PayStatusModel> {
        return setSubscribeResult(
            orderApi.aliSubQuery(productId),
            isToast
        )
    }

    suspend fun aliSubQuerys(isToast: Boolean = true): Result<SubStateModel> {
        return setSubscribeResult(
            orderApi.aliSubQuerys(),
            isToast
        )
    }

    suspend fun aliUnSub(productId: String, isToast: Boolean = true): Result<BaseModel> {
        return setSubscribeResult(
            orderApi.aliUnSub(productId),
            isToast
        )
    }

    /**
     * A null productIds, the default, is forwarded to orderApi unchanged.
     */
    suspend fun getProductByProductIds(
        productIds: String? = null,
        isToast: Boolean = true
    ): Result<ProductModel> {
        return setSubscribeResult(
            orderApi.getProductByProductIds(productIds),
            isToast
        )
    }

    /**
     * A null groupId, the default, is likewise forwarded unchanged.
     */
    suspend fun getProducts(groupId: Int? = null, isToast: Boolean = true): Result<ProductModel> {
        return setSubscribeResult(
            orderApi.getProducts(groupId),
            isToast
        )
    }

    /**
     * Unlike most functions here, isToast defaults to false; miSubQuerys does the same.
     */
    suspend fun hwSubQuerys(isToast: Boolean = false): Result<SubStateModel> {
        return setSubscribeResult(
            orderApi.hwSubQuerys(),
            isToast
        )
    }

    suspend fun hwUnSub(
        subscriptionId: String,
        purchaseToken: String,
        isToast: Boolean = true
    ): Result<BaseModel> {
        return setSubscribeResult(
            orderApi.hwUnSub(subscriptionId, purchaseToken),
            isToast
        )
    }

    suspend fun miSubQuerys(isToast: Boolean = false): Result<SubStateModel> {
        return setSubscribeResult(
            orderApi.miSubQuerys(),
            isToast
        )
    }

    suspend fun miUnSub(
        productId: String,
        outTradeNo: String,
        isToast: Boolean = true
    ): Result<BaseModel> {
        return setSubscribeResult(
            orderApi.miUnSub(productId, outTradeNo),
            isToast
        )
    }

    /**
     * payType defaults to null and is passed on to orderApi as given.
     */
    suspend fun order(pid: String, payType: Int? = null, isToast: Boolean = true): Result<OrderModel> {
        return setSubscribeResult(
            orderApi.order(pid, payType),
            isToast
        )
    }

    suspend fun payQuery(orderNo: String, isToast: Boolean = true): Result<BaseModel> {
        return setSubscribeResult(
            orderApi.payQuery(orderNo),
            isToast
        )
    }

    suspend fun records(isToast: Boolean = true): Result<RecordModel> {
        return setSubscribeResult(
            orderApi.records(),
            isToast
        )
    }
}
