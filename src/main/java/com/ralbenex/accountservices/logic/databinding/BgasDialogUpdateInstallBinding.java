/*
 * Binds the update-install dialog's root LinearLayout and its cancel and confirm TextViews to
 * typed fields. Both inflate overloads end in bind with the freshly inflated root. bind checks
 * cancel before confirm, so a layout missing both reports the cancel id.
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
 * Typed access to the views of R.layout.bgas_dialog_update_install.
 */
public final class BgasDialogUpdateInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bgasTvCancel;

  @NonNull
  public final TextView bgasTvConfirm;

  private BgasDialogUpdateInstallBinding(@NonNull LinearLayout rootView, @NonNull TextView bgasTvCancel, @NonNull TextView bgasTvConfirm) {
    this.rootView = rootView;
    this.bgasTvCancel = bgasTvCancel;
    this.bgasTvConfirm = bgasTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasDialogUpdateInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogUpdateInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. The
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bgas_dialog_update_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogUpdateInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run cancel first and confirm second; the first null one sets id and skips the
    // constructor.
    missingId: {
      TextView bgasTvCancel = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_cancel);
      if (bgasTvCancel == null) {
        id = R.id.bgas_tv_cancel;
        break missingId;
      }

      TextView bgasTvConfirm = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_confirm);
      if (bgasTvConfirm == null) {
        id = R.id.bgas_tv_confirm;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BgasDialogUpdateInstallBinding((LinearLayout) rootView, bgasTvCancel, bgasTvConfirm);
    }
    // Only reached after a failed lookup; the message carries the resource name of that id.
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
