/*
 * Adds a suspend bind operation returning ResultModel to IAccountManager for SDK-specific
 * managers.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.moudle.ResultModel

interface ISDKSpecificAccountManager : IAccountManager {
    suspend fun bind():ResultModel
}
