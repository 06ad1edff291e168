/*
 * Sets up the app process: onCreate resets the shared static settings, starts a remote config
 * fetch on a background coroutine, and calls initSdks only when the stored "privacy" flag is true.
 * initSdks sets up account, analytics and ads, and starts the ad manager only when the remote
 * config asks for ads. The static fields hold colors, switch states and cached values for the rest
 * of the app. Switch states and quality are then reloaded from persisted stores, overwriting the
 * defaults set earlier. The date helpers format the current time, and getWeekdayName turns the
 * date string back into a localized weekday name.
 */
package com.obdefen.engineeringcamera;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.util.Size;

import com.ralbenex.accountservices.AccountConfig;
import com.obdefen.engineeringcamera.activity.systemPermissionManagement.SystemPermissionManagementActivity;
import com.ralbenex.accountservices.grade.GradeHelper;
import com.ralbenex.permissions.PermissionsRationale;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import unnamed.CallbackDispatcher;
import unnamed.UmengEventTracker;
import unnamed.FetchRemoteConfigTask;
import unnamed.EventTracking;
import unnamed.AdsConfig;
import unnamed.CallbackUtils;
import unnamed.AppCallbacks;
import unnamed.RemoteAdConfig;
import unnamed.AdLabelConfig;
import unnamed.CloseButtonConfig;
import unnamed.AdsSdkHolder;
import unnamed.BannerConfig;
import unnamed.ValueProvider;
import unnamed.KeyValueStore;
import unnamed.HistoryBeanStore;
import unnamed.AdsManager;
import unnamed.RemoteConfigBean;
import unnamed.AppHolder;
import unnamed.AppEnvironment;

public final class App extends Application {

    /**
     * Shared holder that getContext and setResult delegate to.
     */
    public static final AppHolder contextHolder = new AppHolder();

    /**
     * May return null; getWeekdayName returns an empty string in that case.
     */
    public static final App getContext()

    {

        return contextHolder.getContext();

    }


    public static final void setResult(boolean result) {

        contextHolder.setResult(result);

    }

    /**
     * Assigned at the start of onCreate, so it is null before the Application is created.
     */
    public static App instance;
    public static int selectedTab;
    public static String colorAccent;
    public static String colorText;
    public static String colorBackground;
    public static int configVersion = 1;
    public static boolean switchState1 = true;
    public static boolean switchState2 = true;
    public static boolean switchState3 = true;
    public static boolean switchState4 = true;
    public static boolean featureEnabled = true;
    public static boolean debugMode;
    public static int channelId;
    public static String label;

    /**
     * Empty-string defaults rather than null, so callers can concatenate them without a null
     * check.
     */
    public static String deviceId = "";
    public static String deviceToken = "";


    public static int sessionCount;
    public static String cachedSession;

    public static String cachedRemoteConfig;
    public static String cachedToken;

    public static String cachedLocale;
    public static boolean sdkReady;

    public static String cachedUserId;
    public static String cachedGrade;
    public static String cachedName;


    public static int pendingCount;
    public static boolean permissionsReady;

