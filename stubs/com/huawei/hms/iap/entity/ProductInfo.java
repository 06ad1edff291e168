/* Stand-in HMS IAP data class (see com.huawei.hms.iap.IapClient): only the fields the app reads or sets. */
package com.huawei.hms.iap.entity;

/**
 * Nothing sets these fields, so the getters give null, 0 or -1, unlike HMS's filled-in product
 * data.
 */
public class ProductInfo {
    private String productId;
    private String productName;
    private String productDesc;
    private int priceType;
    private String price;
    private long microsPrice;
    private String subGroupId;
    private int offerUsedStatus = -1;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getPrice() {
        return price;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public String getSubGroupId() {
        return subGroupId;
    }

    public int getOfferUsedStatus() {
        return offerUsedStatus;
    }
}
