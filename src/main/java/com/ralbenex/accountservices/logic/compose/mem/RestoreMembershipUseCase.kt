/*
 * Restores membership on Dispatchers.IO and copies the returned model's ifSuccess flag and message
 * into a RestoreMembershipResult. Nothing here catches exceptions, so any thrown by restoreMem
 * reach the caller.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Triggers restoring the membership. */
class RestoreMembershipUseCase {
    suspend operator fun invoke(): RestoreMembershipResult = withContext(Dispatchers.IO) {
        val model = AccountManagerDispatcherV2.getInstance().restoreMem()
        RestoreMembershipResult(model.ifSuccess, model.message)
    }
}
