/*
 * Gives typed access to the ten views of the membership layout under a LinearLayout root. Every
 * route ends in bind, which looks each view up by id under the root. It either builds the binding
 * with all ten views or reports the first id it could not find, and the private constructor means
 * a binding exists only once every view is present.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.ui.R;

import unnamed.Assertions;

/**
 * Typed access to the views of R.layout.bgas_activity_mem.
 */
public final class BgasActivityMemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgasIvClose;

  @NonNull
  public final LinearLayout bgasLlCheckProtocol;

  @NonNull
  public final RecyclerView bgasRvProduct;

  @NonNull
  public final TextView bgasTvDesc;

  @NonNull
  public final TextView bgasTvMemServiceDesc;

  @NonNull
  public final TextView bgasTvPay;

  @NonNull
  public final TextView bgasTvPaymentProtocol;

  @NonNull
  public final TextView bgasTvRestoreMem;

  @NonNull
  public final TextView bgasTvSubInstructions;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field holds null.
   */
  private BgasActivityMemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgasIvClose, @NonNull LinearLayout bgasLlCheckProtocol, @NonNull RecyclerView bgasRvProduct, @NonNull TextView bgasTvDesc, @NonNull TextView bgasTvMemServiceDesc, @NonNull TextView bgasTvPay, @NonNull TextView bgasTvPaymentProtocol, @NonNull TextView bgasTvRestoreMem, @NonNull TextView bgasTvSubInstructions, @NonNull CheckBox cbProtocol) {
    this.rootView = rootView;
    this.bgasIvClose = bgasIvClose;
    this.bgasLlCheckProtocol = bgasLlCheckProtocol;
    this.bgasRvProduct = bgasRvProduct;
    this.bgasTvDesc = bgasTvDesc;
    this.bgasTvMemServiceDesc = bgasTvMemServiceDesc;
    this.bgasTvPay = bgasTvPay;
    this.bgasTvPaymentProtocol = bgasTvPaymentProtocol;
    this.bgasTvRestoreMem = bgasTvRestoreMem;
    this.bgasTvSubInstructions = bgasTvSubInstructions;
    this.cbProtocol = cbProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static BgasActivityMemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasActivityMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when a parent is given, so
    // bind receives the LinearLayout; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bgas_activity_mem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasActivityMemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup below leaves the labelled block with id set to the first missing view, so later
    // views are not searched. For example, if bgas_tv_pay is absent, the five lookups before it
    // succeed and id becomes R.id.bgas_tv_pay.
    missingId: {
      // findChildViewById searches the root's children, not the root itself.
      ImageView bgasIvClose = ViewBindings.findChildViewById(rootView, R.id.bgas_iv_close);
      if (bgasIvClose == null) {
        id = R.id.bgas_iv_close;
        break missingId;
      }

      LinearLayout bgasLlCheckProtocol = ViewBindings.findChildViewById(rootView, R.id.bgas_ll_check_protocol);
      if (bgasLlCheckProtocol == null) {
        id = R.id.bgas_ll_check_protocol;
        break missingId;
      }

      RecyclerView bgasRvProduct = ViewBindings.findChildViewById(rootView, R.id.bgas_rv_product);
      if (bgasRvProduct == null) {
        id = R.id.bgas_rv_product;
        break missingId;
      }

      TextView bgasTvDesc = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_desc);
      if (bgasTvDesc == null) {
        id = R.id.bgas_tv_desc;
        break missingId;
      }

      TextView bgasTvMemServiceDesc = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_mem_service_desc);
      if (bgasTvMemServiceDesc == null) {
        id = R.id.bgas_tv_mem_service_desc;
        break missingId;
      }

      TextView bgasTvPay = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_pay);
      if (bgasTvPay == null) {
        id = R.id.bgas_tv_pay;
        break missingId;
      }

      TextView bgasTvPaymentProtocol = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_payment_protocol);
      if (bgasTvPaymentProtocol == null) {
        id = R.id.bgas_tv_payment_protocol;
        break missingId;
      }

      TextView bgasTvRestoreMem = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_restore_mem);
      if (bgasTvRestoreMem == null) {
        id = R.id.bgas_tv_restore_mem;
        break missingId;
      }

      TextView bgasTvSubInstructions = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_sub_instructions);
      if (bgasTvSubInstructions == null) {
        id = R.id.bgas_tv_sub_instructions;
        break missingId;
      }

      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, R.id.cb_protocol);
      if (cbProtocol == null) {
        id = R.id.cb_protocol;
        break missingId;
      }

      // This line is reached only when all ten lookups found a view; the cast assumes the given
      // root is a LinearLayout.
      return new BgasActivityMemBinding((LinearLayout) rootView, bgasIvClose, bgasLlCheckProtocol, bgasRvProduct, bgasTvDesc, bgasTvMemServiceDesc, bgasTvPay, bgasTvPaymentProtocol, bgasTvRestoreMem, bgasTvSubInstructions, cbProtocol);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example one
    // ending in id/bgas_tv_pay; the null return follows only if failRequired returns.
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
