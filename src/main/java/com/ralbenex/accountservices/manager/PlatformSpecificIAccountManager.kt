/*
 * Gives platform managers a base in which every credential property starts null, lifecycle hooks
 * do nothing, and operations return ResultModel.DEFAULT or defer to the interface defaults. A
 * subclass overrides only what its platform supports. ifDirectLoginServer starts true. safeResume
 * lets subclasses deliver a callback result to a suspended coroutine without resuming it after it
 * has finished.
 */
package com.ralbenex.accountservices.manager

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

abstract class PlatformSpecificIAccountManager : IPlatformSpecificIAccountManager {

    override var headImg: String? = null

    override var accessToken: String? = null

    override var openID: String? = null

    override var authName: String? = null

    override var nickname: String? = null

    override var unionId: String? = null

    override var ifDirectLoginServer = true

    override fun attach(activity: ComponentActivity) {

    }

    override fun detach() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * Unless overridden, callers get ResultModel.DEFAULT, the same value returned elsewhere when
     * no manager or session is available.
     */
    override suspend fun login(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun silentLogin(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun logout(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun onlySignIn(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun cancelAuthorization(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun bind(): ResultModel {
        return ResultModel.DEFAULT
    }

    override suspend fun queryMemState() {

    }

    override suspend fun queryUserInfo() {

    }

    override suspend fun restoreMem(): ResultModel {
        return super.restoreMem()
    }

    override suspend fun bindPhone(mobile: String?): ResultModel {
        return super.bindPhone(mobile)
    }

    override suspend fun bindPhone(mobile: String?, code: String?): ResultModel {
        return super.bindPhone(mobile, code)
    }

    override fun applyLoginModel(loginModel: LoginModel?): ResultModel {
        // The qualified super chooses the applyLoginModel default reached through
        // IPlatformSpecificIAccountManager.
        return super<IPlatformSpecificIAccountManager>.applyLoginModel(loginModel)
    }

    /**
     * 对应正常逻辑在协程还没退出的情况下，需要回调结果，这时候应该断言其是否取消，以此操作resume，反之则不做任何处理。
     */
    fun <T> CancellableContinuation<T>.safeResume(data: T) {
        // The isActive check also covers a continuation that has already been resumed, where a
        // second resume would throw IllegalStateException.
        if (isActive) {
            resume(data)
        }
    }

}
