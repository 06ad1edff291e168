package com.ralbenex.accountservices;

public final class R {
    private R() {
    }

    /**
     * View ids for this package; each int resolves to one named id resource.
     */
    public static final class id {
        public static int lv_dislike_custom = 2131231432;

        public static int tv_personalize_prompt = 2131231924;

        public static int bgas_iv_close = 2131232512;

        public static int bgas_ll_star = 2131232513;

        public static int bgas_loading_spin = 2131232514;

        public static int bgas_tv_like = 2131232515;

        public static int bgas_tv_no_like = 2131232516;

        public static int bgas_tv_talk_later = 2131232517;

        public static int bgas_tv_title_grade = 2131232518;

        private id() {
        }
    }

    /**
     * Layout id for dlg_dislike_custom; inflate it through this field.
     */
    public static final class layout {
        public static int dlg_dislike_custom = 2131427441;

        public static int bgas_loading = 2131427840;

        public static int layout_grade = 2131427841;

        private layout() {
        }
    }

    /**
     * Network and server error messages of the data layer.
     */
    public static final class string {
        public static int account_services_bad_network = 2131821598;

        public static int account_services_connect_error = 2131821599;

        public static int account_services_connect_timeout = 2131821600;

        public static int account_services_parse_error = 2131821601;

        public static int account_services_rights_invalid = 2131821602;

        public static int account_services_unknown_error = 2131821603;

        public static int bgas_grade_like = 2131821824;

        public static int bgas_please_login = 2131821825;

        private string() {
        }
    }

    /**
     * Drawables of the account module read through this class.
     */
    public static final class drawable {
        public static int bgas_uninstall_menu_icon = 2131165952;

        private drawable() {
        }
    }
}
