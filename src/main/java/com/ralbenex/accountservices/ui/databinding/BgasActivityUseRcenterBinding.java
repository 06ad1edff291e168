/*
 * View-binding holder for the user-centre layout with eight required child views. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind looks up each
 * id in a fixed order, builds an instance only when all eight are found, and otherwise reports the
 * first missing id's resource name through Assertions.failRequired. The root is cast to
 * LinearLayout and exposed through getRoot.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.ui.R;

import unnamed.Assertions;

/**
 * Typed access to the views of R.layout.bgas_activity_use_rcenter.
 */
public final class BgasActivityUseRcenterBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although named as a button, because bind looks the view up as a TextView.
   */
  @NonNull
  public final TextView bgasBtnOpenMem;

  @NonNull
  public final ConstraintLayout bgasClLogin;

  @NonNull
  public final ImageView bgasIvSetting;

  @NonNull
  public final TextView bgasTvMemTip;

  @NonNull
  public final TextView bgasTvUserMemLevel;

  @NonNull
  public final TextView bgasTvUserName;

  @NonNull
  public final TextView bgasTvUserTip;

  /**
   * Declared as a plain View, so any view type at this id satisfies bind.
   */
  @NonNull
  public final View bgasVUserBg;

  /**
   * Private, so every instance comes from bind with all arguments non-null.
   */
  private BgasActivityUseRcenterBinding(@NonNull LinearLayout rootView, @NonNull TextView bgasBtnOpenMem, @NonNull ConstraintLayout bgasClLogin, @NonNull ImageView bgasIvSetting, @NonNull TextView bgasTvMemTip, @NonNull TextView bgasTvUserMemLevel, @NonNull TextView bgasTvUserName, @NonNull TextView bgasTvUserTip, @NonNull View bgasVUserBg) {
    this.rootView = rootView;
    this.bgasBtnOpenMem = bgasBtnOpenMem;
    this.bgasClLogin = bgasClLogin;
    this.bgasIvSetting = bgasIvSetting;
    this.bgasTvMemTip = bgasTvMemTip;
    this.bgasTvUserMemLevel = bgasTvUserMemLevel;
    this.bgasTvUserName = bgasTvUserName;
    this.bgasTvUserTip = bgasTvUserTip;
    this.bgasVUserBg = bgasVUserBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasActivityUseRcenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasActivityUseRcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.bgas_activity_use_rcenter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast in the constructor call; the lookups
   * search the views below it.
   */
  @NonNull
  public static BgasActivityUseRcenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first id checked; if several views are missing, the earliest one in this sequence is
      // the one reported.
      TextView bgasBtnOpenMem = ViewBindings.findChildViewById(rootView, R.id.bgas_btn_open_mem);
      if (bgasBtnOpenMem == null) {
        id = R.id.bgas_btn_open_mem;
        break missingId;
      }

      ConstraintLayout bgasClLogin = ViewBindings.findChildViewById(rootView, R.id.bgas_cl_login);
      if (bgasClLogin == null) {
        id = R.id.bgas_cl_login;
        break missingId;
      }

      ImageView bgasIvSetting = ViewBindings.findChildViewById(rootView, R.id.bgas_iv_setting);
      if (bgasIvSetting == null) {
        id = R.id.bgas_iv_setting;
        break missingId;
      }

      TextView bgasTvMemTip = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_mem_tip);
      if (bgasTvMemTip == null) {
        id = R.id.bgas_tv_mem_tip;
        break missingId;
      }

      TextView bgasTvUserMemLevel = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_user_mem_level);
      if (bgasTvUserMemLevel == null) {
        id = R.id.bgas_tv_user_mem_level;
        break missingId;
      }

      TextView bgasTvUserName = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_user_name);
      if (bgasTvUserName == null) {
        id = R.id.bgas_tv_user_name;
        break missingId;
      }

      TextView bgasTvUserTip = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_user_tip);
      if (bgasTvUserTip == null) {
        id = R.id.bgas_tv_user_tip;
        break missingId;
      }

      // Last lookup; because its type is View, only a missing id, never a type mismatch, can stop
      // bind here.
      View bgasVUserBg = ViewBindings.findChildViewById(rootView, R.id.bgas_v_user_bg);
      if (bgasVUserBg == null) {
        id = R.id.bgas_v_user_bg;
        break missingId;
      }

      // Reached only after all eight lookups found a view.
      return new BgasActivityUseRcenterBinding((LinearLayout) rootView, bgasBtnOpenMem, bgasClLogin, bgasIvSetting, bgasTvMemTip, bgasTvUserMemLevel, bgasTvUserName, bgasTvUserTip, bgasVUserBg);
    }
    // getResourceName gives the readable package:type/entry form of the missing id for the
    // message.
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if failRequired returns normally.
    return null;
  }
}
