/*
 * Gives each account-manager operation a do-nothing default, so a platform subclass overrides only
 * what it supports. The suspend calls return ResultModel.DEFAULT, the attach, detach and
 * activity-result hooks do nothing, and the profile fields start null. The safeResume helper lets
 * subclasses finish callback-based suspensions.
 */
package com.ralbenex.accountservices.manager

import android.content.Intent

import androidx.activity.ComponentActivity

import com.ralbenex.accountservices.moudle.ResultModel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

abstract class PlatformSpecificIAccountManagerV2 : IPlatformSpecificIAccountManagerV2, IAccountManagerV2 {

    override var accessToken: String? = null

    override var openID: String? = null

    override var unionId: String? = null

    override var authName: String? = null

    override var headImg: String? = null

    override var nickname: String? = null

    /**
     * Unlike the profile fields, this starts as true, and nothing in this class reads it.
     */
    override var ifDirectLoginServer: Boolean = true

    override fun attach(activity: ComponentActivity) {

    }

    override fun detach() {

    }

    override suspend fun onlySignIn(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun bind(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun silentLogin(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun login(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun logout(): ResultModel {
        return ResultModel.DEFAULT
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * 取消授权
     */
    override suspend fun cancelAuthorization(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun queryMemState() {}
    override suspend fun queryUserInfo() {}

    /**
     * 仅在协程仍处于活跃状态时恢复
     */
    fun <T> CancellableContinuation<T>.safeResume(data: T) {
        // Resumes only while the continuation is active, so a callback that arrives after
        // cancellation or after an earlier resume is dropped.
        if (isActive) {
            resume(data)
        }
    }
}
