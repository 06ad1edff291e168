package com.belroro.ads;

/**
 * Drawable resource ids; each int resolves to one drawable, so read it through Resources.
 */
public final class R$drawable {
    public static int abc_jump_shape = 2131165261;

    public static int ads_ic_banner_close = 2131165307;

    public static int ads_ic_interaction_close = 2131165308;

    private R$drawable() {
    }
}
