package com.ralbenex.accountservices

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.datastore.impl.MMKVDataMeter
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import standin.AccountServer

/**
 * Starts the account module as App.initSdks does (privacy name, init, agreement) against the
 * loopback stand-in server. AccountConfig is a process-wide singleton whose init runs once, so
 * later tests only hand it the application of the test that is running now.
 */
object AccountTestStart {
    private var started = false

    fun start(): Application {
        AccountServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = AccountConfig.getInstance()
        if (!started) {
            started = true
            config.setPrivacyName("myw-engineering-camera").init(app, {}, {})
            config.initAfterPrivacyAgree(app)
        } else {
            // As a new process would: this application's own (empty) store, one entry counted.
            config.context = app
            MMKV.initialize(app)
            AccountDataMeter.init(MMKVDataMeter())
        }
        ShadowLooper.idleMainLooper()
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
