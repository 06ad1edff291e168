package com.ralbenex.accountservices;

/**
 * View ids for this package; each int resolves to one named id resource.
 */
public final class R$id {
    public static int lv_dislike_custom = 2131231432;

    public static int tv_personalize_prompt = 2131231924;

    private R$id() {
    }
}
