package com.belroro.ads;

/**
 * Layout resource id; the int is passed to an inflater, and only fragment_splash_ads is declared
 * here.
 */
public final class R$layout {
    public static int fragment_splash_ads = 2131427445;

    private R$layout() {
    }
}
