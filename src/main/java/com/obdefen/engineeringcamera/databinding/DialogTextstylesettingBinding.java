/*
 * Binds the dialog_textstylesetting layout to final fields: a ConstraintLayout root and fifteen
 * children, namely four ImageViews, four LinearLayouts and seven TextViews. inflate builds the
 * view tree and passes its root to bind. bind looks up every child by id and calls the private
 * constructor only after all of them are found, so a returned binding has every field filled.
 * getRoot hands back the top ConstraintLayout for placing on screen.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class DialogTextstylesettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. Because bind builds an instance
   * only after finding every child, each field is non-null in any binding that bind returns.
   */
  @NonNull
  public final ImageView ivSelectBold;

  @NonNull
  public final ImageView ivSelectDefault;

  @NonNull
  public final ImageView ivSelectItalic;

  @NonNull
  public final ImageView ivSelectThin;

  @NonNull
  public final LinearLayout llStyleBold;

  @NonNull
  public final LinearLayout llStyleDefault;

  @NonNull
  public final LinearLayout llStyleItalic;

  @NonNull
  public final LinearLayout llStyleThin;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvStyleBold;

  @NonNull
  public final TextView tvStyleDefault;

  @NonNull
  public final TextView tvStyleItalic;

  @NonNull
  public final TextView tvStyleThin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found each argument in the tree.
   */
  private DialogTextstylesettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectBold, @NonNull ImageView ivSelectDefault,
      @NonNull ImageView ivSelectItalic, @NonNull ImageView ivSelectThin,
      @NonNull LinearLayout llStyleBold, @NonNull LinearLayout llStyleDefault,
      @NonNull LinearLayout llStyleItalic, @NonNull LinearLayout llStyleThin,
      @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull TextView tvStyleBold,
      @NonNull TextView tvStyleDefault, @NonNull TextView tvStyleItalic,
      @NonNull TextView tvStyleThin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectBold = ivSelectBold;
    this.ivSelectDefault = ivSelectDefault;
    this.ivSelectItalic = ivSelectItalic;
    this.ivSelectThin = ivSelectThin;
    this.llStyleBold = llStyleBold;
    this.llStyleDefault = llStyleDefault;
    this.llStyleItalic = llStyleItalic;
    this.llStyleThin = llStyleThin;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvStyleBold = tvStyleBold;
    this.tvStyleDefault = tvStyleDefault;
    this.tvStyleItalic = tvStyleItalic;
    this.tvStyleThin = tvStyleThin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DialogTextstylesettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextstylesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, if any, only supplies layout params during inflation.
    // Inflate then returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_textstylesetting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. rootView must be the layout's ConstraintLayout root,
   * because the cast happens only after every lookup has succeeded.
   */
  public static DialogTextstylesettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow field order. For example, if both iv_select_bold and tv_title were absent,
      // iv_select_bold is the one named in the message.
      id = R.id.iv_select_bold;
      ImageView ivSelectBold = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBold == null) {
        break missingId;
      }

      id = R.id.iv_select_default;
      ImageView ivSelectDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDefault == null) {
        break missingId;
      }

      id = R.id.iv_select_italic;
      ImageView ivSelectItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectItalic == null) {
        break missingId;
      }

      id = R.id.iv_select_thin;
      ImageView ivSelectThin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectThin == null) {
        break missingId;
      }

      id = R.id.ll_style_bold;
      LinearLayout llStyleBold = ViewBindings.findChildViewById(rootView, id);
      if (llStyleBold == null) {
        break missingId;
      }

      id = R.id.ll_style_default;
      LinearLayout llStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (llStyleDefault == null) {
        break missingId;
      }

      id = R.id.ll_style_italic;
      LinearLayout llStyleItalic = ViewBindings.findChildViewById(rootView, id);
      if (llStyleItalic == null) {
        break missingId;
      }

      id = R.id.ll_style_thin;
      LinearLayout llStyleThin = ViewBindings.findChildViewById(rootView, id);
      if (llStyleThin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_style_bold;
      TextView tvStyleBold = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleBold == null) {
        break missingId;
      }

      id = R.id.tv_style_default;
      TextView tvStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDefault == null) {
        break missingId;
      }

      id = R.id.tv_style_italic;
      TextView tvStyleItalic = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleItalic == null) {
        break missingId;
      }

      id = R.id.tv_style_thin;
      TextView tvStyleThin = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleThin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new DialogTextstylesettingBinding((ConstraintLayout) rootView, ivSelectBold,
          ivSelectDefault, ivSelectItalic, ivSelectThin, llStyleBold, llStyleDefault, llStyleItalic,
          llStyleThin, tvConfirm, tvDismiss, tvStyleBold, tvStyleDefault, tvStyleItalic,
          tvStyleThin, tvTitle);
    }
    // Reached only through a break, so id holds the resource id of the first view not found.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    // The method yields null only if Assertions.fail returns normally, so a caller of bind can
    // see null even though the fields are marked non-null.
    return null;
  }
}
