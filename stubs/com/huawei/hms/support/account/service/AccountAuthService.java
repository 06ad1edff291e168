/*
 * Stand-in for the Huawei account sign-in service (see
 * com.huawei.hms.support.account.AccountAuthManager). No Huawei account is signed in here:
 * silent sign-in fails, the sign-in page hands back no account, and sign-out and revoking succeed
 * with nothing to do.
 */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    /** Action of the sign-in page intent; no app on this device answers it. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";

    public AccountAuthService(AccountAuthParams params) {
    }

    public Task<AuthAccount> silentSignIn() {
        return Task.failed(new IllegalStateException("no Huawei account is signed in on this device"));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Task.completed(null);
    }

    public Task<Void> cancelAuthorization() {
        return Task.completed(null);
    }
}
