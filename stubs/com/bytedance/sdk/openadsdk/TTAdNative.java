/* Stand-in for the Pangle ads SDK (see TTAdSdk): every load reports that no ad is available. */
package com.bytedance.sdk.openadsdk;

public final class TTAdNative {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadFail(CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError("no ad for " + adSlot.getCodeId()));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad for " + adSlot.getCodeId());
    }
}
