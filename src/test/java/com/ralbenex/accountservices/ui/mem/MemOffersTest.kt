package com.ralbenex.accountservices.ui.mem

import android.content.Intent
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.logic.UninstallMenuDiscountIntentHandle
import com.ralbenex.accountservices.logic.startMemActivity
import com.ralbenex.accountservices.logic.startSplashSubscriptionActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The membership offers outside the membership page. This app neither sets a splash
 * offer nor hands its launch intent to the uninstall-menu handler, so both are started here as
 * an app using them would.
 */
@RunWith(RobolectricTestRunner::class)
class MemOffersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun uninstallMenuLaunch_opensTheDiscountPage_andTheMembershipEntryGoesThereForADay() {
        AccountTestStart.start()
        AccountTestStart.waitUntil("the remote configuration") { AccountConfig.getInstance().remoteConfig?.isQueryAppConfig == true }
        val launcher = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        try {
            val fromShortcut = Intent(Intent.ACTION_VIEW).putExtra("uninstall_menu_discount", true)
            assertTrue(UninstallMenuDiscountIntentHandle.handleIntent(launcher, fromShortcut))
            assertEquals(UninstallMenuDiscountActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)

            launcher.startMemActivity()
            ShadowLooper.idleMainLooper()
            val intent = shadowOf(launcher).nextStartedActivity
            assertEquals(UninstallMenuDiscountActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(UninstallMenuDiscountActivity::class.java, intent).setup().get()
            AccountTestStart.waitUntil("the countdown") { page.findViewById<TextView>(R.id.bgas_tv_countdown_hour)!!.text.isNotEmpty() }
            assertEquals("23", page.findViewById<TextView>(R.id.bgas_tv_countdown_hour)!!.text.toString())
            // The offer the remote configuration gives: 0.8 of the price.
            assertEquals("0.8", page.findViewById<TextView>(R.id.bgas_discount_point)!!.text.toString())
            assertEquals("限时 8 折优惠", page.findViewById<TextView>(R.id.bgas_tv_content2)!!.text.toString())
        } finally {
            UninstallMenuDiscount.disableShowDiscount()
        }
        // Without the shortcut's launch, the entry opens the ordinary membership page.
        launcher.startMemActivity()
        ShadowLooper.idleMainLooper()
        assertEquals(MemActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashOffer_withoutAConfig_closesItself() {
        AccountTestStart.start()
        // This app sets no splash config, so startSplashSubscriptionActivity refuses; the page is
        // started by its own intent.
        val page = Robolectric.buildActivity(SplashSubscriptionComposeActivity::class.java).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun splashOffer_offersTheConfiguredProduct_andBuyingItLeavesItUnpaid() {
        AccountTestStart.start()
        val memConfig = AccountConfig.getInstance().memConfig
        memConfig.setSplashSubscriptionConfig(SplashSubscriptionConfig(listOf("vip_year")))
        try {
            val launcher = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            launcher.startSplashSubscriptionActivity()
            ShadowLooper.idleMainLooper()
            val intent = shadowOf(launcher).nextStartedActivity
            assertEquals(SplashSubscriptionComposeActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(SplashSubscriptionComposeActivity::class.java, intent).setup().get()
            // Only the configured product is offered, and once it is there it can be bought.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("立即订阅") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(listOf("vip_year"), page.memComposeViewModel.uiState.value.products.map { it.productId })
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("立即订阅").performClick()
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            compose.waitUntil(15_000) { !page.memComposeViewModel.uiState.value.isPaying }
            // Nothing was paid: the offer stays open and reports 1 (not bought).
            assertFalse(page.isFinishing)
            assertEquals(1, shadowOf(page).resultCode)
        } finally {
            // The process-wide config goes back to the app's (none); MemConfig has no clearing setter.
            memConfig.javaClass.getDeclaredField("splashSubscriptionConfig").apply { isAccessible = true }.set(memConfig, null)
        }
    }

    @Test
    fun splashOffer_tappingTheDescription_opensThePlans_andAnotherCanBeChosen() {
        AccountTestStart.start()
        val memConfig = AccountConfig.getInstance().memConfig
        memConfig.setSplashSubscriptionConfig(SplashSubscriptionConfig(listOf("vip_year", "vip_month")))
        try {
            val launcher = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            launcher.startSplashSubscriptionActivity()
            ShadowLooper.idleMainLooper()
            val page = Robolectric.buildActivity(SplashSubscriptionComposeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("立即订阅") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            val state = page.memComposeViewModel.uiState
            val before = state.value.selectedProduct!!.productId
            // The stand-in's products have no description: the text is empty, but still there to tap.
            compose.onNodeWithText(state.value.productDescription).performClick()
            compose.onNodeWithText("选择方案").assertIsDisplayed()
            // Both products are originals, so the sheet lists both; the other one is chosen.
            compose.onNodeWithText(if (before == "vip_year") "月度会员" else "年度会员").performClick()
            compose.waitForIdle()
            assertNotEquals(before, state.value.selectedProduct!!.productId)
        } finally {
            memConfig.javaClass.getDeclaredField("splashSubscriptionConfig").apply { isAccessible = true }.set(memConfig, null)
        }
    }
}
