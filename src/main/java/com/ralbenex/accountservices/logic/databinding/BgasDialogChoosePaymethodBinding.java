/*
 * Binds the seven named child views of the bgas_dialog_choose_paymethod layout to typed fields.
 * inflate builds the layout and passes its root to bind. bind looks up each view by id in a fixed
 * order and constructs the binding only when all are found; otherwise the first missing one is
 * reported by resource name. The root must be a LinearLayout.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;

import unnamed.Assertions;

/**
 * Typed access to the views of R.layout.bgas_dialog_choose_paymethod.
 */
public final class BgasDialogChoosePaymethodBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bgasDialogBtnPay;

  @NonNull
  public final ImageView bgasDialogClose;

  @NonNull
  public final TextView bgasDialogPrice;

  @NonNull
  public final LinearLayout bgasLlAli;

  @NonNull
  public final LinearLayout bgasLlWx;

  @NonNull
  public final RadioButton bgasRbAli;

  @NonNull
  public final RadioButton bgasRbWx;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BgasDialogChoosePaymethodBinding(@NonNull LinearLayout rootView, @NonNull TextView bgasDialogBtnPay, @NonNull ImageView bgasDialogClose, @NonNull TextView bgasDialogPrice, @NonNull LinearLayout bgasLlAli, @NonNull LinearLayout bgasLlWx, @NonNull RadioButton bgasRbAli, @NonNull RadioButton bgasRbWx) {
    this.rootView = rootView;
    this.bgasDialogBtnPay = bgasDialogBtnPay;
    this.bgasDialogClose = bgasDialogClose;
    this.bgasDialogPrice = bgasDialogPrice;
    this.bgasLlAli = bgasLlAli;
    this.bgasLlWx = bgasLlWx;
    this.bgasRbAli = bgasRbAli;
    this.bgasRbWx = bgasRbWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasDialogChoosePaymethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogChoosePaymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind needs;
    // with true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.bgas_dialog_choose_paymethod, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogChoosePaymethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants for the id.
      TextView bgasDialogBtnPay = ViewBindings.findChildViewById(rootView, R.id.bgas_dialog_btn_pay);
      if (bgasDialogBtnPay == null) {
        id = R.id.bgas_dialog_btn_pay;
        break missingId;
      }

      ImageView bgasDialogClose = ViewBindings.findChildViewById(rootView, R.id.bgas_dialog_close);
      if (bgasDialogClose == null) {
        id = R.id.bgas_dialog_close;
        break missingId;
      }

      TextView bgasDialogPrice = ViewBindings.findChildViewById(rootView, R.id.bgas_dialog_price);
      if (bgasDialogPrice == null) {
        id = R.id.bgas_dialog_price;
        break missingId;
      }

      LinearLayout bgasLlAli = ViewBindings.findChildViewById(rootView, R.id.bgas_ll_ali);
      if (bgasLlAli == null) {
        id = R.id.bgas_ll_ali;
        break missingId;
      }

      LinearLayout bgasLlWx = ViewBindings.findChildViewById(rootView, R.id.bgas_ll_wx);
      if (bgasLlWx == null) {
        id = R.id.bgas_ll_wx;
        break missingId;
      }

      RadioButton bgasRbAli = ViewBindings.findChildViewById(rootView, R.id.bgas_rb_ali);
      if (bgasRbAli == null) {
        id = R.id.bgas_rb_ali;
        break missingId;
      }

      RadioButton bgasRbWx = ViewBindings.findChildViewById(rootView, R.id.bgas_rb_wx);
      if (bgasRbWx == null) {
        id = R.id.bgas_rb_wx;
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new BgasDialogChoosePaymethodBinding((LinearLayout) rootView, bgasDialogBtnPay, bgasDialogClose, bgasDialogPrice, bgasLlAli, bgasLlWx, bgasRbAli, bgasRbWx);
    }
    // The message names the first missing view through getResourceName, which has the form
    // package:id/name.
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
