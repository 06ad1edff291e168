/*
 * Routes account operations either to pluggable per-SDK managers or to static backend service
 * calls, and returns a ResultModel for each. The constructor loads ISDKSpecificAccountManager
 * implementations through ServiceLoaderProvider and indexes them by tag, so login and
 * bindThirdPart pick a manager by tag. attach and detach forward to every registered manager.
 * Password, verification-code and one-key logins save any returned data through AccountDataMeter.
 * The token stored there later gates unregister, updatePassword and the user queries.
 */
package com.ralbenex.accountservices.manager

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.services.AppServices
import com.ralbenex.accountservices.services.LoginServices
import com.ralbenex.accountservices.services.UserServices
import com.ralbenex.accountservices.utils.ServiceLoaderProvider

class NormalIAccountManager {

    /**
     * Keyed by each manager's tag. put replaces an existing entry, so when two loaded managers
     * share a tag only the one loaded later is kept.
     */
    private val accountManagerList = SparseArray<ISDKSpecificAccountManager>()

    init {
        val vipManagers = ServiceLoaderProvider.loadServices(ISDKSpecificAccountManager::class.java)
        vipManagers.forEach { vipManager ->
            accountManagerList.put(vipManager.tag, vipManager)
        }
    }

    /**
     * Uses indexOfKey to decide between present and absent. For example, tag 3 with only keys 1
     * and 2 registered gives a negative index and therefore null.
     */
    private fun getOrNull(array: SparseArray<ISDKSpecificAccountManager>, key: Int): ISDKSpecificAccountManager? {
        return if (array.indexOfKey(key) >= 0) {
            array.get(key)
        } else {
            null
        }
    }

    fun attach(activity: ComponentActivity) {
        val size = accountManagerList.size()
        // Index-based iteration over a SparseArray visits entries in ascending key order.
        for (i in 0 until size) {
            val key = accountManagerList.keyAt(i)
            val vipManager = accountManagerList.valueAt(i)
            vipManager.attach(activity)
        }
    }

    suspend fun login(accountTag: Int): ResultModel {
        // An unregistered tag skips every SDK and yields ResultModel.DEFAULT.
        return getOrNull(accountManagerList, accountTag)?.login() ?: ResultModel.DEFAULT
    }

    suspend fun bindThirdPart(accountTag: Int): ResultModel {
        return getOrNull(accountManagerList, accountTag)?.bind() ?: ResultModel.DEFAULT
    }

    fun detach() {
        val size = accountManagerList.size()
        for (i in 0 until size) {
            val key = accountManagerList.keyAt(i)
            val vipManager = accountManagerList.valueAt(i)
            vipManager.detach()
        }
    }

    fun getSDKManager(tag: Int): ISDKSpecificAccountManager? {
        return getOrNull(accountManagerList, tag)
    }

    /**
     * mobileCode defaults to "86" when omitted and is passed to the service unchanged.
     */
    suspend fun getVerificationCode(
        account: String,
        smsType: String,
        mobileCode: String = "86"
    ): ResultModel {

        val result = AppServices.getMobileVerificationCode(
            account,
            smsType,
            mobileCode
        )
        return ResultModel.createResultModel(result)
    }

    suspend fun logout(): ResultModel {
        // Only local data is cleared and SUCCESS is always reported; no server call is made here,
        // unlike unregister, which sends the token to UserServices.logout.
        AccountDataMeter.clearAllData()
        return ResultModel.SUCCESS
    }

    suspend fun loginWithPassword(
        account: String,
        password: String,
        mobileCode: String
    ): ResultModel {

        val result = LoginServices.loginWithPsd(
            mobileCode,
            account,
            password,
        )

        // A null response yields DEFAULT. A non-null response with null data still becomes a
        // result model, but nothing is stored locally.
        return result?.run {

            data?.let {
                // 数据保存到本地
                AccountDataMeter.applyLoginModel(it)
            }
            ResultModel.createResultModel(this)
        } ?: ResultModel.DEFAULT

    }

    suspend fun loginWithVerificationCode(
        account: String,
        verificationCode: String,
        mobileCode: String
    ): ResultModel {
        val result = LoginServices.loginWithVerificationCode(
            mobileCode,
            account,
            verificationCode,
        )

        return result?.run {

            data?.let {
                // 数据保存到本地
                AccountDataMeter.applyLoginModel(it)
            }
            ResultModel.createResultModel(this)
        } ?: ResultModel.DEFAULT
    }

    suspend fun register(
        userName: String,
        password: String,
        verificationCode: String,
        mobileCode: String
    ): ResultModel {
        val result = LoginServices.register(
            mobileCode,
            userName,
            password,
            verificationCode,
        )
        return ResultModel.createResultModel(result)
    }

    suspend fun unregister(): ResultModel {
        // Without a stored token no request is sent and DEFAULT is returned.
        val token = AccountDataMeter.getToken() ?: return ResultModel.DEFAULT

        val result = UserServices.logout(
            token
        )

        return ResultModel.createResultModel(result)
    }

    suspend fun resetPassword(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String
    ): ResultModel {
        // The service takes the verification code before the password, the reverse of this
        // method's parameter order.
        val result = UserServices.resetPsd(
            mobileCode,
            phoneNumber,
            verificationCode,
            password,
        )

        return ResultModel.createResultModel(result)
    }

    suspend fun updatePassword(account: String, oldPwd: String, newPwd: String): ResultModel {
        val token = AccountDataMeter.getToken() ?: return ResultModel.DEFAULT
        val result = UserServices.updatePsd(
            token,
            account,
            oldPwd,
            newPwd
        )
        return ResultModel.createResultModel(result) ?: ResultModel.DEFAULT
    }

    suspend fun loginWithAliOneKeyToken(token: String): ResultModel {
        // Same flow as the other logins: the data is stored first, and then the response is
        // wrapped.
        return LoginServices.loginWithAliOneKeyToken(token)?.run {
            data?.let {
                // 数据保存到本地
                AccountDataMeter.applyLoginModel(it)
            }
            ResultModel.createResultModel(this)
        } ?: ResultModel.DEFAULT
    }

    suspend fun queryUserInfo() {
        // The fetched info is not returned to the caller, and without a token no request is made.
        AccountDataMeter.getToken()?.let {
            UserServices.getUserInfo(it)
        }
    }

    suspend fun queryMemState() {
        AccountDataMeter.getToken()?.let {
            UserServices.getUserMemState(it)
        }
    }

    suspend fun restoreMem() {
    }
}
