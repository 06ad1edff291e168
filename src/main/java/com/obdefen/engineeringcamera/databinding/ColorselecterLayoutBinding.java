/*
 * Wraps the inflated colorselecter_layout, whose LinearLayout root holds an included layout that
 * is bound in turn through ThemecolorLayoutBinding. Callers either inflate, which builds the view
 * tree and then runs bind, or pass an existing view straight to bind; getRoot then returns that
 * same LinearLayout.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class ColorselecterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemecolorLayoutBinding icColorselecter;

  private ColorselecterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ThemecolorLayoutBinding icColorselecter) {
    this.rootView = rootView;
    this.icColorselecter = icColorselecter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorselecterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorselecterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view, which happens by hand below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.colorselecter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorselecterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor. id keeps the last id
    // tried, so the message below names the view that was missing.
    missingId: {
      id = R.id.ic_colorselecter;
      View icColorselecter = ViewBindings.findChildViewById(rootView, id);
      if (icColorselecter == null) {
        break missingId;
      }
      // The found child is the included layout's root, so its own children are resolved by
      // ThemecolorLayoutBinding.bind before this binding is built.
      ThemecolorLayoutBinding binding_icColorselecter = ThemecolorLayoutBinding.bind(icColorselecter);

      return new ColorselecterLayoutBinding((LinearLayout) rootView, binding_icColorselecter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
