package com.ralbenex.accountservices

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.logic.ApkDownloadHelper
import com.ralbenex.accountservices.services.AppServices
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.umeng.analytics.UmAnalytics
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Priority 1: AccountConfig started as App.initSdks does it (privacy name, init, agreement) runs
 * its plug-ins; the camera screen's update check goes to Huawei's update client.
 */
@RunWith(RobolectricTestRunner::class)
class AccountConfigTest {

    @Test
    fun initialised_itsPlugInsRan_andTheUpdateCheckFindsNoNewVersion() {
        AccountTestStart.start()
        val config = AccountConfig.getInstance()
        // UITemplateOneInit (after agreement) filled the screens the app left unset.
        assertEquals(MemActivity::class.java, config.memConfig.memActivity)
        assertEquals(LoginTemplateActivity::class.java, config.loginConfig.loginActivity)
        assertEquals(SettingActivity::class.java, config.userSettingConfig.settingActivity)
        // The analytics plug-in and the remote configuration from the server.
        assertTrue(AnalyticsHelp.iAnalytics is UmAnalytics)
        AccountTestStart.waitUntil("the remote configuration") { config.remoteConfig?.isQueryAppConfig == true }
        assertNotNull(config.agreementConfig)

        // As CameraActivity asks at start: HMS's update client (stand-in) finds no new version.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var hasUpdate: Boolean? = null
        config.checkAppUpdate(activity, false) { hasUpdate = it }
        AccountTestStart.waitUntil("the update check") { hasUpdate != null }
        assertEquals(false, hasUpdate)
    }

    /** The account server's version check advertises an update; its download saves the archive served. */
    @Test
    fun updateDownload_savesTheAdvertisedArchive() = runBlocking {
        AccountTestStart.start()
        val update = AppServices.checkAppUpdate(AccountConfig.getInstance().agreementConfig.channel).data!!
        val saved = ApkDownloadHelper().start(update.updateUrl!!)!!.toList().last() as ApkDownloadHelper.DownloadState.Finished
        ZipFile(saved.path).close() // an error page instead would not open as an archive
    }
}
