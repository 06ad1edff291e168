package com.belroro.ads;

/**
 * String resource id; resolve the text through Resources, since the int itself is not the text.
 */
public final class R$string {
    public static int jump = 2131821006;

    private R$string() {
    }
}
