/*
 * Base binding for R.layout.adapter_location that exposes its one TextView, which the subclass
 * passes to the protected constructor. The inflate overloads hand this layout id to
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. In both cases the data-binding
 * library builds the concrete class.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obdefen.engineeringcamera.R;

/** Data-binding base for the adapter_location layout; AdapterLocationBindingImpl finds the views. */
public abstract class AdapterLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected AdapterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout params and the new view stays detached;
    // with true, the view is added to root.
    return ViewDataBinding.<AdapterLocationBinding>inflateInternal(inflater, R.layout.adapter_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterLocationBinding>inflateInternal(inflater, R.layout.adapter_location, null, false, component);
  }

  public static AdapterLocationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_location; nothing is inflated here.
    return (AdapterLocationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_location);
  }
}
