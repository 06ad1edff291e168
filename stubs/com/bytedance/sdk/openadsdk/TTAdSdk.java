/*
 * Stand-in for the Pangle (ByteDance) ads SDK, an ad service that can't be had here. Plain: it
 * starts, but no ad ever loads, so every load ends in the caller's failure callback. Only the
 * members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Succeeds once init has been called, as the SDK does. */
    public static void start(Callback callback) {
        if (config != null) {
            callback.success();
        } else {
            callback.fail(4000, "init has not been called");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
