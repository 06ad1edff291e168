/*
 * Abstract data-binding holder for the bind-phone layout: six final view fields plus the bindable
 * mAccount variable. The variable is set through the abstract setAccount, which the Impl
 * implements to trigger a rebind, and read back through getAccount. inflate and bind go through
 * ViewDataBinding with the default DataBindingComponent for R.layout.bgas_fragment_bind_phone.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

/**
 * Data binding for R.layout.bgas_fragment_bind_phone; the views come from BgasFragmentBindPhoneBindingImpl.
 */
public abstract class BgasFragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText bgasEtCode;

  @NonNull
  public final EditText bgasEtPhone;

  @NonNull
  public final ImageView bgasIvOff;

  @NonNull
  public final TextView bgasTvBind;

  @NonNull
  public final TextView bgasTvGetCode;

  /**
   * The Impl passes bindings[0], the layout root, here, so this is the same view as the binding's
   * root.
   */
  @NonNull
  public final LinearLayout clRoot;

  /**
   * Protected so the Impl's executeBindings and its inverse listeners can read it directly; null
   * until setAccount is called.
   */
  @Bindable
  protected com.ralbenex.accountservices.ui.bean.AccountInputBean mAccount;

  /**
   * Views arrive in a fixed order from the Impl; _localFieldCount is the number of observable
   * fields the binding watches, which the Impl sets to 2.
   */
  protected BgasFragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText bgasEtCode, EditText bgasEtPhone, ImageView bgasIvOff, TextView bgasTvBind, TextView bgasTvGetCode, LinearLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasEtCode = bgasEtCode;
    this.bgasEtPhone = bgasEtPhone;
    this.bgasIvOff = bgasIvOff;
    this.bgasTvBind = bgasTvBind;
    this.bgasTvGetCode = bgasTvGetCode;
    this.clRoot = clRoot;
  }

  /**
   * Replaces the account whose fields feed the phone and code inputs.
   */
  public abstract void setAccount(@Nullable com.ralbenex.accountservices.ui.bean.AccountInputBean account);

  @Nullable
  public com.ralbenex.accountservices.ui.bean.AccountInputBean getAccount() {
    // Returns whatever setAccount last stored, or null.
    return mAccount;
  }

  @NonNull
  public static BgasFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so app-wide binding adapters apply.
    return ViewDataBinding.<BgasFragmentBindPhoneBinding>inflateInternal(inflater, R.layout.bgas_fragment_bind_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BgasFragmentBindPhoneBinding bind(@NonNull View view) {
    // view must be the root of an inflated bgas_fragment_bind_phone; the result is cast without a
    // check.
    return (BgasFragmentBindPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_bind_phone);
  }
}
