/*
 * Drives the account dispatcher's login and membership restore on a Robolectric device where the
 * platform sign-in apps are absent, so every path tested here is expected to fail. Each test
 * attaches a freshly built activity to the dispatcher singleton before calling it.
 */
package com.ralbenex.accountservices.manager

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.impl.await
import com.ralbenex.accountservices.moudle.ResultModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Login and membership restore through the account dispatcher and its plug-ins (HWIAccountManagerV2,
 * WXAccountManagerV2) on a device without Huawei Mobile Services or WeChat.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformAccountTest {
    private lateinit var activity: ComponentActivity
    /**
     * A getter, so every use calls getInstance again instead of keeping a copy in the test object.
     */
    private val dispatcher get() = AccountManagerDispatcherV2.getInstance()

    @Before
    fun setUp() {
        AccountTestStart.start()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        dispatcher.attach(activity)
    }

    @Test
    fun weChatLogin_reportsThatWeChatSignInIsUnavailable() {
        val result = activity.await { dispatcher.login(3) }
        assertFalse(result.ifSuccess)
        assertTrue(result.message, result.message.contains("not available"))
    }

    @Test
    fun huaweiLogin_failsWithoutTheHmsSignInPage() {
        assertTrue(dispatcher.getTargetManager(0) is HWIAccountManagerV2)
        // Compared by equality: the call must answer exactly ResultModel.DEFAULT.
        assertEquals(ResultModel.DEFAULT, activity.await { dispatcher.login(0) })
    }

    @Test
    fun restoreMembership_findsNothingToRestore() {
        AccountTestStart.login("13800000154")
        assertFalse(activity.await { dispatcher.restoreMem() }.ifSuccess)
    }
}
