package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by AdsManager.init for the app's activities. Nothing of the app shows ads on an
 * activity's own lifecycle (the splash and banner are asked for by the screens), so no callback
 * acts.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AdsManager manager;

    public AppLifecycleCallbacks(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
