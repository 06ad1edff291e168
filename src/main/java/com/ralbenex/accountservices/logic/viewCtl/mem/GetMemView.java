package com.ralbenex.accountservices.logic.viewCtl.mem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of a membership page that MemViewController wires up. */
public interface GetMemView {
    View getBackView();

    RecyclerView getProductItem();

    TextView getProductDesc();

    TextView getTvSubInstructions();

    TextView getPayButton();

    CheckBox getAgreementCheckBox();

    LinearLayout getLinerLayoutCheckProtocol();

    TextView getTvProtocol();

    TextView getTvMemServiceDesc();

    /** The restore-membership entry; null when the page has none. */
    default TextView getRestoreVipView() {
        return null;
    }
}
