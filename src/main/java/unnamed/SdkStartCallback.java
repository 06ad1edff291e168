package unnamed;

import androidx.core.util.Consumer;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Hands the ad SDK's start result on as true or false. */
public final class SdkStartCallback implements TTAdSdk.Callback {
    public final Consumer<Boolean> onComplete;

    public SdkStartCallback(Consumer<Boolean> onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void success() {
        onComplete.accept(Boolean.TRUE);
    }

    @Override
    public void fail(int code, String msg) {
        onComplete.accept(Boolean.FALSE);
    }
}