    /**
     * Parses getDateString's "yyyy.MM.dd" output into year, month and day and recomputes the
     * weekday from them. If the split does not give three numeric parts, or the date is invalid,
     * it keeps Calendar's current weekday.
     */
    public static final String getWeekdayName() {
        Context context = App.getContext();
        if (context == null) {
            return "";
        }
        String weekday = App.getDateString();
        int weekdays = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        // No limit and no regex, so exactly two dots give three parts; any other shape skips the
        // block.
        List<String> dateParts = StringsKt.split(weekday, new char[]{'.'}, false, 0);

        if (dateParts.size() == 3) {
            Object result;
            Integer year = StringsKt.toIntOrNull(dateParts.get(0));
            if (year != null) {
                 Integer month = StringsKt.toIntOrNull(dateParts.get(1));
                if (month != null) {
                    Integer day = StringsKt.toIntOrNull(dateParts.get(2));
                    if (day != null) {
                        int yearData = year.intValue();
                        int monthData = month.intValue();
                        int dayData = day.intValue();

                        try {
                            Calendar c = Calendar.getInstance();
                            // Non-lenient, so out-of-range fields throw instead of rolling over.
                            // Day 32 would otherwise become the first of the next month.
                            c.setLenient(false);
                            c.clear();
                            // Calendar months are zero-based, so a parsed month of 3 is stored as
                            // index 2.
                            c.set(yearData, monthData - 1, dayData);
                            // The call matters only for its side effect: it forces the fields to
                            // be validated, which throws here on an invalid date.
                            c.getTimeInMillis();
                            int resultDay;
                            resultDay = c.get(Calendar.DAY_OF_WEEK);
                            result = resultDay;
                        } catch (Throwable exception) {

                            // Wraps the exception in a Kotlin Result.Failure so the check below
                            // can tell a failure apart from a weekday number.
                            result = new Result.Failure(exception);
                        }

                        // An invalid date falls back to today's weekday
                        if (result instanceof Result.Failure) {

                            result = weekdays;
                        }

                        // Safe cast, since result is now either the Integer from the try block or
                        // today's weekday.
                        int resultData = ((Number) result).intValue();
                        weekdays = resultData;
                    }
                }
            }
        }

        // Maps Calendar's SUNDAY..SATURDAY constants (1..7) to string resources; any other value
        // returns an empty string.
        switch (weekdays) {
            case Calendar.MONDAY        /* 2 */:
                String monday = context.getString(R.string.monday);
                return monday;
            case Calendar.TUESDAY       /* 3 */:
                String tuesday = context.getString(R.string.tuesday);
                return tuesday;
            case Calendar.WEDNESDAY     /* 4 */:
                String wednesday = context.getString(R.string.wednesday);
                return wednesday;
            case Calendar.THURSDAY      /* 5 */:
                String thursday = context.getString(R.string.thursday);
                return thursday;
            case Calendar.FRIDAY        /* 6 */:
                String friday = context.getString(R.string.friday);
                return friday;
            case Calendar.SATURDAY      /* 7 */:
                String saturday = context.getString(R.string.saturday);
                return saturday;
            case Calendar.SUNDAY        /* 1 */:
                String sunday = context.getString(R.string.sunday);
                return sunday;

        }
        return "";
    }

