/*
 * Wraps the dialog_watermarktemplate layout, a ConstraintLayout root holding a MagicIndicator and
 * a ViewPager, in a binding object. inflate loads the layout, optionally adds it to a parent, and
 * then hands the root to bind. bind looks up both children by id and builds the object only if
 * both are found.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obdefen.engineeringcamera.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.Assertions;

/**
 * 水印样式模板界面
 */
public final class DialogWatermarktemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpTemplate;

  private DialogWatermarktemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vpTemplate) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.vpTemplate = vpTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarktemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarktemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only shapes layout params, and a
    // true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_watermarktemplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWatermarktemplateBinding bind(@NonNull View rootView) {
    // Lookups run magic_indicator first, then vp_template, and id is updated before each, so a
    // failure names the first absent one.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_template;
      ViewPager vpTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vpTemplate == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogWatermarktemplateBinding((ConstraintLayout) rootView, magicIndicator,
          vpTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Assertions.fail returns, and bind then yields null.
    return null;
  }
}
