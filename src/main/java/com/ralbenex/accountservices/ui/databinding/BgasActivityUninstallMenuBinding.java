/*
 * View-binding holder for the uninstall menu layout. inflate inflates without attaching,
 * optionally adds the root to the parent itself, then calls bind, which looks up each of 19
 * required children by id and builds an instance only when all are found, casting the root to
 * LinearLayout. If any lookup returns null, bind stops at the first missing id and reports its
 * resource name through Assertions.failRequired. Instances hold only final references, so they
 * reflect the view tree as it was at bind time.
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
import com.google.android.material.button.MaterialButton;
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.ui.R;

import unnamed.Assertions;

/**
 * Typed access to the views of R.layout.bgas_activity_uninstall_menu.
 */
public final class BgasActivityUninstallMenuBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null for any instance, because the only constructor is private and
   * bind calls it after all 19 lookups succeed.
   */
  @NonNull
  public final MaterialButton bgasBtnPay;

  @NonNull
  public final TextView bgasDiscountPoint;

  @NonNull
  public final ImageView bgasIvClose;

  @NonNull
  public final LinearLayout bgasLlCheckProtocol;

  @NonNull
  public final TextView bgasProductSubject;

  @NonNull
  public final TextView bgasProductSubtitle;

  @NonNull
  public final TextView bgasProductTitle;

  @NonNull
  public final RecyclerView bgasRvProduct;

  /**
   * Found by id like the other views; bind accepts any view at that id as this type.
   */
  @NonNull
  public final ShimmerConstraintLayout bgasSclDiscountCount;

  @NonNull
  public final TextView bgasTvContent2;

  @NonNull
  public final TextView bgasTvCountdownHour;

  @NonNull
  public final TextView bgasTvCountdownMinutes;

  @NonNull
  public final TextView bgasTvCountdownSeconds;

  @NonNull
  public final TextView bgasTvDesc;

  @NonNull
  public final TextView bgasTvMemServiceDesc;

  @NonNull
  public final TextView bgasTvPaymentProtocol;

  @NonNull
  public final TextView bgasTvRestoreMem;

  @NonNull
  public final TextView bgasTvSubInstructions;

  /**
   * Looked up last, so it is reported only when every earlier view is present.
   */
  @NonNull
  public final CheckBox cbProtocol;

  /**
   * Only bind calls this constructor, which makes bind the single place that guarantees every
   * argument is non-null.
   */
  private BgasActivityUninstallMenuBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bgasBtnPay, @NonNull TextView bgasDiscountPoint, @NonNull ImageView bgasIvClose, @NonNull LinearLayout bgasLlCheckProtocol, @NonNull TextView bgasProductSubject, @NonNull TextView bgasProductSubtitle, @NonNull TextView bgasProductTitle, @NonNull RecyclerView bgasRvProduct, @NonNull ShimmerConstraintLayout bgasSclDiscountCount, @NonNull TextView bgasTvContent2, @NonNull TextView bgasTvCountdownHour, @NonNull TextView bgasTvCountdownMinutes, @NonNull TextView bgasTvCountdownSeconds, @NonNull TextView bgasTvDesc, @NonNull TextView bgasTvMemServiceDesc, @NonNull TextView bgasTvPaymentProtocol, @NonNull TextView bgasTvRestoreMem, @NonNull TextView bgasTvSubInstructions, @NonNull CheckBox cbProtocol) {
    this.rootView = rootView;
    this.bgasBtnPay = bgasBtnPay;
    this.bgasDiscountPoint = bgasDiscountPoint;
    this.bgasIvClose = bgasIvClose;
    this.bgasLlCheckProtocol = bgasLlCheckProtocol;
    this.bgasProductSubject = bgasProductSubject;
    this.bgasProductSubtitle = bgasProductSubtitle;
    this.bgasProductTitle = bgasProductTitle;
    this.bgasRvProduct = bgasRvProduct;
    this.bgasSclDiscountCount = bgasSclDiscountCount;
    this.bgasTvContent2 = bgasTvContent2;
    this.bgasTvCountdownHour = bgasTvCountdownHour;
    this.bgasTvCountdownMinutes = bgasTvCountdownMinutes;
    this.bgasTvCountdownSeconds = bgasTvCountdownSeconds;
    this.bgasTvDesc = bgasTvDesc;
    this.bgasTvMemServiceDesc = bgasTvMemServiceDesc;
    this.bgasTvPaymentProtocol = bgasTvPaymentProtocol;
    this.bgasTvRestoreMem = bgasTvRestoreMem;
    this.bgasTvSubInstructions = bgasTvSubInstructions;
    this.cbProtocol = cbProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasActivityUninstallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasActivityUninstallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: with true, LayoutInflater
    // would return the parent, not the layout root, and bind would then look for the views under
    // the wrong view. The parent is still used here to resolve layout params.
    View root = inflater.inflate(R.layout.bgas_activity_uninstall_menu, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent as true must pass a non-null parent, since addView is
      // called on it here.
      parent.addView(root);
    }
    // bind runs after the optional addView, so the views are found whether or not the root has
    // been attached.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it; the lookups themselves
   * search the views below rootView.
   */
  @NonNull
  public static BgasActivityUninstallMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both bgas_btn_pay
      // and cb_protocol are absent, only bgas_btn_pay is named.
      MaterialButton bgasBtnPay = ViewBindings.findChildViewById(rootView, R.id.bgas_btn_pay);
      if (bgasBtnPay == null) {
        id = R.id.bgas_btn_pay;
        break missingId;
      }

      TextView bgasDiscountPoint = ViewBindings.findChildViewById(rootView, R.id.bgas_discount_point);
      if (bgasDiscountPoint == null) {
        id = R.id.bgas_discount_point;
        break missingId;
      }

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

      TextView bgasProductSubject = ViewBindings.findChildViewById(rootView, R.id.bgas_product_subject);
      if (bgasProductSubject == null) {
        id = R.id.bgas_product_subject;
        break missingId;
      }

      TextView bgasProductSubtitle = ViewBindings.findChildViewById(rootView, R.id.bgas_product_subtitle);
      if (bgasProductSubtitle == null) {
        id = R.id.bgas_product_subtitle;
        break missingId;
      }

      TextView bgasProductTitle = ViewBindings.findChildViewById(rootView, R.id.bgas_product_title);
      if (bgasProductTitle == null) {
        id = R.id.bgas_product_title;
        break missingId;
      }

      // The generic findChildViewById infers RecyclerView from the assignment, so a different view
      // type at this id fails at runtime with a cast error rather than a missing-view report.
      RecyclerView bgasRvProduct = ViewBindings.findChildViewById(rootView, R.id.bgas_rv_product);
      if (bgasRvProduct == null) {
        id = R.id.bgas_rv_product;
        break missingId;
      }

      ShimmerConstraintLayout bgasSclDiscountCount = ViewBindings.findChildViewById(rootView, R.id.bgas_scl_discount_count);
      if (bgasSclDiscountCount == null) {
        id = R.id.bgas_scl_discount_count;
        break missingId;
      }

      TextView bgasTvContent2 = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_content2);
      if (bgasTvContent2 == null) {
        id = R.id.bgas_tv_content2;
        break missingId;
      }

      TextView bgasTvCountdownHour = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_countdown_hour);
      if (bgasTvCountdownHour == null) {
        id = R.id.bgas_tv_countdown_hour;
        break missingId;
      }

      TextView bgasTvCountdownMinutes = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_countdown_minutes);
      if (bgasTvCountdownMinutes == null) {
        id = R.id.bgas_tv_countdown_minutes;
        break missingId;
      }

      TextView bgasTvCountdownSeconds = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_countdown_seconds);
      if (bgasTvCountdownSeconds == null) {
        id = R.id.bgas_tv_countdown_seconds;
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

      // Reached only when every lookup above returned a view.
      return new BgasActivityUninstallMenuBinding((LinearLayout) rootView, bgasBtnPay, bgasDiscountPoint, bgasIvClose, bgasLlCheckProtocol, bgasProductSubject, bgasProductSubtitle, bgasProductTitle, bgasRvProduct, bgasSclDiscountCount, bgasTvContent2, bgasTvCountdownHour, bgasTvCountdownMinutes, bgasTvCountdownSeconds, bgasTvDesc, bgasTvMemServiceDesc, bgasTvPaymentProtocol, bgasTvRestoreMem, bgasTvSubInstructions, cbProtocol);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/bgas_btn_pay.
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if failRequired returns normally.
    return null;
  }
}
