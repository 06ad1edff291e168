package com.belroro.ads;

/**
 * Attribute resource ids for AdBannerView; each value also appears in R$styleable.AdBannerView,
 * and the two must stay equal.
 */
public final class R$attr {
    public static int adTag = 2130903087;

    public static int aspectRatio = 2130903110;

    public static int customTag = 2130903451;

    public static int isInitSize = 2130903742;

    public static int isPreLoadPlaceholder = 2130903747;

    public static int isUseInitSize = 2130903748;

    public static int placeholderLayout = 2130904110;

    private R$attr() {
    }
}
