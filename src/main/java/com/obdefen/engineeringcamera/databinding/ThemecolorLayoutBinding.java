/*
 * Binds the themecolor_layout layout, a LinearLayout root with two RecyclerViews,
 * colorrecyclerview and sizerecyclerview. Unlike the other bindings in this document, bind runs no
 * missing-ID check and never calls Assertions.fail; it constructs the object whenever the root
 * cast succeeds.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

public final class ThemecolorLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field may be null when the inflated layout has no view with this ID, so callers must
   * check it before use; the same holds for sizerecyclerview.
   */
  public final RecyclerView colorrecyclerview;

  public final RecyclerView sizerecyclerview;

  private ThemecolorLayoutBinding(LinearLayout rootView,
      RecyclerView colorrecyclerview, RecyclerView sizerecyclerview) {
    this.rootView = rootView;
    this.colorrecyclerview = colorrecyclerview;
    this.sizerecyclerview = sizerecyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThemecolorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThemecolorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themecolor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemecolorLayoutBinding bind(View rootView) {
    // Neither list is required, so a missing one is passed on as null.
    RecyclerView colorrecyclerview = ViewBindings.findChildViewById(rootView, R.id.colorrecyclerview);
    RecyclerView sizerecyclerview = ViewBindings.findChildViewById(rootView, R.id.sizerecyclerview);
    // The cast is the only check on the view tree: a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ThemecolorLayoutBinding((LinearLayout) rootView, colorrecyclerview,
        sizerecyclerview);
  }
}
