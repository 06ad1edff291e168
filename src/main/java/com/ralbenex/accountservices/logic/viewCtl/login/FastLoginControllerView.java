package com.ralbenex.accountservices.logic.viewCtl.login;

import android.view.View;

/** The platform (fast) login page as FastLoginController sees it. */
public interface FastLoginControllerView {
    View getLoginView();

    /** The "other login" entry; may be null when the page has none. */
    View getOtherLoginView();

    void startNormalLogin();

    void startBindPhone();
}
