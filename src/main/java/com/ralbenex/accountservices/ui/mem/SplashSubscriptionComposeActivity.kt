package com.ralbenex.accountservices.ui.mem

import androidx.compose.runtime.Composable
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.logic.compose.mem.BaseMemComposeActivity
import com.ralbenex.accountservices.logic.compose.mem.MemComposePolicy
import com.ralbenex.accountservices.logic.compose.mem.MemComposeUiState
import androidx.compose.material3.MaterialTheme

class SplashSubscriptionComposeActivity : BaseMemComposeActivity() {

    override fun createMemComposePolicy(): MemComposePolicy{
        return SplashSubscriptionPolicy(splashConfig)
    }

    override fun getStatusBarColor(): Int {
        return android.R.color.white
    }

    override fun onResume() {
        // Without a config there are no products to show, so the activity closes before the base
        // class resumes.
        if (splashConfig == null) {
            finish()
            return
        }
        super.onResume()
    }

    @Composable
    override fun MemContent(state: MemComposeUiState, action: (MemComposeAction) -> Unit) {
        // Draws nothing while the config is missing; onResume finishes the activity in that case.
        if (splashConfig == null) {
            return
        }

        MaterialTheme {
            SplashSubscriptionScreen(
                state = state,
                onAction = action,
            )
            // Dialogs come after the screen so they draw on top; each shows only while its state
            // field is set.
            if (state.showAgreementConfirmDialog) {
                AgreementConfirmDialog(onAction = action)
            }
            state.paymentMethodProduct?.let { product ->
                PaymentMethodDialog(
                    product = product,
                    onAction = action,
                )
            }
        }
    }

    /**
     * Read from AccountConfig on every access, so a config cleared at runtime is seen on the next
     * check.
     */
    private val splashConfig: SplashSubscriptionConfig?
        get() = AccountConfig.instance.memConfig.splashSubscriptionConfig
}
