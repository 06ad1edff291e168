package unnamed;

/** What App.initSdks hands the ads manager: app key and identity, banner, ad label and close button. */
public final class AdsConfig {
    public String appKey;
    public int appNameResId;
    public int appIconResId;
    public BannerConfig bannerConfig;
    public AdLabelConfig adLabelConfig;
    public CloseButtonConfig closeConfig;
    public String channel;
    public int adsType;
    public SlotConfig slotConfig;
}
