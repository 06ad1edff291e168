/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk). The SDK is on Maven Central, but its
 * classes carry no stack map frames, so this JVM refuses to load them (VerifyError). WeChat is an
 * app on the device: requests are handed to it only when a package "com.tencent.mm" is installed,
 * and answers come back through handleIntent. Only the members the app calls.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context, appId);
    }
}
