/*
 * Base binding for R.layout.activity_picture_editer1, a layout with no views exposed as fields.
 * The inflate overloads pass this layout id to ViewDataBinding.inflateInternal with either the
 * default component or a given one. bind wraps an existing view, and in both cases the
 * data-binding library builds the concrete class.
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

/** Data-binding base for the activity_picture_editer1 layout; ActivityPictureEditer1BindingImpl finds the views. */
public abstract class ActivityPictureEditer1Binding extends ViewDataBinding {
  protected ActivityPictureEditer1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPictureEditer1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the view is inflated detached, with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureEditer1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityPictureEditer1Binding>inflateInternal(inflater, R.layout.activity_picture_editer1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureEditer1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureEditer1Binding>inflateInternal(inflater, R.layout.activity_picture_editer1, null, false, component);
  }

  public static ActivityPictureEditer1Binding bind(@NonNull View view) {
    // Nothing is inflated here; the view should be the root of an inflated
    // activity_picture_editer1 for the cast to hold.
    return (ActivityPictureEditer1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_picture_editer1);
  }
}
