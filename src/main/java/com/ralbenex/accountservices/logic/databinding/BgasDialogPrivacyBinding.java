/*
 * Binds the privacy dialog's root LinearLayout and its four TextViews to typed, final fields. Both
 * inflate overloads build the view tree without attaching it, add it to the parent only when
 * asked, and then hand the root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all four are found, so a binding never holds a partial set of
 * views.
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
 * Typed access to the views of R.layout.bgas_dialog_privacy.
 */
public final class BgasDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgreePrivacyPolicy;

  @NonNull
  public final TextView btnDisagreePrivacyPolicy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  private BgasDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgreePrivacyPolicy, @NonNull TextView btnDisagreePrivacyPolicy, @NonNull TextView tvContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAgreePrivacyPolicy = btnAgreePrivacyPolicy;
    this.btnDisagreePrivacyPolicy = btnDisagreePrivacyPolicy;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, not the parent, while the parent
    // still supplies layout params. The root is then added by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bgas_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup records its id and jumps past the return. For example, if tv_content is
    // missing, both buttons were already found, id becomes R.id.tv_content and the tv_tip lookup
    // never runs.
    missingId: {
      TextView btnAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.btn_agree_privacy_policy);
      if (btnAgreePrivacyPolicy == null) {
        id = R.id.btn_agree_privacy_policy;
        break missingId;
      }

      TextView btnDisagreePrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.btn_disagree_privacy_policy);
      if (btnDisagreePrivacyPolicy == null) {
        id = R.id.btn_disagree_privacy_policy;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        id = R.id.tv_tip;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BgasDialogPrivacyBinding((LinearLayout) rootView, btnAgreePrivacyPolicy, btnDisagreePrivacyPolicy, tvContent, tvTip);
    }
    // Reached only after a failed lookup; getResourceName turns the recorded id into its resource
    // name for the message.
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
