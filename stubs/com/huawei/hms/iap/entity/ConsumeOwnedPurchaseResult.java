/* Stand-in HMS IAP data class (see com.huawei.hms.iap.IapClient): only the fields the app reads or sets. */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
