/* Stand-in HMS IAP data class (see com.huawei.hms.iap.IapClient): only the fields the app reads or sets. */
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private final int returnCode;
    private final String errMsg;
    private final String inAppPurchaseData;

    public PurchaseResultInfo(int returnCode, String errMsg, String inAppPurchaseData) {
        this.returnCode = returnCode;
        this.errMsg = errMsg;
        this.inAppPurchaseData = inAppPurchaseData;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /** The purchase as JSON, read with InAppPurchaseData(String). */
    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }
}
