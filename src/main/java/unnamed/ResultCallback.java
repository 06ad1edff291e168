package unnamed;

import android.util.Log;

import androidx.core.util.Consumer;

import com.obdefen.engineeringcamera.App;

/** R8-merged callbacks chosen by kind. Kind 4: the outcome of the ad SDK's start (AdsManager.init). */
public final class ResultCallback implements Consumer<Boolean> {
    public final int kind;
    public final AdsManager manager;
    public final App app;

    public ResultCallback(int kind, AdsManager manager, App app) {
        this.kind = kind;
        this.manager = manager;
        this.app = app;
    }

    @Override
    public void accept(Boolean started) {
        Log.e("AdsUtils", started ? "TTads started" : "TTads start failed");
    }
}
