/*
 * Binds the scaletool_layout, a LinearLayout root holding three ImageViews with IDs iv_1_1,
 * iv_16_9 and iv_3_4, exposed as iv11, iv169 and iv34. Both inflate overloads end in bind, which
 * fetches the three in that order and constructs the binding only when none is missing.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class ScaletoolLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Field names are the IDs with the underscores removed; for example, R.id.iv_16_9 is held in
   * iv169.
   */
  public final ImageView iv11;

  public final ImageView iv169;

  public final ImageView iv34;

  private ScaletoolLayoutBinding(LinearLayout rootView, ImageView iv11,
      ImageView iv169, ImageView iv34) {
    this.rootView = rootView;
    this.iv11 = iv11;
    this.iv169 = iv169;
    this.iv34 = iv34;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScaletoolLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScaletoolLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scaletool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScaletoolLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID; for example, with iv_1_1
    // present and iv_16_9 absent, the message names iv_16_9 and iv_3_4 is never searched.
    missingId: {
      id = R.id.iv_1_1;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv_16_9;
      ImageView iv169 = ViewBindings.findChildViewById(rootView, id);
      if (iv169 == null) {
        break missingId;
      }

      id = R.id.iv_3_4;
      ImageView iv34 = ViewBindings.findChildViewById(rootView, id);
      if (iv34 == null) {
        break missingId;
      }

      return new ScaletoolLayoutBinding((LinearLayout) rootView, iv11, iv169, iv34);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
