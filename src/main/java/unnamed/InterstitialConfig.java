package unnamed;

/** The "interstitialAdsConfig" block of the remote ad config. */
public final class InterstitialConfig {
    public LoadConfig config;
}
