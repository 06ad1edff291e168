package com.belroro.ads;

/**
 * Id values follow alphabetical order of the names, not their meaning: tagEight is 2131231766 and
 * tagTwo is 2131231775, so never compare tag ids to rank them.
 */
public final class R$id {
    public static int closeText = 2131231095;

    public static int guideLine = 2131231229;

    public static int iv_app_icon = 2131231315;

    public static int ll_logo_area = 2131231408;

    public static int logo_area = 2131231430;

    public static int splash_container = 2131231721;

    public static int tagDefault = 2131231765;

    public static int tagEight = 2131231766;

    public static int tagFives = 2131231767;

    public static int tagFour = 2131231768;

    public static int tagNine = 2131231769;

    public static int tagOne = 2131231770;

    public static int tagSeven = 2131231771;

    public static int tagSix = 2131231772;

    public static int tagTen = 2131231773;

    public static int tagThree = 2131231774;

    public static int tagTwo = 2131231775;

    public static int tv_app_copyright = 2131231893;

    public static int tv_app_name = 2131231894;

    private R$id() {
    }
}
