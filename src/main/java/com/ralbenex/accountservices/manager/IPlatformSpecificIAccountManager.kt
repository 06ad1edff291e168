/*
 * Adds membership, binding and user-info queries to IAccountManager for platform managers;
 * restoreMem defaults to returning ResultModel.DEFAULT, so implementers may skip it.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.moudle.ResultModel

interface IPlatformSpecificIAccountManager : IAccountManager {
    suspend fun queryMemState()

    suspend fun bind(): ResultModel

    suspend fun queryUserInfo()

    /**
     * 逻辑都很一致，可以直接写在这里
     * 具体子类可以实现也可以不实现
     */
    suspend fun restoreMem(): ResultModel {
        return ResultModel.DEFAULT
    }

}
