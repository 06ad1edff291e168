/* Stand-in HMS IAP data class (see com.huawei.hms.iap.IapClient): only the fields the app reads or sets. */
package com.huawei.hms.iap.entity;

import com.huawei.hms.iap.Status;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    /** Its resolution intent opens the purchase page, whose result parsePurchaseResultInfoFromIntent reads. */
    public Status getStatus() {
        return status;
    }
}
