/* Stand-in for the Huawei account sign-in parameters (see com.huawei.hms.support.account.AccountAuthManager). */
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();
}
