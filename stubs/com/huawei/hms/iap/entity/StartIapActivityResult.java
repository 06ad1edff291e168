/* Stand-in HMS IAP data class (see com.huawei.hms.iap.IapClient): only the fields the app reads or sets. */
package com.huawei.hms.iap.entity;

import android.app.Activity;
import android.content.Intent;

public class StartIapActivityResult {
    private Intent intent;

    /** Opens the page that the request asked for. */
    public void startActivity(Activity activity) {
        activity.startActivity(intent);
    }
}
