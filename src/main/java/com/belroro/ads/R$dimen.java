package com.belroro.ads;

/**
 * Dimension resource ids; refer to them by field, since each int names one dimension resource.
 */
public final class R$dimen {
    public static int banner_height = 2131099730;

    public static int dp_1 = 2131099796;

    private R$dimen() {
    }
}
