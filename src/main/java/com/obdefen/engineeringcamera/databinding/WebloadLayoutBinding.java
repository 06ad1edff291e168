/*
 * Declares the data binding type for the web load layout: a title bar container, a left image
 * button, a title text view and a WebView. Creation goes through ViewDataBinding, which inflates
 * R.layout.webload_layout or binds an existing view and returns the concrete subclass. The plain
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take an explicit component.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdefen.engineeringcamera.R;

/**
 * Abstract because the view wiring and dirty-flag handling live in a subclass, and this type only
 * fixes the public fields and factory methods.
 */
public abstract class WebloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final AppCompatImageButton ibLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webMain;

  /**
   * The subclass passes each view in after mapping the layout, so these fields are fixed at
   * construction.
   */
  public WebloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTool, AppCompatImageButton ibLeft, AppCompatTextView tvTitle,
      WebView webMain) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTool = clTool;
    this.ibLeft = ibLeft;
    this.tvTitle = tvTitle;
    this.webMain = webMain;
  }

  @NonNull
  public static WebloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment, so the result is a detached
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is fixed here, so this factory can only build a binding for webload_layout.
    return ViewDataBinding.<WebloadLayoutBinding>inflateInternal(inflater, R.layout.webload_layout, null, false, component);
  }

  @NonNull
  public static WebloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, which checks the view against that
    // layout; the cast narrows its result to this type.
    return (WebloadLayoutBinding)bind(component, view, R.layout.webload_layout);
  }

  @NonNull
  @Deprecated
  public static WebloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain ViewBinding classes, attaching is left to inflateInternal, which is given
    // parent and attachToParent as they are.
    return ViewDataBinding.<WebloadLayoutBinding>inflateInternal(inflater, R.layout.webload_layout, parent, attachToParent, component);
  }
}
