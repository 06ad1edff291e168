package com.ralbenex.accountservices

import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.accountservices.logic.util.CheckFastClick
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
        joinAccountBindings()
        // A new process's tap guard: Robolectric's clock starts again at each test.
        CheckFastClick::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        return app
    }

    /**
     * Until the app's DataBinderMapperImpl (com.obdefen.engineeringcamera) is in the build, the
     * androidx mapper finds no mapper for the account layouts: this adds the account module's
     * mappers as the app's collectDependencies does. A mapper already added is skipped.
     */
    private fun joinAccountBindings() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        val mapper = field.get(null) as MergedDataBinderMapper
        mapper.addMapper(com.ralbenex.accountservices.DataBinderMapperImpl())
        mapper.addMapper(com.ralbenex.accountservices.logic.DataBinderMapperImpl())
        mapper.addMapper(com.ralbenex.accountservices.ui.DataBinderMapperImpl())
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
