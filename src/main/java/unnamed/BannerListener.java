package unnamed;

/** Told when a banner ad can't be loaded. */
public interface BannerListener {
    void onAdLoadError(String message);
}
