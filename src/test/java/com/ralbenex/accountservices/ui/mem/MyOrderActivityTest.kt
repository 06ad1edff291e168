/*
 * Logs a test number in through AccountTestStart and opens MyOrderActivity. It checks that the
 * Compose title exists at once and that the empty-orders text appears within 15 seconds.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.ralbenex.accountservices.AccountTestStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order history of a logged-in user who has bought nothing. */
@RunWith(RobolectricTestRunner::class)
class MyOrderActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun orderHistory_showsTheUsersOrders_noneBeforeAPurchase() {
        AccountTestStart.start()
        AccountTestStart.login("13800000018")
        Robolectric.buildActivity(MyOrderActivity::class.java).setup()
        compose.onNodeWithText("我的订单").assertExists()
        // fetchSemanticsNodes gives an empty list while the text is absent instead of throwing, so
        // waitUntil can keep polling until its 15 s limit.
        compose.waitUntil(15_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("暂无订单")).fetchSemanticsNodes().isNotEmpty() }
    }
}
