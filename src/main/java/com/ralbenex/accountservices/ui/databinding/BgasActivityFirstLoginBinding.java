/*
 * Exposes the first-login layout's container FrameLayout as a field and gives two ways to get a
 * binding for it: inflate the layout anew, or bind a view inflated elsewhere. Both go through
 * DataBindingUtil's default component, and the subclass maps the views and passes the container to
 * the protected constructor.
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
 * Data binding for R.layout.bgas_activity_first_login; the views come from BgasActivityFirstLoginBindingImpl.
 */
public abstract class BgasActivityFirstLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgasFlContainer;

  protected BgasActivityFirstLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bgasFlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasFlContainer = bgasFlContainer;
  }

  @NonNull
  public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BgasActivityFirstLoginBinding>inflateInternal(inflater, R.layout.bgas_activity_first_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the returned root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  public static BgasActivityFirstLoginBinding bind(@NonNull View view) {
    // view must be the root of bgas_activity_first_login for the cast to hold.
    return (BgasActivityFirstLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_activity_first_login);
  }
}
