/*
 * Binds dialog_review_layout, whose ConstraintLayout root contains a CardView, five
 * AppCompatImageViews, a nested ConstraintLayout and two TextViews. bind looks up all nine
 * children by id in a fixed order and stops at the first one missing, so a successful binding has
 * every field non-null. inflate creates the tree and then calls the same bind, so both entry
 * points go through identical checks.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class DialogReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnReview;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivStar4;

  @NonNull
  public final AppCompatImageView ivStar5;

  /**
   * llStar is looked up from the root like the other views. findViewById searches nested views, so
   * the star views are found whether or not they sit inside it.
   */
  @NonNull
  public final ConstraintLayout llStar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  private DialogReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnReview, @NonNull AppCompatImageView ivStar1,
      @NonNull AppCompatImageView ivStar2, @NonNull AppCompatImageView ivStar3,
      @NonNull AppCompatImageView ivStar4, @NonNull AppCompatImageView ivStar5,
      @NonNull ConstraintLayout llStar, @NonNull TextView tvContent, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.llStar = llStar;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The view joins it through addView below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the field order. A layout missing both ivStar3 and tvLater reports only
    // R.id.iv_star3, the first failure.
    missingId: {
      id = R.id.btn_review;
      CardView btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.ll_star;
      ConstraintLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires the top element to be
      // a ConstraintLayout.
      return new DialogReviewLayoutBinding((ConstraintLayout) rootView, btnReview, ivStar1, ivStar2,
          ivStar3, ivStar4, ivStar5, llStar, tvContent, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message comes from the id the block stopped at. The following
    // return null is reached only if this call returns.
    Assertions.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
