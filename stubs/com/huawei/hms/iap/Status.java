/* Stand-in for the status of an HMS IAP call: a code and, when the call needs a page, the intent that opens it (the message is not kept). */
package com.huawei.hms.iap;

import android.content.Intent;

public class Status {
    private final int statusCode;
    private final Intent resolutionIntent;

    public Status(int statusCode, String statusMessage, Intent resolutionIntent) {
        this.statusCode = statusCode;
        this.resolutionIntent = resolutionIntent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Intent getResolutionIntent() {
        return resolutionIntent;
    }
}
