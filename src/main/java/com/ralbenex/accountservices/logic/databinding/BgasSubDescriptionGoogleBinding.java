/*
 * Declares the typed fields for the bgas_sub_description_google layout, plus static entry points
 * that build a binding through the data-binding library rather than by direct lookups. inflate
 * hands the layout id and the default binding component to inflateInternal. bind asks the library
 * to map an already inflated view. The concrete views reach the protected constructor from a
 * subclass that passes them in.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.R;

/**
 * Data binding for R.layout.bgas_sub_description_google; the views come from BgasSubDescriptionGoogleBindingImpl.
 */
public abstract class BgasSubDescriptionGoogleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView subInstructionBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv7;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * BgasSubDescriptionGoogleBindingImpl passes 0.
   */
  protected BgasSubDescriptionGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView subInstructionBack, TextView tv1, TextView tv5, TextView tv7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subInstructionBack = subInstructionBack;
    this.tv1 = tv1;
    this.tv5 = tv5;
    this.tv7 = tv7;
  }

  @NonNull
  public static BgasSubDescriptionGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout with the given parent and attach flag, and returns the
    // binding the library maps to this layout id.
    return ViewDataBinding.<BgasSubDescriptionGoogleBinding>inflateInternal(inflater, R.layout.bgas_sub_description_google, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasSubDescriptionGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BgasSubDescriptionGoogleBinding bind(@NonNull View view) {
    // The cast relies on the library returning this type for the layout id, so the view must come
    // from bgas_sub_description_google.
    return (BgasSubDescriptionGoogleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_sub_description_google);
  }
}
