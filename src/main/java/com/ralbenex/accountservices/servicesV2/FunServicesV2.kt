/*
 * Exposes function-related account endpoints from ServerV2API.funAPI. Each FunApi call goes to the
 * inherited setSubscribeResult, so callers get a Result whose failures carry the mapped code and
 * message.
 */
package com.ralbenex.accountservices.servicesV2

import com.ralbenex.accountservices.api.v2.FunApi
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.FunctionModel
import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * 功能相关的
 */

object FunServicesV2 : AccountServicesV2() {
    /**
     * Read once when the object initializes, so every call goes through this same FunApi
     * reference.
     */
    private val funApi: FunApi = ServerV2API.funAPI
    /**
     *  消耗功能
     *       @param functionId 功能id
     * */

    suspend fun consumptionFun(functionId: String, isToast: Boolean = true): Result<BaseModel> {
        return setSubscribeResult(funApi.consumptionFun(functionId),isToast)
    }

    /**
     *  查询功能
     *       @param functionId 功能id
     * */

    suspend fun getFunction(functionId: String, isToast: Boolean = true): Result<FunctionModel> {
        return setSubscribeResult( funApi.getFunction(functionId),isToast)
    }
}
