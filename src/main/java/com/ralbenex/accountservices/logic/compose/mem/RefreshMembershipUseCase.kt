/*
 * Refreshes membership on Dispatchers.IO: invoke queries membership state and then re-applies the
 * uninstall discount, while refreshDiscountOnly re-applies the discount alone. Both wrap their
 * work in runCatching, so a thrown exception comes back as a failed Result instead of propagating.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.UninstallMenuDiscount
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Re-queries membership state and re-applies the uninstall discount promotion (skipped on watch devices). */
class RefreshMembershipUseCase {
    suspend operator fun invoke(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // On a watch the block is skipped, and invoke still returns a successful Result.
            if (!AccountConfig.instance.isWatch) {
                AccountManagerDispatcherV2.getInstance().queryMemState()
                // Runs only if queryMemState returned without throwing.
                UninstallMenuDiscount.autoManageUninstallMenuDiscount()
            }
        }
    }

    /** Only refresh the discount. */
    suspend fun refreshDiscountOnly(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            UninstallMenuDiscount.autoManageUninstallMenuDiscount()
        }
    }
}
