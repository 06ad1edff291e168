/* Stand-in HMS IAP data class (see com.huawei.hms.iap.IapClient): only the fields the app reads or sets. */
package com.huawei.hms.iap.entity;

public class StartIapActivityReq {
    private int type;
    private String subscribeProductId;

    public void setType(int type) {
        this.type = type;
    }

    public void setSubscribeProductId(String subscribeProductId) {
        this.subscribeProductId = subscribeProductId;
    }
}
