/* Stand-in for the JOS app init parameters (see JosApps). */
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    public AppParams(AccountAuthParams params) {
    }
}
