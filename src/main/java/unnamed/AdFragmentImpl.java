/*
 * Shows a splash ad in a bare FrameLayout. Once the view exists, it asks the ad SDK for a splash
 * ad using the inherited codeId and passes any load error's message to the inherited listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** The splash ad: loads its placement when shown; a failed load goes to the listener. */
public final class AdFragmentImpl extends BaseAdFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        // 3500 is the load timeout in milliseconds that loadSplashAd receives; only the failure
        // callback is handled here.
        TTAdSdk.getAdManager().createAdNative(requireContext())
                .loadSplashAd(adSlot, error -> listener.onAdLoadFailed(error.getMsg()), 3500);
    }
}
