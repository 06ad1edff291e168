/*
 * Adds a suspend bind to IAccountManagerV2; these are the managers NormalIAccountManagerV2 loads
 * and keys by tag.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.moudle.ResultModel

interface ISDKSpecificAccountManagerV2 : IAccountManagerV2 {
    suspend fun bind():ResultModel
}
