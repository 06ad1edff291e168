/* Stand-in for the exception that failed HMS IAP tasks carry (see IapClient). */
package com.huawei.hms.iap;

public class IapApiException extends Exception {
    private final Status status;

    public IapApiException(int statusCode, String message) {
        super(message);
        this.status = new Status(statusCode, message, null);
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
