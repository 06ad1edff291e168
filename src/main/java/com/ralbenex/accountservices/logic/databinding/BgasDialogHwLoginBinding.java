/*
 * Binds the two buttons of the bgas_dialog_hw_login layout to typed fields. inflate creates the
 * layout and hands its root to bind. bind looks up btn_go_login and then btn_not_need, and builds
 * the binding only when both exist; otherwise the first missing id is reported by name.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;

import unnamed.Assertions;

/**
 * Typed access to the views of R.layout.bgas_dialog_hw_login.
 */
public final class BgasDialogHwLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoLogin;

  @NonNull
  public final TextView btnNotNeed;

  private BgasDialogHwLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoLogin, @NonNull TextView btnNotNeed) {
    this.rootView = rootView;
    this.btnGoLogin = btnGoLogin;
    this.btnNotNeed = btnNotNeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasDialogHwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogHwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root that bind expects. Attaching
    // is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bgas_dialog_hw_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogHwLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before btn_not_need, so when both are missing only btn_go_login is reported.
      TextView btnGoLogin = ViewBindings.findChildViewById(rootView, R.id.btn_go_login);
      if (btnGoLogin == null) {
        id = R.id.btn_go_login;
        break missingId;
      }

      TextView btnNotNeed = ViewBindings.findChildViewById(rootView, R.id.btn_not_need);
      if (btnNotNeed == null) {
        id = R.id.btn_not_need;
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout for this cast to succeed.
      return new BgasDialogHwLoginBinding((LinearLayout) rootView, btnGoLogin, btnNotNeed);
    }
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