    /**
     * Uses the default locale and time zone; getWeekdayName depends on this dot-separated layout.
     */
    public static String getDateString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return time;
    }
    /**
     * 24-hour clock, so 3 pm is "15:00".
     */
    public static String getTimeString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return time;
    }

    /**
     * Called from onCreate only once the persisted privacy flag is true. Account setup comes
     * before initAfterPrivacyAgree, and the policy grant is submitted before UMConfigure.init.
     */
    public final void initSdks() {

        // The settings' system-permission row opens the app's own permission page.
        AccountConfig.Companion.getInstance().getSystemPermissionConfig().setPermissionActivity(SystemPermissionManagementActivity.class);
        AccountConfig.Companion.getInstance().setPrivacyName("myw-engineering-camera").init(this, new CallbackDispatcher(2), new CallbackDispatcher(3));

        final boolean privacyStatus = true;

        UMConfigure.submitPolicyGrantResult(this, privacyStatus);

        UMConfigure.setLogEnabled(true);

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        UMConfigure.setProcessEvent(true);

        AccountConfig.Companion.getInstance().initAfterPrivacyAgree(this);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        EventTracking.tracker = new UmengEventTracker(instance);

        // The tracker built with this instance is the one left in EventTracking.
        EventTracking.tracker = new UmengEventTracker(this);

        Log.d("Ads", "Init Ads");

        boolean initialized = RemoteAdConfig.initialized;

        // Reads the lazy value so that the ads SDK object is created before any configuration is
        // applied.
        AdsSdkHolder.lazySdk.getValue();

        RemoteAdConfig.initialized = true;

        AdsManager adsManager = new AdsManager();

        AdsConfig config;

        BannerConfig ads_banner_type = new BannerConfig();

        ads_banner_type.enabled = false;

        CloseButtonConfig ads_dialog_close_config = new CloseButtonConfig();

        // Close button size for ad dialogs, 50 by 50.
        ads_dialog_close_config.closeSize = new Size(50, 50);
        ads_dialog_close_config.closeDrawable = com.belroro.ads.R.drawable.ads_ic_interaction_close;


        String appKey = AppEnvironment.getAppKey();


        int appNameResId = R.string.app_name;

        String packageName = AppEnvironment.getApp().getPackageName();

        // Stays 0 when the package name is blank or the package lookup throws, so no icon is
        // passed to the ads config.
        int appIconResId = 0;

        if (!StringsKt.isBlank(packageName)) {
            try {
                PackageInfo packageInfo = AppEnvironment.getApp().getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    appIconResId = packageInfo.applicationInfo.icon;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }


        ads_banner_type.enabled = true;


        //广告标签配置
        AdLabelConfig ads_ic_top = new AdLabelConfig();

        ads_ic_top.adLabelSize = new Size(25, 25);
        ads_ic_top.adLabelLeftPadding = 5f;
        ads_ic_top.adLabelRightPadding = 5f;
        ads_ic_top.adLabelBottomPadding = 5f;
        ads_ic_top.adLabelTopPadding = 5f;
        ads_ic_top.cornerCutEnabled = true;
        ads_ic_top.cornerCutBackgroundColor = Color.parseColor("#D0D0D0");
        ads_ic_top.adLabelEnabled = true;

        config = new AdsConfig();
        config.appKey = appKey;
        config.appNameResId = appNameResId;
        config.appIconResId = appIconResId;
        config.bannerConfig = ads_banner_type;
        config.adLabelConfig = ads_ic_top;
        config.closeConfig = ads_dialog_close_config;
        config.channel = "";

        // The rest of the ads settings are gathered into config, which is attached to the ad
        // manager below.
        config.adsType = 0;

        initialized = RemoteAdConfig.initialized;
        RemoteAdConfig.getConfig();

        // Count app starts and load the last open counts once
        if (!RemoteAdConfig.ready) {
            // Increments the persisted start count and reads it back; a stored 4 becomes 5 and
            // launchCount is 5.
            RemoteAdConfig.getMmkv().encode("InitializedNum", RemoteAdConfig.getMmkv().decodeInt("InitializedNum", 0) + 1);
            RemoteAdConfig.launchCount = RemoteAdConfig.getMmkv().decodeInt("InitializedNum", 0);
            // Per-ad-type open counts live under keys "last_" + type key + "openNum", and each
            // defaults to 0 when missing.
            RemoteAdConfig.osShownCount = RemoteAdConfig.getMmkv().decodeInt("last_" + RemoteAdConfig.showOsKey + "openNum", 0);
            RemoteAdConfig.bannerShownCount = RemoteAdConfig.getMmkv().decodeInt("last_" + RemoteAdConfig.showBannerKey + "openNum", 0);
            RemoteAdConfig.interstitialShownCount = RemoteAdConfig.getMmkv().decodeInt("last_" + RemoteAdConfig.showInterstitialKey + "openNum", 0);
            RemoteAdConfig.rewardShownCount = RemoteAdConfig.getMmkv().decodeInt("last_" + RemoteAdConfig.showRewardKey + "openNum", 0);
            RemoteAdConfig.infoFlowShownCount = RemoteAdConfig.getMmkv().decodeInt("last_" + RemoteAdConfig.showInfoFlowKey + "openNum", 0);
            RemoteAdConfig.allScreenShownCount = RemoteAdConfig.getMmkv().decodeInt("last_" + RemoteAdConfig.showAllScreenKey + "openNum", 0);
            RemoteAdConfig.contentShownCount = RemoteAdConfig.getMmkv().decodeInt("last_" + RemoteAdConfig.showContentKey + "openNum", 0);
            // Set so that the launch count is not incremented twice if initSdks runs again in the
            // same process.
            RemoteAdConfig.ready = true;
        }

        AdsManager ttAdsConfig;

        // The first time through, this manager becomes the current cache and the type is set to
        // "TT_ADS".
        if (RemoteAdConfig.currentAdCache == null) {
            RemoteAdConfig.currentAdCache = adsManager;
            RemoteAdConfig.adsType = "TT_ADS";
        }

        // When the type is already "TT_ADS", the current cache is replaced by the newly built
        // manager.
        if (RemoteAdConfig.adsType.equals("TT_ADS")) {

            RemoteAdConfig.currentAdCache = adsManager;
        }

        RemoteAdConfig.initChannel(this);

        ttAdsConfig = adsManager;

        ttAdsConfig.adsConfig = config;

        // Registers the manager under the same "TT_ADS" key that is used as adsType.
        RemoteAdConfig.cacheMap.put("TT_ADS", adsManager);

        new StringBuilder("init adsRemoteConfig: ").append(RemoteAdConfig.getConfig());

        RemoteConfigBean config2 = RemoteAdConfig.getConfig();

        // Without a remote config, updateCurrentAdCache and the manager's init are both skipped.
        if (config2 != null) {

            RemoteAdConfig.updateCurrentAdCache();
            new StringBuilder("init showAds: ").append(config2.showAds);

            // The ad SDK starts only when the remote config's showAds flag is true.
            if (config2.showAds) {

                ttAdsConfig.adsConfig = config;
                new StringBuilder("-------------adsConfig:").append(config);

                ttAdsConfig.init(this);

            }

        }


        GradeHelper.INSTANCE.setGradeNoLikeIntentIntercept(new AppCallbacks(5, this));


        // Supplies the explanation text shown when asking to install packages.
        PermissionsRationale.Companion.setPermissionsRationale(Manifest.permission.REQUEST_INSTALL_PACKAGES, R.string.permission_request_install_package);

    }

    public long lastCallTime = 0;

    /**
     * Returns whether at least interval milliseconds have passed since the last call, and always
     * moves lastCallTime forward. With interval 1000, calls at t, t+500 and t+1200 give false for
     * the last two, because each call resets the window.
     */
    public final boolean isIntervalElapsed(int interval) {
        long currentTime = System.currentTimeMillis();
        boolean elapsed = currentTime - lastCallTime >= interval;
        lastCallTime = currentTime;
        return elapsed;
    }


    /**
     * Reads the four switches with a default of true, plus featureEnabled, from HistoryBeanStore.
     * It runs after initSdks and replaces the true defaults set in onCreate.
     */
    private void initSwitch(){
        switchState1 = HistoryBeanStore.getStore().decodeBool("saveSwitchState1", true);
        switchState2 = HistoryBeanStore.getStore().decodeBool("saveSwitchState2", true);
        switchState3 = HistoryBeanStore.getStore().decodeBool("saveSwitchState3", true);
        switchState4 = HistoryBeanStore.getStore().decodeBool("saveSwitchState4", true);

        featureEnabled = HistoryBeanStore.isFeatureEnabled();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        qualityLevel = 90; // 初始化默认值
        // MMKV must be initialized before any MMKV instance is used, and the persisted reads later
        // in onCreate come after this call.
        MMKV.initialize(this);
        cachedUserId = null;
        cachedToken = null;
        cachedSession = null;
        cachedRemoteConfig = null;
        App.colorBackground = "#ffffff";
        App.colorText = "#ffffff";
        App.colorAccent = "#5074FF";
        App.sdkReady = true;
        App.switchState1 = true;
        App.switchState3 = true;
        App.switchState2 = true;
        App.switchState4 = true;
        App.featureEnabled = true;
        App.permissionsReady = true;
        ValueProvider valueProvider = new ValueProvider(8);
        ValueProvider valueProvider1 = new ValueProvider(9);
        // Resolves the channel before the fetch starts if it is not set yet.
        if (RemoteAdConfig.channel == null) {
            RemoteAdConfig.initChannel(this);
        }
        new StringBuilder("当前渠道: ").append(RemoteAdConfig.channel).append("  开始拉取远程配置");
        FetchRemoteConfigTask coroutine = new FetchRemoteConfigTask(valueProvider, valueProvider1, this, null, 1);
        // Runs on GlobalScope without blocking onCreate, so the fetch can still be running while
        // initSdks executes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        // Replaces RxJava's default handler, which would otherwise rethrow undeliverable errors on
        // the current thread.
        RxJavaPlugins.setErrorHandler(new CallbackUtils(11));
        // Defaults to false, so on a first run or before the privacy flag is stored, no SDK is
        // initialized.
        boolean decodeBool = KeyValueStore.store.decodeBool("privacy", false);
        if (decodeBool) {
            this.initSdks();
        }
        initSwitch();

        // 加载保存的质量设置
        int savedQuality = HistoryBeanStore.getQuality();
        // Stored values 0, 1 and 2 map to quality 50, 90 and 100; any other value keeps the 90 set
        // at the start of onCreate.
        switch (savedQuality) {
            case 0:
                qualityLevel = 50;
                break;
            case 1:
                qualityLevel = 90;
                break;
            case 2:
                qualityLevel = 100;
                break;
        }
        PermissionsRationale.Companion.setPermissionsRationale(Manifest.permission.RECORD_AUDIO, R.string.permission_2);
    }

    /**
     * Initialized to 90 here and set to 90 again at the start of onCreate before the saved value
     * is applied.
     */
    public int qualityLevel = 90;


}
