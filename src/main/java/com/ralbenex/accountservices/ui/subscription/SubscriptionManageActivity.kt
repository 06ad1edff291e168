/*
 * Hosts the subscription management screen in Compose, giving it a SubscriptionViewModel scoped to
 * this activity and an exit callback that closes the activity.
 */
package com.ralbenex.accountservices.ui.subscription

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import androidx.activity.enableEdgeToEdge

/**
 * 成员管理页界面
 */
class SubscriptionManageActivity: ComponentActivity() {

    private val viewModel by viewModels<SubscriptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the window is already edge-to-edge when content is first laid
        // out.
        enableEdgeToEdge()

        setContent {
            SubscriptionManageScreen(viewModel) {
                finish()
            }
        }
    }

}
