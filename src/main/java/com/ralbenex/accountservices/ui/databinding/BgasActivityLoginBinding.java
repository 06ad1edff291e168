/*
 * Holds the login layout's container FrameLayout for callers and builds the binding either by
 * inflating bgas_activity_login or by binding an already inflated root. Both routes use
 * DataBindingUtil's default component, and the subclass supplies the mapped container to the
 * protected constructor.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

/**
 * Data binding for R.layout.bgas_activity_login; the views come from BgasActivityLoginBindingImpl.
 */
public abstract class BgasActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgasFlContainer;

  protected BgasActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bgasFlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasFlContainer = bgasFlContainer;
  }

  @NonNull
  public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BgasActivityLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without a parent; the caller places it.
    return inflate(inflater, null, false);
  }

  public static BgasActivityLoginBinding bind(@NonNull View view) {
    // The cast assumes view is the root of bgas_activity_login.
    return (BgasActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_activity_login);
  }
}
