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
}
