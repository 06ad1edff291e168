/*
 * Stand-in for Huawei account sign-in (com.huawei.hms.support.account), which no reachable
 * registry serves. Sign-in is not rebuilt: there is no HMS Core and no Huawei account on this
 * device, so the service's sign-in tasks fail (see AccountAuthService). Only the members the app
 * calls.
 */
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    /** Reads the account that the sign-in page handed back; no page here hands one back. */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Task.failed(new IllegalStateException("sign-in returned no Huawei account"));
    }
}
