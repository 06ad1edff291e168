/*
 * Exposes typed references to five views of the first-login layout, including an AgreementView,
 * and declares no data variables. Instances come from inflate or bind, and callers work with the
 * view fields directly. Those fields are final and are set once in the constructor.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralbenex.accountservices.logic.view.AgreementView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

/**
 * Data binding for R.layout.bgas_fragment_first_login; the views come from BgasFragmentFirstLoginBindingImpl.
 */
public abstract class BgasFragmentFirstLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgasFlTopPartContainer;

  @NonNull
  public final ImageView bgasIvOff;

  @NonNull
  public final LinearLayout bgasListView;

  @NonNull
  public final AgreementView bgasTvAgreement;

  @NonNull
  public final TextView bgasTvOtherLogin;

  /**
   * Receives the views that the subclass pulls from its mapped array, in field order; the subclass
   * passes 0 as the local field count because it observes nothing.
   */
  protected BgasFragmentFirstLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bgasFlTopPartContainer, ImageView bgasIvOff, LinearLayout bgasListView, AgreementView bgasTvAgreement, TextView bgasTvOtherLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasFlTopPartContainer = bgasFlTopPartContainer;
    this.bgasIvOff = bgasIvOff;
    this.bgasListView = bgasListView;
    this.bgasTvAgreement = bgasTvAgreement;
    this.bgasTvOtherLogin = bgasTvOtherLogin;
  }

  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BgasFragmentFirstLoginBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and detached, so the caller must place getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  public static BgasFragmentFirstLoginBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from bgas_fragment_first_login.
    return (BgasFragmentFirstLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_first_login);
  }
}
