/*
 * Base binding for R.layout.activity_map, which exposes no views, so its only members are the
 * constructor and the static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps an already inflated view. In
 * both cases the data-binding library chooses the concrete class.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obdefen.engineeringcamera.R;

/** Data-binding base for the activity_map layout; ActivityMapBindingImpl finds the views. */
public abstract class ActivityMapBinding extends ViewDataBinding {
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the new view is added
    // to root.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_map for the cast to hold.
    return (ActivityMapBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_map);
  }
}
