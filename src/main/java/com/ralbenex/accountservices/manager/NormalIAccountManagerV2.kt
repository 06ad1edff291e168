/*
 * Runs the V2 account operations. On construction it loads every ISDKSpecificAccountManagerV2
 * service and keys each by its tag. attach, detach, login and bindThirdPart dispatch to those
 * managers, and return ResultModel.DEFAULT when a tag has no manager. The other methods call the
 * V2 network services directly. Login calls store the returned session in AccountDataMeter, and
 * calls that need a session return early while AccountDataMeter.token is null. Service results
 * arrive as Result and are unwrapped with getOrNull, and toFailureResultModel converts a failure
 * into a ResultModel.
 */
package com.ralbenex.accountservices.manager

import android.util.SparseArray
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.netV2.exception.ResultException
import androidx.activity.ComponentActivity
import androidx.core.util.forEach
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.servicesV2.LoginServicesV2
import com.ralbenex.accountservices.servicesV2.OrderServicesV2
import com.ralbenex.accountservices.servicesV2.RegisterAndLoginServicesV2
import com.ralbenex.accountservices.servicesV2.RegisterServicesV2
import com.ralbenex.accountservices.servicesV2.SendCodeServicesV2
import com.ralbenex.accountservices.servicesV2.UserServicesV2
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拓展sdk特有操作方法
 */
internal inline fun SparseArray<ISDKSpecificAccountManagerV2>.getOrNull(tag: Int): ISDKSpecificAccountManagerV2? {
    return if (indexOfKey(tag) >= 0) get(tag) else null
}

/**
 * Only a ResultException failure keeps its code and message; any other exception, or a successful
 * result, gives ResultModel.DEFAULT. For example, errCode 1001 with a null errMsg becomes code
 * "1001" with message "失败" and false as the third argument.
 */
@PublishedApi
internal inline fun <T> toFailureResultModel(result: Result<T>): ResultModel {
    val errMsg = result.exceptionOrNull()
    return if (errMsg is ResultException) {
        ResultModel(code = errMsg.errCode.toString(), message = errMsg.errMsg ?: "失败", false)
    } else {
        ResultModel.DEFAULT
    }
}

internal class NormalIAccountManagerV2 {

    /**
     * Keyed by each manager's own tag. SparseArray.put replaces an existing entry, so when two
     * services share a tag the one loaded later wins.
     */
    private val accountManagerList = SparseArray<ISDKSpecificAccountManagerV2>()

    init {
        val loadServices =
            ServiceLoaderProvider.loadServices(ISDKSpecificAccountManagerV2::class.java)
        for (accountManagerV2 in loadServices) {
            accountManagerList.put(accountManagerV2.tag, accountManagerV2)
        }
    }

    fun attach(activity: ComponentActivity) {
        accountManagerList.forEach { _, manager ->
            manager.attach(activity)
        }
    }

    suspend fun bindPhone(mobile: String, code: String): ResultModel {
        val model = UserServicesV2.bindInMobileCode(mobile = mobile, code = code).getOrNull()
        // A reply with code 0 maps to ResultModel.SUCCESS. A failed request, where model is null,
        // or any other code goes through createResultModel.
        return if (model?.code == 0) {
            ResultModel.SUCCESS
        } else {
            ResultModel.createResultModel(model)
        }
    }


    suspend fun bindThirdPart(accountTag: Int): ResultModel {
        val accountManagerV2 = accountManagerList.getOrNull(accountTag)
        // A tag with no manager yields null here, so ResultModel.DEFAULT is returned.
        val result = accountManagerV2?.bind()
        return result ?: ResultModel.DEFAULT
    }

    fun detach() {
        accountManagerList.forEach { _, manager ->
            manager.detach()
        }
    }

    fun getSDKManager(tag: Int): ISDKSpecificAccountManagerV2? {
        return accountManagerList.getOrNull(tag)
    }


    suspend fun login(accountTag: Int): ResultModel {
        val accountManagerV2 = accountManagerList.getOrNull(accountTag)
        val result = accountManagerV2?.login()
        return result ?: ResultModel.DEFAULT
    }

    suspend fun loginWithAliOneKeyToken(token: String): ResultModel {
        val result = RegisterAndLoginServicesV2.registerAndLoginInMobileOneKeyGet(
            token = token
        )
        val loginModelV2 = result.getOrNull()
        // A decoded model is reported through createResultModel even when its data is null, in
        // which case nothing is stored. Only a failed request reaches toFailureResultModel. The
        // password and verification-code logins below follow the same path.
        if (loginModelV2 != null) {
            loginModelV2.data?.let {
                AccountDataMeter.applyLoginModelV2(it)
            }
            return ResultModel.createResultModel(loginModelV2)
        }

        return toFailureResultModel(result)
    }


