package com.ralbenex.accountservices

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obdefen.engineeringcamera.App
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.datastore.impl.MMKVDataMeter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import standin.AccountServer

/**
 * Starts the account module through App.initSdks (privacy name, init, agreement) against the
 * loopback stand-in server. AccountConfig is a process-wide singleton whose init runs once, so
 * later tests only hand it the application of the test that is running now.
 */
object AccountTestStart {
    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the account screens are reached after the user agreed to the privacy policy
        App.instance.initSdks()
        val config = AccountConfig.getInstance()
        if (config.context !== app) {
            // Initialised by an earlier test, whose application is gone: as a new process would,
            // this application's own (empty) store, one entry counted.
            config.context = app
            AccountDataMeter.init(MMKVDataMeter())
        }
        ShadowLooper.idleMainLooper()
        // A new process's tap guard: Robolectric's clock starts again at each test.
        CheckFastClick::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        return app
    }

    /** Logs in with a text code through the account module, as the code login page does. */
    fun login(phone: String) = runBlocking {
        val accounts = AccountManagerDispatcherV2.getInstance()
        accounts.getVerificationCode(1, phone)
        assertTrue(accounts.loginWithVerificationCode(phone, AccountServer.lastCode(phone)!!, "86").ifSuccess)
    }

    /** Runs the main looper until the condition holds: the account calls answer on IO threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
