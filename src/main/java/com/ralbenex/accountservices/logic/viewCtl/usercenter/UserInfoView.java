package com.ralbenex.accountservices.logic.viewCtl.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a user-info panel that UserInfoViewController fills and wires up. */
public interface UserInfoView {
    /** May be null when the panel shows no avatar. */
    ImageView getUserAvatarView();

    TextView getUserNameView();

    TextView getUserIDView();

    /** May be null; opens the membership page. */
    View getMemPagerEntrance();

    TextView getMemberTitleView();

    TextView getMemberContentView();

    TextView getMemBtnTextView();

    /** May be null; opens login, or the user settings once logged in. */
    View getLoginPagerEntrance();

    /** True when the panel handles the membership button itself. */
    default boolean isCustomMemberBtnClick() {
        return false;
    }
}