    suspend fun loginWithMobilePassword(
        account: String,
        password: String,
        mobileCode: String,
    ): ResultModel {
        val result = LoginServicesV2.loginInMobilePassword(
            mobile = account,
            password = password,
            mobileCode = mobileCode,
        )
        val loginModelV2 = result.getOrNull()
        if (loginModelV2 != null) {
            loginModelV2.data?.let {
                AccountDataMeter.applyLoginModelV2(it)
            }
            return ResultModel.createResultModel(loginModelV2)
        }
        return toFailureResultModel(result)

    }


    suspend fun loginWithVerificationCode(
        account: String,
        verificationCode: String,
        mobileCode: String
    ): ResultModel {
        val result = RegisterAndLoginServicesV2.registerAndLoginInMobile(
            code = verificationCode,
            mobile = account,
            mobileCode = mobileCode
        )
        val loginModelV2 = result.getOrNull()
        if (loginModelV2 != null) {
            loginModelV2.data?.let {
                AccountDataMeter.applyLoginModelV2(it)
            }
            return ResultModel.createResultModel(loginModelV2)
        }
        return toFailureResultModel(result)
    }

    suspend fun logout(): ResultModel {
        // Clears only the locally stored session and profile; no service call is made and the SDK
        // managers are not told.
        AccountDataMeter.clearAllData()
        return ResultModel.SUCCESS
    }

    suspend fun queryMemState() {
        if (AccountDataMeter.token == null) {
            return
        }
        val result = UserServicesV2.getUserStatus()
    }

    suspend fun queryOrderRecord(): List<RecordData> {
        if (AccountDataMeter.token == null) {
            return emptyList()
        }
        // Fetches the records on the IO dispatcher; a failed request or a null data field both
        // give an empty list.
        return withContext(Dispatchers.IO) {
            val orders = OrderServicesV2.records(false).getOrNull()
            return@withContext orders?.data ?: emptyList()
        }
    }

    suspend fun queryUserInfo() {
        if (AccountDataMeter.token == null) {
            return
        }
        val result = UserServicesV2.getUserInfo()
        // The profile is kept in AccountDataMeter, which the user centre shows.
        result.getOrNull()?.data?.let { AccountDataMeter.applyUserInfoModel(it) }
    }


    suspend fun register(
        userName: String,
        password: String,
        verificationCode: String,
        mobileCode: String
    ): ResultModel {

        val result = RegisterServicesV2.registerMobile(
            mobile = userName, password = password, code = verificationCode, mobileCode = mobileCode
        )
        // Registration stores no session, so a later login is still needed; a failed request
        // reaches createResultModel as null.
        val createResultModel = ResultModel.createResultModel(result.getOrNull())
        return createResultModel
    }

    suspend fun resetPwdInMobileCode(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String
    ): ResultModel {

        val result = UserServicesV2.resetPwdInMobileCode(
            mobile = phoneNumber, password = password, code = verificationCode, mobileCode = mobileCode
        )

        return ResultModel.createResultModel(result.getOrNull())
    }


    suspend fun restoreMem() {

    }

    suspend fun sendMobileCode(
        account: String,
        sendCodeSceneType: Int,
        mobileCode: String = "86"
    ): ResultModel {
        val result = SendCodeServicesV2.sendMobileCode(
            mobile = account,
            sendCodeSceneType = sendCodeSceneType,
            mobileCode = mobileCode
        )

        return ResultModel.createResultModel(result.getOrNull())
    }

    suspend fun unregister(): ResultModel {
        // Without a stored token no request is sent and ResultModel.DEFAULT is returned;
        // updatePassword below follows the same rule.
        if (AccountDataMeter.token == null) {
            return ResultModel.DEFAULT
        }

        val result = UserServicesV2.deregister()
        return ResultModel.createResultModel(result.getOrNull())
    }

    suspend fun updatePassword(oldPwd: String, newPwd: String): ResultModel {
        if (AccountDataMeter.token == null) {
            return ResultModel.DEFAULT
        }

        val result = UserServicesV2.modifyPwd(
            oldPassword = oldPwd, newPassword = newPwd
        )
        return ResultModel.createResultModel(result.getOrNull()) ?: ResultModel.DEFAULT

    }

    suspend fun bindPhone(token: String): ResultModel {
        val model = UserServicesV2.bindInMobileToken(token).getOrNull()
        // Same mapping as the mobile-and-code overload: code 0 gives SUCCESS, and anything else,
        // including a failed request, goes through createResultModel.
        return if (model?.code == 0) {
            ResultModel.SUCCESS
        } else {
            ResultModel.createResultModel(model)
        }
    }

}
