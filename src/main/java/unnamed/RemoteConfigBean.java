/*
 * Holds the parsed remote ad settings as plain public fields: a global switch, one switch per ad
 * type, and for each type a start launch number and an interval number.
 */
package unnamed;

/**
 * The remote ad config (RemoteAdConfig.parseRemoteConfig): whether ads show at all and per ad
 * type, and from which launch and at which launch interval each type shows.
 */
public final class RemoteConfigBean {
    public int channelNo;
    /**
     * channelName and adsType start empty rather than null.
     */
    public String channelName = "";
    public String adsType = "";
    public boolean showAds;
    public boolean showOs;
    public boolean showBanner;
    public boolean showInterstitial;
    public boolean showReward;
    public boolean showInfoFlow;
    public boolean showAllScreen;
    public boolean showContent;
    public boolean personalAdsOpen;
    public boolean shakeAdsOpen;
    public int advOpenStartNum;
    public int advOpenIntervalNum;
    public int osOpenStartNum;
    public int osOpenIntervalNum;
    public int bannerOpenStartNum;
    public int bannerOpenIntervalNum;
    public int interstitialOpenStartNum;
    public int interstitialOpenIntervalNum;
    public int rewardOpenStartNum;
    public int rewardOpenIntervalNum;
    public int infoFlowOpenStartNum;
    public int infoFlowOpenIntervalNum;
    public int allScreenOpenStartNum;
    public int allScreenOpenIntervalNum;
    public int contentOpenStartNum;
    public int contentOpenIntervalNum;
    /**
     * Both interstitial fields start null, unlike the two string fields above.
     */
    public String interstitialAdsConfigJson;
    public InterstitialConfig interstitialConfig;

    @Override
    public String toString() {
        // Only the channel fields and the first four switches are printed; the start and interval
        // numbers are left out.
        return "RemoteConfigBean{channelNo=" + channelNo + ", channelName=" + channelName + ", adsType=" + adsType
                + ", showAds=" + showAds + ", showOs=" + showOs + ", showBanner=" + showBanner + "}";
    }
}
