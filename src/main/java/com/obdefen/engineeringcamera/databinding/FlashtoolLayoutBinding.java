/*
 * Binds the flashtool_layout layout, a LinearLayout root holding five option rows named auto,
 * close, light, night and open, each found as a LinearLayout plus an ImageView and a TextView.
 * inflate loads the layout, optionally attaches it, and hands the root to bind, which needs all
 * fifteen child ids before it constructs the object. FragmentPhotoBinding calls bind on the view
 * it finds at include_flashtool, so these fifteen ids are checked whenever that include is
 * present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

/**
 * 闪光灯设置布局
 */
public final class FlashtoolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the fifteen public fields is final and set once in the constructor, so a binding never
   * changes which view it points to; inflating again yields a new instance.
   */
  @NonNull
  public final ImageView ivFlashauto;

  @NonNull
  public final ImageView ivFlashclose;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivFlashnight;

  @NonNull
  public final ImageView ivFlashopen;

  @NonNull
  public final LinearLayout llFlashauto;

  @NonNull
  public final LinearLayout llFlashclose;

  @NonNull
  public final LinearLayout llFlashlight;

  @NonNull
  public final LinearLayout llFlashnight;

  @NonNull
  public final LinearLayout llFlashopen;

  @NonNull
  public final TextView tvFlashauto;

  @NonNull
  public final TextView tvFlashclose;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvFlashnight;

  @NonNull
  public final TextView tvFlashopen;

  /**
   * Parameters follow the order bind looks them up in: the five ImageViews, then the five
   * LinearLayouts, then the five TextViews, each group in auto, close, light, night, open order.
   * Swapping two arguments of the same type would still compile but wire the wrong views to the
   * fields.
   */
  private FlashtoolLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlashauto,
      @NonNull ImageView ivFlashclose, @NonNull ImageView ivFlashlight,
      @NonNull ImageView ivFlashnight, @NonNull ImageView ivFlashopen,
      @NonNull LinearLayout llFlashauto, @NonNull LinearLayout llFlashclose,
      @NonNull LinearLayout llFlashlight, @NonNull LinearLayout llFlashnight,
      @NonNull LinearLayout llFlashopen, @NonNull TextView tvFlashauto,
      @NonNull TextView tvFlashclose, @NonNull TextView tvFlashlight,
      @NonNull TextView tvFlashnight, @NonNull TextView tvFlashopen) {
    this.rootView = rootView;
    this.ivFlashauto = ivFlashauto;
    this.ivFlashclose = ivFlashclose;
    this.ivFlashlight = ivFlashlight;
    this.ivFlashnight = ivFlashnight;
    this.ivFlashopen = ivFlashopen;
    this.llFlashauto = llFlashauto;
    this.llFlashclose = llFlashclose;
    this.llFlashlight = llFlashlight;
    this.llFlashnight = llFlashnight;
    this.llFlashopen = llFlashopen;
    this.tvFlashauto = tvFlashauto;
    this.tvFlashclose = tvFlashclose;
    this.tvFlashlight = tvFlashlight;
    this.tvFlashnight = tvFlashnight;
    this.tvFlashopen = tvFlashopen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashtoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashtoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps LayoutInflater from attaching; attachToParent is honoured by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flashtool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlashtoolLayoutBinding bind(@NonNull View rootView) {
    // id tracks the last lookup so the failure message can name it; a layout missing both
    // iv_flashnight and tv_flashopen reports iv_flashnight, because the ImageViews are checked
    // before the TextViews.
    int id;
    missingId: {
      id = R.id.iv_flashauto;
      ImageView ivFlashauto = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashauto == null) {
        break missingId;
      }

      id = R.id.iv_flashclose;
      ImageView ivFlashclose = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashclose == null) {
        break missingId;
      }

      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_flashnight;
      ImageView ivFlashnight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashnight == null) {
        break missingId;
      }

      id = R.id.iv_flashopen;
      ImageView ivFlashopen = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashopen == null) {
        break missingId;
      }

      id = R.id.ll_flashauto;
      LinearLayout llFlashauto = ViewBindings.findChildViewById(rootView, id);
      if (llFlashauto == null) {
        break missingId;
      }

      id = R.id.ll_flashclose;
      LinearLayout llFlashclose = ViewBindings.findChildViewById(rootView, id);
      if (llFlashclose == null) {
        break missingId;
      }

      id = R.id.ll_flashlight;
      LinearLayout llFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (llFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_flashnight;
      LinearLayout llFlashnight = ViewBindings.findChildViewById(rootView, id);
      if (llFlashnight == null) {
        break missingId;
      }

      id = R.id.ll_flashopen;
      LinearLayout llFlashopen = ViewBindings.findChildViewById(rootView, id);
      if (llFlashopen == null) {
        break missingId;
      }

      id = R.id.tv_flashauto;
      TextView tvFlashauto = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashauto == null) {
        break missingId;
      }

      id = R.id.tv_flashclose;
      TextView tvFlashclose = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashclose == null) {
        break missingId;
      }

      id = R.id.tv_flashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_flashnight;
      TextView tvFlashnight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashnight == null) {
        break missingId;
      }

      id = R.id.tv_flashopen;
      TextView tvFlashopen = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashopen == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; getRoot returns it with that type.
      return new FlashtoolLayoutBinding((LinearLayout) rootView, ivFlashauto, ivFlashclose,
          ivFlashlight, ivFlashnight, ivFlashopen, llFlashauto, llFlashclose, llFlashlight,
          llFlashnight, llFlashopen, tvFlashauto, tvFlashclose, tvFlashlight, tvFlashnight,
          tvFlashopen);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    // null is returned only if Assertions.fail returns.
    return null;
  }
}
