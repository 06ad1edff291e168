/*
 * Calls the V2 service objects directly in coroutines, the way the managers do, against
 * AccountServer, and checks both the parsed answers and what AccountDataMeter holds afterwards.
 * Each test starts from cleared account data. Failures arrive as Result values whose exception is
 * a ResultException carrying the server's code and message.
 */
package com.ralbenex.accountservices.servicesV2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.api.v1.API
import com.ralbenex.accountservices.api.v2.UserApi
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.netV2.ServerV2API
import com.ralbenex.accountservices.netV2.exception.ResultException
import com.ralbenex.accountservices.services.AppServices
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AccountServer

/** The account data layer against the loopback stand-in server, as the app's managers call it. */
@RunWith(RobolectricTestRunner::class)
class AccountServicesV2Test {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AccountTestStart.start()
        AccountDataMeter.clearAllData()
    }

    /**
     * Builds an 11-digit number starting with 139 so each run registers a fresh user; for example,
     * a random value of 0.5 gives 10,000,000 + 44,999,999 = 54,999,999, and so 13954999999.
     */
    private fun newMobile() = "139" + (10_000_000 + (Math.random() * 89_999_999).toInt())

    /**
     * Asks for an SMS code, checks that the send succeeded, then reads the code AccountServer
     * recorded for that number instead of a real message.
     */
    private suspend fun sendCode(mobile: String, scene: Int): String {
        assertEquals(0, SendCodeServicesV2.sendMobileCode(mobile = mobile, sendCodeSceneType = scene).getOrThrow().code)
        return AccountServer.lastCode(mobile)!!
    }

    /**
     * A successful result has no exception, so the cast fails the test instead of returning a
     * code.
     */
    private fun errCode(result: Result<*>) = (result.exceptionOrNull() as ResultException).errCode

    @Test
    fun loginByPhoneAndCode_registersTheUser_keepsTheToken_andReadsTheUserInfo() = runBlocking {
        val mobile = newMobile()
        val wrong = RegisterAndLoginServicesV2.registerAndLoginInMobile(mobile = mobile, code = "000000", isToast = false)
        assertEquals(2001, errCode(wrong))
        // A rejected code must leave no token behind.
        assertNull(AccountDataMeter.token)

        val login = RegisterAndLoginServicesV2.registerAndLoginInMobile(mobile = mobile, code = sendCode(mobile, 1)).getOrThrow()
        assertEquals(0, login.code)
        assertTrue(login.data!!.register)
        assertNotNull(AccountDataMeter.token)

        // The assertions below depend on this call storing the user number and name read with the
        // token the login kept.
        AccountManagerDispatcherV2.getInstance().queryUserInfo()
        assertEquals(login.data!!.userNo, AccountDataMeter.userNO)
        assertEquals(mobile, AccountDataMeter.userName)
        val again = RegisterAndLoginServicesV2.registerAndLoginInMobile(mobile = mobile, code = sendCode(mobile, 1)).getOrThrow()
        assertEquals(false, again.data!!.register)
    }

    @Test
    fun updateCheck_reportsTheServersLatestVersion() = runBlocking {
        val info = AppServices.checkAppUpdate("huawei")
        assertEquals(0, info.code)
        assertEquals("2", info.data!!.lastVersion)
        assertEquals(1, info.data!!.isUpdate)
    }

    @Test
    fun serverCode3_clearsTheLocalAccountData() = runBlocking {
        AccountDataMeter.token = "expired"
        AccountDataMeter.setUserName("someone")
        // Code 3 in answer to the stored token makes the service wipe both the token and the user
        // name.
        assertEquals(3, errCode(UserServicesV2.getUserInfo()))
        assertNull(AccountDataMeter.token)
        assertNull(AccountDataMeter.userName)
    }

    @Test
    fun badNetworkAndUnreadableAnswers_giveTheirMessages() = runBlocking {
        val url = System.getProperty("account.server.url")
        // Binding to port 0 takes a free port from the system, and use closes the socket at once,
        // so the port normally has no listener and connections to it are refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("account.server.url", "http://${InetAddress.getLoopbackAddress().hostAddress}:$closedPort")
        val unreachable = ServerV2API.retrofit.create(UserApi::class.java)
        // Restored straight away so later Retrofit instances, in this test and the ones after it,
        // reach AccountServer again.
        System.setProperty("account.server.url", url)

        val offline = UserServicesV2.setSubscribeResult(unreachable.userInfo(), false).exceptionOrNull() as ResultException
        assertEquals(-1, offline.errCode)
        assertEquals(app.getString(R.string.account_services_connect_error), offline.errMsg)

        // A V1 (hex) answer read by the V2 converter cannot be parsed.
        val v1Answer = ServerV2API.retrofit.create(API::class.java).checkAppUpdate("huawei")
        val unreadable = UserServicesV2.setSubscribeResult(v1Answer, false).exceptionOrNull() as ResultException
        assertEquals(app.getString(R.string.account_services_parse_error), unreadable.errMsg)
    }
}
