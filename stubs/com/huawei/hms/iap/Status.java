/* Stand-in for the status of an HMS IAP call: a code, a message and, when the call needs a page, the intent that opens it. */
package com.huawei.hms.iap;

import android.content.Intent;

public class Status {
    private final int statusCode;
    private final String statusMessage;
    private final Intent resolutionIntent;

    public Status(int statusCode, String statusMessage, Intent resolutionIntent) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolutionIntent = resolutionIntent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Intent getResolutionIntent() {
        return resolutionIntent;
    }
}
