/*
 * Wraps the member purchase endpoints: creating an order, checking a payment by order number,
 * reading products and purchase records, and querying or cancelling subscriptions for each payment
 * channel. The Ali, Hw and Mi prefixes each map to their own paths, and each takes different
 * unsubscribe fields. GET methods given a null argument leave that query parameter out, so
 * getProducts() with no group sends no groupId at all.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.PayStatusModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.v2.RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server sees the annotation strings, not the Kotlin names. hwUnSub posts to hwSubsStop2, and
 * getProductByProductIds sends its argument under the query key prodcutIds, so any change to those
 * strings changes the request. aliSubQuery returns a PayStatusModel for one productId, while the
 * three plural queries return a SubStateModel with no arguments. In order, a null payType is left
 * out of the form.
 */
interface OrderApi {


    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("/api/member/order")
    fun order(
        @Field("pid") pid: String,
        @Field("payType") payType: Int? = null
    ): Observable<OrderModel>

    /**
     * <h3>查询订阅状态</h3>
     */
    @FormUrlEncoded
    @POST("/api/member/aliSubQuery")
    fun aliSubQuery(
        @Field("productId") productId: String
    ): Observable<PayStatusModel>

    /**
     * <h3>查询订阅状态</h3>
     */
    @POST("/api/member/aliSubQuerys")
    fun aliSubQuerys(): Observable<SubStateModel>


    /**
     * <h3>解约订阅</h3>
     */
    @FormUrlEncoded
    @POST("/api/member/aliUnSub")
    fun aliUnSub(
        @Field("productId") productId: String
    ): Observable<BaseModel>

    /**
     * <h3>查询订阅状态</h3>
     */
    @POST("/api/member/hwSubQuerys")
    fun hwSubQuerys(): Observable<SubStateModel>

    /**
     * <h3>解约订阅</h3>
     */
    @FormUrlEncoded
    @POST("/api/member/hwSubsStop2")
    fun hwUnSub(
        @Field("subscriptionId") subscriptionId: String,
        @Field("purchaseToken") purchaseToken: String
    ): Observable<BaseModel>

    /**
     * <h3>查询订阅状态</h3>
     */
    @POST("/api/member/miSubQuerys")
    fun miSubQuerys(): Observable<SubStateModel>


    /**
     * <h3>解约订阅</h3>
     */
    @FormUrlEncoded
    @POST("/api/member/miUnSub")
    fun miUnSub(
        @Field("productId") productId: String,
        @Field("outTradeNo") outTradeNo: String
    ): Observable<BaseModel>


    /**
     * 支付查询
     */
    @FormUrlEncoded
    @POST("/api/member/payQuery")
    fun payQuery(
        @Field("orderNo") orderNo: String,
    ): Observable<BaseModel>


    /**
     * 获取指定商品列表
     */
    @GET("/api/member/products")
    fun getProducts(
        @Query("groupId") groupId: Int? = null
    ): Observable<ProductModel>


    /**
     * 获取商品详情
     */
    @GET("/api/member/product")
    fun getProduct(
        @Query("pid") pid: Int? = null
    ): Observable<ProductModel>

    /**
     * 订单查询
     */
    @GET("/api/member/records")
    fun records(): Observable<RecordModel>

    /**
     * 根据功能ID获取商品详情
     */
    @GET("/api/member/productByFunctionId")
    fun getProductByFunctionIds(
        @Query("functionId") functionId: String? = null
    ): Observable<ProductModel>

    /**
     * 根据商品ID获取商品详情
     */
    @GET("/api/member/productByProductIds")
    fun getProductByProductIds(
        @Query("prodcutIds") productIds: String? = null
    ): Observable<ProductModel>
}
