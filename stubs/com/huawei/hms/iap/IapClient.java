/*
 * Stand-in for the HMS IAP client. There is no HMS Core and no Huawei account on this device:
 * product and purchase queries succeed with empty lists (nothing is owned), while starting a
 * purchase, consuming a purchase or opening the subscription manager fails with an
 * IapApiException. Nothing here ever reports a paid purchase.
 */
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;

import java.util.Collections;

public class IapClient {
    /** Status code of every failed stand-in call: the purchase service is absent. */
    public static final int SERVICE_UNAVAILABLE = -1;

    public static final class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;
        public static final int IN_APP_NONCONSUMABLE = 1;
        public static final int IN_APP_SUBSCRIPTION = 2;

        private PriceType() {
        }
    }

    IapClient(Context context) {
    }

    private static <T> Task<T> unavailable() {
        return Task.failed(new IapApiException(SERVICE_UNAVAILABLE, "HMS Core is not available on this device"));
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.completed(new ProductInfoResult(Collections.emptyList()));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.completed(new OwnedPurchasesResult(Collections.emptyList(), Collections.emptyList()));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
        return Task.completed(new OwnedPurchasesResult(Collections.emptyList(), Collections.emptyList()));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return unavailable();
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return unavailable();
    }

    public Task<StartIapActivityResult> startIapActivity(StartIapActivityReq req) {
        return unavailable();
    }

    /**
     * Reads the result that the purchase page hands back: extras "returnCode", "errMsg" and
     * "inAppPurchaseData". A page that returned no data counts as cancelled by the user (60000).
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new PurchaseResultInfo(60000, "cancelled", null);
        }
        return new PurchaseResultInfo(data.getIntExtra("returnCode", 60000),
                data.getStringExtra("errMsg"), data.getStringExtra("inAppPurchaseData"));
    }
}
