/*
 * Inflates or wraps the dialog_watermarkstylesetting layout and exposes six of its views as typed
 * final fields, with the ConstraintLayout root returned by getRoot. Both inflate overloads end in
 * bind, which looks each view up by id. bind builds the instance only when all six are present;
 * otherwise it passes a message naming the first id not found to Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.utils.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.Assertions;

/**
 * 水印样式编辑对话框
 */
public final class DialogWatermarkstylesettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyViewPager vpSetting;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null.
   */
  private DialogWatermarkstylesettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull MyViewPager vpSetting) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.magicIndicator = magicIndicator;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vpSetting = vpSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkstylesettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkstylesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so the parent is used only to build
    // layout params; attaching is done below with addView.
    View root = inflater.inflate(R.layout.dialog_watermarkstylesetting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWatermarkstylesettingBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the first required view that was not
    // found; for example, if cl_title is found but magic_indicator is not, the message uses
    // R.id.magic_indicator.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_setting;
      MyViewPager vpSetting = ViewBindings.findChildViewById(rootView, id);
      if (vpSetting == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogWatermarkstylesettingBinding((ConstraintLayout) rootView, clTitle,
          magicIndicator, tvCancel, tvConfirm, tvTitle, vpSetting);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // com.obdefen.engineeringcamera:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
