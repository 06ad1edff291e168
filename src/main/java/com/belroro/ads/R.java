package com.belroro.ads;

public final class R {
    private R() {
    }

    /**
     * Attribute resource ids for AdBannerView; each value also appears in R$styleable.AdBannerView,
     * and the two must stay equal.
     */
    public static final class attr {
        public static int adTag = 2130903087;

        public static int aspectRatio = 2130903110;

        public static int customTag = 2130903451;

        public static int isInitSize = 2130903742;

        public static int isPreLoadPlaceholder = 2130903747;

        public static int isUseInitSize = 2130903748;

        public static int placeholderLayout = 2130904110;

        private attr() {
        }
    }

    /**
     * Dimension resource ids; refer to them by field, since each int names one dimension resource.
     */
    public static final class dimen {
        public static int banner_height = 2131099730;

        public static int dp_1 = 2131099796;

        private dimen() {
        }
    }

    /**
     * Drawable resource ids; each int resolves to one drawable, so read it through Resources.
     */
    public static final class drawable {
        public static int abc_jump_shape = 2131165261;

        public static int ads_ic_banner_close = 2131165307;

        public static int ads_ic_interaction_close = 2131165308;

        private drawable() {
        }
    }

    /**
     * Id values follow alphabetical order of the names, not their meaning: tagEight is 2131231766 and
     * tagTwo is 2131231775, so never compare tag ids to rank them.
     */
    public static final class id {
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

        private id() {
        }
    }

    /**
     * Layout resource id; the int is passed to an inflater, and only fragment_splash_ads is declared
     * here.
     */
    public static final class layout {
        public static int fragment_splash_ads = 2131427445;

        private layout() {
        }
    }

    /**
     * String resource id; resolve the text through Resources, since the int itself is not the text.
     */
    public static final class string {
        public static int jump = 2131821006;

        private string() {
        }
    }

    public static final class styleable {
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

        private styleable() {
        }
    }
}
