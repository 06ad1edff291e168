/*
 * Reads and spends the remaining uses of a function through FunServicesV2; getFunction checks the
 * stored token before calling out.
 */
package com.ralbenex.accountservices.logic.purchase

import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.v2.FunctionModel
import com.ralbenex.accountservices.servicesV2.FunServicesV2

object FunctionKit {
    suspend fun getFunction(funId: String): Int {
        val token = AccountDataMeter.getToken()
        // A missing or blank token, a failed call, or absent data all report a residue of 0.
        return if (token.isNullOrBlank()) {
            0
        } else {
            val getResult = FunServicesV2.getFunction(funId)
            if (getResult.isSuccess) {
                val functionModel: FunctionModel? = getResult.getOrNull()
                functionModel?.data?.residue ?: 0
            } else {
                0
            }
        }
    }

    /**
     * Unlike getFunction, this skips the token check and reports only success, discarding the
     * returned value.
     */
    suspend fun consumptionFun(funId: String): Boolean {
        val result = FunServicesV2.consumptionFun(funId)
        return result.isSuccess
    }
}
