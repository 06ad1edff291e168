/*
 * Fetches and consumes a feature by id at one path: GET returns a FunctionModel, while a POST with
 * no body consumes it, and both send functionId as a request header.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.FunctionModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each request goes out only when the returned Observable is subscribed.
 */
interface FunApi {
    /**
     * 获取功能模块
     */
    @GET("/api/vipUser/function")
    fun getFunction(@Header("functionId") functionId: String): Observable<FunctionModel>

    /**
     * 消费
     */
    @POST("/api/vipUser/function")
    fun consumptionFun(@Header("functionId") functionId: String): Observable<BaseModel>


}
