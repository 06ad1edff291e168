/*
 * Wraps an ad SDK behind one manager: init starts the SDK once per process, publishes the
 * instance's config into a static field and registers activity lifecycle callbacks, and the show
 * and load methods then build fragments, slots and listeners for each request. The static
 * initialized flag gates every show and load method, which report failure or log and return when
 * init has not run. The load methods read the static sharedAdsConfig rather than the instance
 * field, so init must have run on some instance first, while addCloseIcon reads the config of the
 * manager it is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obdefen.engineeringcamera.App;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AdsManager {
    /**
     * Static, so one init call covers every AdsManager instance for the life of the process.
     */
    public static boolean initialized;
    /**
     * Set by init from the instance config; loadFullScreenVideo and loadBanner throw an
     * uninitialized-property exception while it is still null.
     */
    public static AdsConfig sharedAdsConfig;
    /**
     * Must be assigned before init or any other caller of getAdsConfig, which throws while it is
     * null.
     */
    public AdsConfig adsConfig;

    /**
     * If throwUninitializedPropertyAccessException ever returns, throw null still ends the branch with a
     * NullPointerException.
     */
    public final AdsConfig getAdsConfig() {
        AdsConfig adsConfig = this.adsConfig;
        if (adsConfig != null) {
            return adsConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsConfig");
        throw null;
    }

    public final void init(App app) {
        if (this.adsConfig == null) {
            boolean enabled = RemoteAdConfig.initialized;
        }
        // Runs before the initialized check, so a repeat call still replaces the shared config
        // with this instance's config even though the SDK is not started again.
        sharedAdsConfig = getAdsConfig();
        if (initialized) {
            Log.e("AdsUtils", "Initialized TTads");
            return;
        }
        Log.e("AdsUtils", "start init TTads");
        // Either the SDK start callback or the skip branch below delivers the result to this
        // callback; in the skip branch it receives TRUE at once.
        ResultCallback onComplete = new ResultCallback(4, this, app);
        if (!TtSdkConfig.skipSdkInit) {
            // The SDK is configured with init before start is requested, and start reports through
            // the wrapped callback.
            TTAdSdk.init(app, TtSdkConfig.getSdkConfig());
            TTAdSdk.start(new SdkStartCallback(onComplete));
        } else {
            onComplete.accept(Boolean.TRUE);
        }
        boolean enabled = RemoteAdConfig.initialized;
        // Registered in both branches, and initialized is set whatever value ResultCallback
        // receives, so later calls never start the SDK again.
        app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        initialized = true;
    }

    public static final void addCloseIcon(AdsManager manager, Activity activity) {
        AdsConfig config = manager.getAdsConfig();
        CloseButtonConfig configBanner = config.closeConfig;
        Size size = configBanner.closeSize;

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(configBanner.closeDrawable);

        // Scales the configured width and height by screen density, rounding to nearest: 24 × 2.75 + 0.5 =
        // 66.5 → 66. The margins below are raw pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (size.getWidth() * activity.getResources().getDisplayMetrics().density + 0.5f),
                (int) (size.getHeight() * activity.getResources().getDisplayMetrics().density + 0.5f),
                Gravity.TOP | Gravity.END);
        lp.topMargin = 50;
        lp.rightMargin = 20;
        lp.leftMargin = 20;
        lp.bottomMargin = 50;
        // Click handling is delegated to ClickAdapter with id 23 and the activity.
        imageView.setOnClickListener(new ClickAdapter(23, activity));

        // addContentView layers the icon over the window's existing content; each call adds
        // another icon, and nothing here removes one.
        activity.getWindow().addContentView(imageView, lp);
    }

    public final boolean showFragment(FragmentActivity activity, int containerViewId, TaggedWrapper taggedWrapper, Object... args) {
        // Reports the failure through the wrapper's onAdLoadFailed instead of throwing, and
        // returns false.
        if (!initialized) {
            boolean enabled = RemoteAdConfig.initialized;
            taggedWrapper.onAdLoadFailed("sdk not init");
            return false;
        }
        BaseAdFragment adFragment = new AdFragmentImpl();
        adFragment.adsConfig = getAdsConfig();

        // The listener holds both the caller's wrapper and the fragment, linking fragment events
        // back to the caller.
        FragmentListener listener = new FragmentListener(18, taggedWrapper, adFragment);
        adFragment.listener = listener;
        getAdsConfig();
        adFragment.codeId = "893121540";

        // The fragment and listener are built before the container check, so a zero id throws
        // after they exist but before any transaction is committed.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (containerViewId != 0) {
            // replace swaps out whatever fragment is in the container and the back-stack entry
            // lets Back restore it; commitAllowingStateLoss avoids the exception a plain commit
            // throws once the activity has saved its state.
            transaction.replace(containerViewId, adFragment);
            transaction.addToBackStack("os");
            transaction.commitAllowingStateLoss();
            return true;
        }
        // throwIllegalArgument always throws, so the false below is never returned.
        RuntimeHelper.throwIllegalArgument("Must use non-zero containerViewId");
        return false;
    }

    public final boolean loadFullScreenVideo(ComponentActivity activity, AdListener listener, Object... extras) {
        if (!initialized) {
            boolean enabled = RemoteAdConfig.initialized;
            Log.e("AdsUtils", "onAdFailed");
            return false;
        }
        // The observer owns the TTAdNative used for the request; ensureAdNative fills it, and it
        // is checked again after the observer joins the activity's lifecycle.
        LoaderObserver observer = new LoaderObserver();
        observer.activity = activity;
        observer.ensureAdNative();
        Object[] currentExtras = Arrays.copyOf(extras, extras.length);
        if (RemoteAdConfig.currentAdCache != null) {
            if (sharedAdsConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adsConfig");
                throw null;
            }
            if ("971928026".isEmpty()) {
                return false;
            }
        }
        // The shared config must have been set by init; this throws rather than loading with no
        // config.
        if (sharedAdsConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsConfig");
            throw null;
        }
        Object[] finalExtras = Arrays.copyOf(currentExtras, currentExtras.length);
        activity.getLifecycle().addObserver(observer);
        if (observer.ttAdNative == null) {
            observer.ensureAdNative();
        }
        Arrays.copyOf(finalExtras, finalExtras.length);
        if (RemoteAdConfig.currentAdCache != null && "971928026".isEmpty()) {
            RuntimeHelper.throwIllegalArgument("请先设置ADS_Interaction_ID");
            return false;
        }
        // The slot asks for a full-screen video under the fixed code id, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("971928026")
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative ttAdNative = observer.ttAdNative;
        // Results go to FullScreenAdListener with the caller's listener and activity; returning
        // true only means the request was sent, not that an ad loaded.
        ttAdNative.loadFullScreenVideoAd(adSlot, new FullScreenAdListener(listener, activity));
        return true;
    }

    public final void loadBanner(ComponentActivity activity, FrameLayout container, BannerListener listener) {
        if (!initialized) {
            boolean enabled = RemoteAdConfig.initialized;
            Log.e("AdsUtils", "onAdLoadError");
            return;
        }
        // The request state keeps the application context, and the activity only through the
        // WeakReference below, so a pending request does not hold the activity strongly.
        Context context = activity.getApplicationContext();
        AdRequestState requestState = new AdRequestState();
        requestState.context = context;
        requestState.attachContext(context);
        AdsConfig adsConfig = sharedAdsConfig;
        if (adsConfig != null) {
            SlotConfig slotConfig = (SlotConfig) adsConfig.slotConfig;
            requestState.activityRef = new WeakReference<>(activity);
            requestState.container = container;
            requestState.listener = listener;
            // runOnUiThread runs the banner work at once when already on the main thread and posts
            // it otherwise; BannerRunnable gets the state, the container and the slot config.
            activity.runOnUiThread(new BannerRunnable(activity, requestState, container, slotConfig, 5));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsConfig");
        throw null;
    }

    public final void postToBackground(int errorCode) {
        // On the main thread this does nothing; from any other thread it launches LaunchBlock with
        // the error code on the IO dispatcher in GlobalScope, so the job is not tied to any
        // activity's lifecycle.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LaunchBlock launchBlock = new LaunchBlock(this, errorCode, null, 1);
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, launchBlock);
        }
    }
}
