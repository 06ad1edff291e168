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

        private id() {
        }
    }

    /**
     * Layout id for dlg_dislike_custom; inflate it through this field.
     */
    public static final class layout {
        public static int dlg_dislike_custom = 2131427441;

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

        private string() {
        }
    }
}
