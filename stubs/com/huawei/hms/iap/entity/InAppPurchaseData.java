/*
 * Stand-in HMS IAP purchase record (see com.huawei.hms.iap.IapClient), read from the JSON that an
 * owned-purchases query or a purchase result carries; each getter reads the key of its own name.
 * Only the fields the app reads.
 */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String inAppPurchaseData) throws JSONException {
        json = new JSONObject(inAppPurchaseData);
    }

    /** Integer.MIN_VALUE when the record has no state. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", Integer.MIN_VALUE);
    }

    public int getKind() {
        return json.optInt("kind", 0);
    }

    public int getAccountFlag() {
        return json.optInt("accountFlag", 0);
    }

    public int getConsumptionState() {
        return json.optInt("consumptionState", 0);
    }

    public String getProductId() {
        return json.optString("productId", null);
    }

    public String getProductName() {
        return json.optString("productName", null);
    }

    public String getProductGroup() {
        return json.optString("productGroup", null);
    }

    public String getOrderID() {
        return json.optString("orderID", null);
    }

    public String getPayOrderId() {
        return json.optString("payOrderId", null);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }

    public String getSubscriptionId() {
        return json.optString("subscriptionId", null);
    }

    public long getPrice() {
        return json.optLong("price", 0L);
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime", 0L);
    }

    public long getExpirationDate() {
        return json.optLong("expirationDate", 0L);
    }

    public boolean isSubValid() {
        return json.optBoolean("subValid", false);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing", false);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
