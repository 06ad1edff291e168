package com.ralbenex.accountservices;

/**
 * Layout id for dlg_dislike_custom; inflate it through this field.
 */
public final class R$layout {
    public static int dlg_dislike_custom = 2131427441;

    private R$layout() {
    }
}
