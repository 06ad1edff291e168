package com.belroro.ads;

public final class R$styleable {
    /**
     * Attribute ids in index order; each AdBannerView_ constant is a slot, e.g. index 1 reads
     * aspectRatio (2130903110). Reordering either side breaks attribute reads.
     */
    public static int[] AdBannerView = {2130903087,
        2130903110,
        2130903451,
        2130903742,
        2130903747,
        2130903748,
        2130904110};

    public static int AdBannerView_adTag = 0;

    public static int AdBannerView_aspectRatio = 1;

    public static int AdBannerView_customTag = 2;

    public static int AdBannerView_isInitSize = 3;

    public static int AdBannerView_isPreLoadPlaceholder = 4;

    public static int AdBannerView_isUseInitSize = 5;

    public static int AdBannerView_placeholderLayout = 6;

    private R$styleable() {
    }
}
