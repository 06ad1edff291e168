/*
 * Holds process-wide ad settings in static fields. parseRemoteConfig turns a JSON reply into a
 * RemoteConfigBean, and isAdShowable uses that bean and the launch counters to decide, per ad
 * type, whether an ad may appear. initChannel resolves a channel name from the app's manifest
 * meta-data. Both parseRemoteConfig and initChannel can end in updateCurrentAdCache, which points
 * currentAdCache at the cacheMap entry named by the config's adsType. All state is static and
 * shared with no locking except inside the concurrent map, so every reader sees whatever the last
 * parse or channel lookup left.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obdefen.engineeringcamera.App;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteAdConfig {
    /**
     * Last parsed bean, replaced on every parseRemoteConfig call; isAdShowable answers false for
     * every key while it is null.
     */
    public static RemoteConfigBean config;

    public static boolean initialized;
    /**
     * Compared against each type's start and interval numbers in isAdShowable; this class reads it
     * but never assigns it.
     */
    public static int launchCount;
    /**
     * Copied from the config by updateCurrentAdCache and used as the cacheMap key; it starts as
     * the empty string, which selects no manager.
     */
    public static String adsType;
    /**
     * Either the cacheMap entry for adsType or null when the type is empty or not cached.
     */
    public static AdsManager currentAdCache;
    /**
     * Null until initChannel resolves it; once it is set, later initChannel calls skip the
     * manifest lookup entirely.
     */
    public static String channel;
    /**
     * Per-type launch numbers of the last show, used by isAdShowable as the base of the interval
     * test; this class reads them but never assigns them.
     */
    public static int osShownCount;
    public static int bannerShownCount;
    public static int interstitialShownCount;
    public static int rewardShownCount;
    public static int infoFlowShownCount;
    public static int allScreenShownCount;
    public static int contentShownCount;
    /**
     * Maps an adsType string to an AdsManager and is only read here, through containsKey and get
     * in updateCurrentAdCache.
     */
    public static final ConcurrentHashMap cacheMap;
    /**
     * showOsKey through showContentKey serve twice: as the JSON field names of the per-type flags
     * in parseRemoteConfig and as selectors for isAdShowable; showFloatKey is only a selector.
     */
    public static final String showOsKey;
    public static final String showBannerKey;
    public static final String showInterstitialKey;
    public static final String showRewardKey;
    public static final String showInfoFlowKey;
    public static final String showAllScreenKey;
    public static final String showContentKey;
    public static final String showFloatKey;
    /**
     * Defers creating the MMKV instance until getMmkv first needs it.
     */
    public static final Lazy mmkvLazy;
    public static boolean ready;

    /**
     * Parses a full reply and replaces the stored config with the result. Every outcome, including
     * a failed parse, ends with the cache refresh.
     */
    public static void parseRemoteConfig(final String Json) {
        // Stays null unless a data object is present, so a reply without data clears any
        // previously stored config.
        RemoteConfigBean bean = null;
        try {
            "开始解析json: ".concat(Json);
            final JSONObject rootDataObject = new JSONObject(Json);
            if (rootDataObject.has("data")) {
                final JSONObject dataObject = rootDataObject.getJSONObject("data");
                bean = new RemoteConfigBean();
                "PullRemoteJson:解析数据json ".concat(dataObject != null ? dataObject.toString() : "null");
                // Each field is passed to a TimeDisplay helper together with the bean's current
                // value, and the helper's result is stored back. Numbers go through
                // updateChannelNo, strings through getChannelName and flags through updateShowAds.
                bean.channelNo = TimeDisplay.updateChannelNo(dataObject, "channelNo", bean.channelNo);
                bean.channelName = TimeDisplay.getChannelName(dataObject, "channelName", bean.channelName);
                bean.adsType = TimeDisplay.getChannelName(dataObject, "adsType", bean.adsType);
                bean.showAds = TimeDisplay.updateShowAds(dataObject, "showAds", bean.showAds);
                bean.showOs = TimeDisplay.updateShowAds(dataObject, RemoteAdConfig.showOsKey, bean.showOs);
                bean.showBanner = TimeDisplay.updateShowAds(dataObject, RemoteAdConfig.showBannerKey, bean.showBanner);
                bean.showInterstitial = TimeDisplay.updateShowAds(dataObject, RemoteAdConfig.showInterstitialKey, bean.showInterstitial);
                bean.showReward = TimeDisplay.updateShowAds(dataObject, RemoteAdConfig.showRewardKey, bean.showReward);
                bean.showInfoFlow = TimeDisplay.updateShowAds(dataObject, RemoteAdConfig.showInfoFlowKey, bean.showInfoFlow);
                bean.showAllScreen = TimeDisplay.updateShowAds(dataObject, RemoteAdConfig.showAllScreenKey, bean.showAllScreen);
                bean.showContent = TimeDisplay.updateShowAds(dataObject, RemoteAdConfig.showContentKey, bean.showContent);
                bean.personalAdsOpen = TimeDisplay.updateShowAds(dataObject, "personalAdsOpen", bean.personalAdsOpen);
                bean.shakeAdsOpen = TimeDisplay.updateShowAds(dataObject, "shakeAdsOpen", bean.shakeAdsOpen);
                // Each ad type gets a start number and an interval number; isAdShowable reads
                // these pairs when deciding whether to show.
                bean.advOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "advOpenStartNum", bean.advOpenStartNum);
                bean.advOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "advOpenIntervalNum", bean.advOpenIntervalNum);
                bean.osOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "osOpenStartNum", bean.osOpenStartNum);
                bean.osOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "osOpenIntervalNum", bean.osOpenIntervalNum);
                bean.bannerOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "bannerOpenStartNum", bean.bannerOpenStartNum);
                bean.bannerOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "bannerOpenIntervalNum", bean.bannerOpenIntervalNum);
                bean.interstitialOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "interstitialOpenStartNum", bean.interstitialOpenStartNum);
                bean.interstitialOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "interstitialOpenIntervalNum", bean.interstitialOpenIntervalNum);
                bean.rewardOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "rewardOpenStartNum", bean.rewardOpenStartNum);
                bean.rewardOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "rewardOpenIntervalNum", bean.rewardOpenIntervalNum);
                bean.infoFlowOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "infoFlowOpenStartNum", bean.infoFlowOpenStartNum);
                bean.infoFlowOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "infoFlowOpenIntervalNum", bean.infoFlowOpenIntervalNum);
                bean.allScreenOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "allScreenOpenStartNum", bean.allScreenOpenStartNum);
                bean.allScreenOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "allScreenOpenIntervalNum", bean.allScreenOpenIntervalNum);
                bean.contentOpenStartNum = TimeDisplay.updateChannelNo(dataObject, "contentOpenStartNum", bean.contentOpenStartNum);
                bean.contentOpenIntervalNum = TimeDisplay.updateChannelNo(dataObject, "contentOpenIntervalNum", bean.contentOpenIntervalNum);
                final boolean has = dataObject.has("interstitialAdsConfig");
                if (has) {
                    try {
                        final JSONObject cObject = dataObject.getJSONObject("interstitialAdsConfig");
                        // The raw interstitialAdsConfig text is kept in the bean even when it has
                        // no main object.
                        bean.interstitialAdsConfigJson = cObject.toString();
                        final boolean has2 = cObject.has("main");
                        if (has2) {
                            InterstitialConfig interstitialConfig = new InterstitialConfig();
                            // The InterstitialConfig is attached before main is read. If main
                            // exists but is not an object, the catch below leaves the bean with
                            // the default values.
                            bean.interstitialConfig = interstitialConfig;
                            LoadConfig config = new LoadConfig();
                            // Defaults are 5 for notLoadAfterSeveralTimesClose and 100 for
                            // loadProgram, and each one survives if its own key is missing or not
                            // an integer.
                            config.notLoadAfterSeveralTimesClose = 5;
                            config.loadProgram = 100;
                            interstitialConfig.config = config;
                            JSONObject mainObject = cObject.getJSONObject("main");

                            try {
                                // Each key sits in its own try, so a bad loadProgram keeps 100 and
                                // still lets notLoadAfterSeveralTimesClose be read.
                                config.loadProgram = mainObject.getInt("loadProgram");
                            } catch (Exception e) {
                                e.printStackTrace();
                                new StringBuilder("json 解析 loadProgram 出错：").append(e.getMessage());
                            }

                            try {
                                config.notLoadAfterSeveralTimesClose = mainObject.getInt("notLoadAfterSeveralTimesClose");
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                new StringBuilder("json 解析 notLoadAfterSeveralTimesClose 出错：").append(e3.getMessage());
                            }
                        }
                    } catch (Exception e8) {
                        // Errors inside the interstitial section stop here, so the fields already
                        // parsed stay in the bean.
                        e8.printStackTrace();
                        new StringBuilder("json 解析 interstitialAdsConfig 出错：").append(e8.getMessage());
                    }
                }
            }
        } catch (Exception e2) {
            // Any failure outside that section, such as malformed JSON or a data value that is not
            // an object, discards the partial bean.
            e2.printStackTrace();
            new StringBuilder("json 解析出错：").append(e2.getMessage());
            bean = null;
        }
        // Assigned without condition, so a failed parse replaces a good earlier config with null.
        RemoteAdConfig.config = bean;
        "loadRemoteConfig:bean返回值+1==> ".concat(RemoteAdConfig.getConfig() != null ? RemoteAdConfig.getConfig().toString() : "null");
        // With a null config the refresh changes nothing, so adsType and currentAdCache keep the
        // values the previous config gave them.
        updateCurrentAdCache();
    }

    /**
     * Returns the stored bean as it is, which may be null.
     */
    public static RemoteConfigBean getConfig() {
        if (RemoteAdConfig.config == null) {
            RemoteAdConfig.config = null;
        }
        return RemoteAdConfig.config;
    }

    public static MMKV getMmkv() {
        // The first call builds the instance through the Lazy holder, and later calls reuse it.
        Object value = RemoteAdConfig.mmkvLazy.getValue();
        return (MMKV) value;
    }

    /**
     * Decides for one ad type whether it may show at the current launch. The config must be loaded
     * and both the master showAds flag and the type's own flag must be on. The start and interval
     * numbers then gate which launches qualify.
     */
    public static boolean isAdShowable(String key) {
        final RemoteConfigBean config = RemoteAdConfig.getConfig();
        if (config != null) {
            // Name of the MMKV entry that receives launchCount whenever a show is granted under a
            // positive start number, e.g. last_showBanneropenNum for showBannerKey.
            final String lastOpenNumKey = "last_" + key + "openNum";
            final int lastShownCount;
            final int startNum;
            final int intervalNum;
            final boolean isAdsType;
            // Each known key selects its own last-shown counter, start number, interval number and
            // flag from the config.
            if (key.equals(RemoteAdConfig.showOsKey)) {
                lastShownCount = RemoteAdConfig.osShownCount;
                startNum = config.osOpenStartNum;
                intervalNum = config.osOpenIntervalNum;
                isAdsType = config.showOs;
            } else if (key.equals(RemoteAdConfig.showBannerKey)) {
                lastShownCount = RemoteAdConfig.bannerShownCount;
                startNum = config.bannerOpenStartNum;
                intervalNum = config.bannerOpenIntervalNum;
                isAdsType = config.showBanner;
            } else if (key.equals(RemoteAdConfig.showInterstitialKey)) {
                lastShownCount = RemoteAdConfig.interstitialShownCount;
                startNum = config.interstitialOpenStartNum;
                intervalNum = config.interstitialOpenIntervalNum;
                isAdsType = config.showInterstitial;
            } else if (key.equals(RemoteAdConfig.showRewardKey)) {
                lastShownCount = RemoteAdConfig.rewardShownCount;
                startNum = config.rewardOpenStartNum;
                intervalNum = config.rewardOpenIntervalNum;
                isAdsType = config.showReward;
            } else if (key.equals(RemoteAdConfig.showInfoFlowKey)) {
                lastShownCount = RemoteAdConfig.infoFlowShownCount;
                startNum = config.infoFlowOpenStartNum;
                intervalNum = config.infoFlowOpenIntervalNum;
                isAdsType = config.showInfoFlow;
            } else if (key.equals(RemoteAdConfig.showAllScreenKey)) {
                lastShownCount = RemoteAdConfig.allScreenShownCount;
                startNum = config.allScreenOpenStartNum;
                intervalNum = config.allScreenOpenIntervalNum;
                isAdsType = config.showAllScreen;
            } else if (key.equals(RemoteAdConfig.showContentKey)) {
                lastShownCount = RemoteAdConfig.contentShownCount;
                startNum = config.contentOpenStartNum;
                intervalNum = config.contentOpenIntervalNum;
                isAdsType = config.showContent;
            } else if (key.equals(RemoteAdConfig.showFloatKey)) {
                // showFloat has no settings in the bean; with a start number of 0 it is allowed
                // whenever showAds is on.
                lastShownCount = 0;
                startNum = 0;
                intervalNum = 0;
                isAdsType = true;
            } else {
                // Any other key gets a false flag, so it is always refused.
                lastShownCount = 0;
                startNum = 0;
                intervalNum = 0;
                isAdsType = false;
            }
            new StringBuilder("is show ads: ").append(config.showAds)
                    .append("  + ")
                    .append(key)
                    .append("  ")
                    .append(isAdsType);
            if (config.showAds && isAdsType) {
                // A start number of zero or below skips every counting rule and allows the ad
                // without writing to MMKV.
                if (startNum > 0) {
                    new StringBuilder("isAdOpen: ").append(key).append("  当前初始化次数为 ").append(RemoteAdConfig.launchCount).append("  配置的启动次数").append(startNum);

                    // The launch equal to the start number always shows; for example, with
                    // startNum 3, launch 3 shows.
                    if (RemoteAdConfig.launchCount == startNum) {
                        new StringBuilder("isAdOpen: ").append(key).append("  当前初始化次数为 ").append(RemoteAdConfig.launchCount).append("  与配置的启动次数").append(startNum).append(" 相同  显示");

                        RemoteAdConfig.getMmkv().encode(lastOpenNumKey, RemoteAdConfig.launchCount);

                        return true;
                    }

                    // Launches before the start number are refused; equality was already handled
                    // above, so only lower counts reach this return.
                    if (RemoteAdConfig.launchCount <= startNum) {
                        return false;
                    }

                    if (intervalNum > 0) {
                        // At least intervalNum launches must pass strictly between the last show
                        // and this one. With lastShownCount 3 and intervalNum 2, launch 5 gives
                        // 5-3-1 = 1 and is refused, while launch 6 gives 2 and shows.
                        if (RemoteAdConfig.launchCount - lastShownCount - 1 >= intervalNum) {
                            RemoteAdConfig.getMmkv().encode(lastOpenNumKey, RemoteAdConfig.launchCount);
                            final StringBuilder sb = new StringBuilder();
                            sb.append("isAdOpen: ").append(key).append("  当前初始化次数为 ").append(RemoteAdConfig.launchCount).append(" 上次显示时的次数为").append(lastShownCount).append("  >= 配置的间隔显示次数").append(intervalNum).append("  显示");
                            return true;
                        } else {
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append("isAdOpen: ").append(key).append("  当前初始化次数为 ").append(RemoteAdConfig.launchCount).append(" 上次显示时的次数为").append(lastShownCount).append(" <配置的间隔显示次数").append(intervalNum).append("  不显示");
                            return false;
                        }
                    } else {
                        // A zero or negative interval allows every launch after the start; each
                        // one is recorded before falling through to return true.
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append("isAdOpen: ").append(key).append("  当前间隔为 ").append(intervalNum).append("  直接展示");
                        RemoteAdConfig.getMmkv().encode(lastOpenNumKey, RemoteAdConfig.launchCount);
                    }
                }
                return true;
            }
        }

        // Reached when the config is null or when either the master flag or the type's flag is
        // off.
        return false;
    }

    /**
     * Resolves the channel name once from the UMENG_CHANNEL manifest meta-data and refreshes the
     * ad cache if a config is already loaded.
     */
    public static void initChannel(final App context) {
        final String channel;
        // Once resolved, the channel is kept and only the ad cache is refreshed.
        if (RemoteAdConfig.channel != null) {
            if (RemoteAdConfig.getConfig() != null) {
                updateCurrentAdCache();
            }
        } else {
            // Fallback id used when the lookup throws. If the meta-data bundle is absent, the
            // resulting NullPointerException is absorbed by the second catch. A bundle without the
            // key yields the text "null" through String.valueOf.
            String umengChannelId = "umeng";
            final Context applicationContext = context.getApplicationContext();
            final PackageManager packageManager = applicationContext.getPackageManager();
            final String packageName = applicationContext.getPackageName();
            try {
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                umengChannelId = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }

            new StringBuilder("当前渠道为 ").append(RemoteAdConfig.channel);
            // The switch on hashCode, confirmed by equals, selects by exact text. The ids "1" to
            // "16", except "7", and the literal umeng each map to a fixed channel name. umeng maps
            // to the same name as "2".
            switch (umengChannelId.hashCode()) {
                case 51: {
                    if (umengChannelId.equals("3")) {
                        channel = "pp";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 52: {
                    if (umengChannelId.equals("4")) {
                        channel = "xiaomi";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 53: {
                    if (umengChannelId.equals("5")) {
                        channel = "flyme";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 54: {
                    if (umengChannelId.equals("6")) {
                        channel = "oppo";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 49: {
                    if (umengChannelId.equals("1")) {
                        channel = "360";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 50: {
                    if (umengChannelId.equals("2")) {
                        channel = "qq";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 56: {
                    if (umengChannelId.equals("8")) {
                        channel = "huawei";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 57: {
                    if (umengChannelId.equals("9")) {
                        channel = "baidu";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 1567: {
                    if (umengChannelId.equals("10")) {
                        channel = "91";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 1568: {
                    if (umengChannelId.equals("11")) {
                        channel = "android";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 1569: {
                    if (umengChannelId.equals("12")) {
                        channel = "Google";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 1570: {
                    if (umengChannelId.equals("13")) {
                        channel = "vivo";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 1571: {
                    if (umengChannelId.equals("14")) {
                        channel = "samsung";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 1572: {
                    if (umengChannelId.equals("15")) {
                        channel = "coolapk";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 1573: {
                    if (umengChannelId.equals("16")) {
                        channel = "honor";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                case 111399750: {
                    if (umengChannelId.equals("umeng")) {
                        channel = "qq";
                        break;
                    }

                    channel = RemoteAdConfig.channel;
                    break;
                }
                default:
                    // Unmapped ids such as "7" or "null" fall back to the current channel, which
                    // is always null on this path.
                    channel = RemoteAdConfig.channel;
                    break;
            }

            RemoteAdConfig.channel = channel;
            // An unmapped id is therefore stored as the channel exactly as read; for example, "7"
            // becomes the channel "7".
            if (channel == null) {
                RemoteAdConfig.channel = umengChannelId;
            }

            // Refreshes only when a config has already been parsed; otherwise the next
            // parseRemoteConfig call does it.
            if (RemoteAdConfig.getConfig() != null) {
                updateCurrentAdCache();
            }

        }
    }

    /**
     * Points currentAdCache at the manager for the config's adsType. Empty text gives null, a type
     * present in cacheMap gives its entry, and any other type gives null. With no config loaded,
     * nothing is changed.
     */
    public static void updateCurrentAdCache() {
        final RemoteConfigBean config = RemoteAdConfig.getConfig();
        if (config != null) {
            RemoteAdConfig.adsType = config.adsType;
            if (RemoteAdConfig.adsType.equals("")) {
                RemoteAdConfig.currentAdCache = null;
                return;
            }

            if (RemoteAdConfig.cacheMap.containsKey(RemoteAdConfig.adsType)) {
                RemoteAdConfig.currentAdCache = (AdsManager) RemoteAdConfig.cacheMap.get(RemoteAdConfig.adsType);
                return;
            }

            RemoteAdConfig.currentAdCache = null;
        }
    }

    static {
        // adsType starts as the empty string rather than null, so it is a valid map key before any
        // config arrives.
        RemoteAdConfig.adsType = "";
        cacheMap = new ConcurrentHashMap();
        showOsKey = "showOs";
        showBannerKey = "showBanner";
        showInterstitialKey = "showInterstitial";
        showRewardKey = "showReward";
        showInfoFlowKey = "showInfoFlow";
        showAllScreenKey = "showAllScreen";
        showContentKey = "showContent";
        showFloatKey = "showFloat";
        // LazyKt.lazy runs the provider at most once, even across threads, on the first getValue.
        mmkvLazy = LazyKt.lazy(new ValueProvider(6));
    }
}
