package com.ralbenex.accountservices.logic.viewCtl.login;

import android.view.View;
import android.widget.TextView;

/** The update-phone page as UpdatePhoneController sees it. */
public interface UpdatePhoneControllerView {
    View getBindView();

    TextView getVerificationViewForUpdate();

    String getPhoneNumber();

    String getVerificationCode();
}
