package com.ralbenex.accountservices.logic.viewCtl.login;

import android.view.View;
import android.widget.TextView;

/** The bind-phone page as BindPhoneController sees it. */
public interface BindPhoneControllerView {
    View getBindView();

    TextView getVerificationViewForBindPhone();

    String getPhoneNumber();

    String getVerificationCode();
}
