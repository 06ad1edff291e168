/*
 * Gives typed access to the five views of the password-login layout and holds the account variable
 * whose phone and password the implementation binds. Callers create it with inflate or bind, set
 * an AccountInputBean through setAccount, and read the edit texts and text views from the public
 * fields. Those fields are final and are assigned once in the constructor.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

/**
 * Data binding for R.layout.bgas_fragment_frist_password_login; the views come from BgasFragmentFristPasswordLoginBindingImpl.
 */
public abstract class BgasFragmentFristPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText bgasEtPassword;

  @NonNull
  public final EditText bgasEtPhone;

  @NonNull
  public final TextView bgasTvForgetPd;

  @NonNull
  public final TextView bgasTvLogin;

  @NonNull
  public final TextView bgasTvLoginVerificationCode;

  /**
   * Null until setAccount runs; while it is null, the edit texts show empty text and anything
   * typed is not stored.
   */
  @Bindable
  protected com.ralbenex.accountservices.ui.bean.AccountInputBean mAccount;

  /**
   * The subclass passes 2 as the local field count, one slot each for the observed phone and
   * password fields.
   */
  protected BgasFragmentFristPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText bgasEtPassword, EditText bgasEtPhone, TextView bgasTvForgetPd, TextView bgasTvLogin, TextView bgasTvLoginVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasEtPassword = bgasEtPassword;
    this.bgasEtPhone = bgasEtPhone;
    this.bgasTvForgetPd = bgasTvForgetPd;
    this.bgasTvLogin = bgasTvLogin;
    this.bgasTvLoginVerificationCode = bgasTvLoginVerificationCode;
  }

  /**
   * The implementation stores the bean and schedules a full rebind.
   */
  public abstract void setAccount(@Nullable com.ralbenex.accountservices.ui.bean.AccountInputBean account);

  @Nullable
  public com.ralbenex.accountservices.ui.bean.AccountInputBean getAccount() {
    return mAccount;
  }

  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BgasFragmentFristPasswordLoginBinding>inflateInternal(inflater, R.layout.bgas_fragment_frist_password_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFristPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static BgasFragmentFristPasswordLoginBinding bind(@NonNull View view) {
    return (BgasFragmentFristPasswordLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_frist_password_login);
  }
}
