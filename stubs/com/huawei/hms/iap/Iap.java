/*
 * Stand-in for Huawei HMS In-App Purchases (com.huawei.hms.iap), which no reachable registry
 * serves. Billing is not rebuilt: the stand-in client answers unpaid (see IapClient). Only the
 * members the app calls.
 */
package com.huawei.hms.iap;

import android.content.Context;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient(context);
    }
}
