/*
 * When run, builds an ad slot from the slot config's code ID and asks the request state's native
 * ad loader for a banner express ad. A load error's message is handed to the request state's
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;

/** R8-merged UI-thread tasks chosen by kind. Kind 5 (AdsManager.loadBanner): loads the banner. */
public final class BannerRunnable implements Runnable {
    public final Activity activity;
    public final AdRequestState requestState;
    public final FrameLayout container;
    public final SlotConfig slotConfig;
    public final int kind;

    public BannerRunnable(Activity activity, AdRequestState requestState, FrameLayout container, SlotConfig slotConfig, int kind) {
        this.activity = activity;
        this.requestState = requestState;
        this.container = container;
        this.slotConfig = slotConfig;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slotConfig.codeId).build();
        // Only the failure callback is supplied here. The numeric error code is dropped, and just
        // the message reaches BannerListener.onAdLoadError.
        requestState.ttAdNative.loadBannerExpressAd(adSlot, (code, message) -> requestState.listener.onAdLoadError(message));
    }
}
