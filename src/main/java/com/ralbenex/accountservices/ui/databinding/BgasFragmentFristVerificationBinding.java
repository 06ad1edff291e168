/*
 * Exposes the eleven identified views of the verification layout together with two variables. An
 * AccountInputBean holds the phone, code and password inputs, and an ObservableBoolean holds
 * register mode. Callers get an instance from inflate or bind, then call setAccount and
 * setRegisterMode. The implementation binds the three edit texts to the bean and shows or hides
 * bgasLlPassword from the flag. The view fields are final and are set once in the constructor.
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
 * Data binding for R.layout.bgas_fragment_frist_verification; the views come from BgasFragmentFristVerificationBindingImpl.
 */
public abstract class BgasFragmentFristVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgasBtnLogin;

  @NonNull
  public final TextView bgasBtnRegister;

  @NonNull
  public final EditText bgasEtCode;

  @NonNull
  public final EditText bgasEtPassword;

  @NonNull
  public final EditText bgasEtPhone;

  /**
   * Its visibility follows mRegisterMode: it is shown only while the flag is true and gone
   * otherwise.
   */
  @NonNull
  public final LinearLayout bgasLlPassword;

  @NonNull
  public final TextView bgasTvGetCode;

  @NonNull
  public final TextView bgasTvGetCodeRegister;

  @NonNull
  public final TextView bgasTvLoginMode;

  @NonNull
  public final TextView bgasTvLoginPassword;

  @NonNull
  public final TextView bgasTvRegister;

  /**
   * Null until setAccount; while it is null, the three edit texts are shown empty.
   */
  @Bindable
  protected com.ralbenex.accountservices.ui.bean.AccountInputBean mAccount;

  /**
   * This flag is observed, not only read, so a later set on this ObservableBoolean triggers a
   * rebind that updates bgasLlPassword; a null flag counts as false.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mRegisterMode;

  /**
   * The subclass passes 4 local fields: phone, code, password and register mode.
   */
  protected BgasFragmentFristVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bgasBtnLogin, TextView bgasBtnRegister, EditText bgasEtCode, EditText bgasEtPassword, EditText bgasEtPhone, LinearLayout bgasLlPassword, TextView bgasTvGetCode, TextView bgasTvGetCodeRegister, TextView bgasTvLoginMode, TextView bgasTvLoginPassword, TextView bgasTvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasBtnLogin = bgasBtnLogin;
    this.bgasBtnRegister = bgasBtnRegister;
    this.bgasEtCode = bgasEtCode;
    this.bgasEtPassword = bgasEtPassword;
    this.bgasEtPhone = bgasEtPhone;
    this.bgasLlPassword = bgasLlPassword;
    this.bgasTvGetCode = bgasTvGetCode;
    this.bgasTvGetCodeRegister = bgasTvGetCodeRegister;
    this.bgasTvLoginMode = bgasTvLoginMode;
    this.bgasTvLoginPassword = bgasTvLoginPassword;
    this.bgasTvRegister = bgasTvRegister;
  }

  public abstract void setAccount(@Nullable com.ralbenex.accountservices.ui.bean.AccountInputBean account);

  @Nullable
  public com.ralbenex.accountservices.ui.bean.AccountInputBean getAccount() {
    return mAccount;
  }

  /**
   * The implementation stores the flag and rebinds every view.
   */
  public abstract void setRegisterMode(@Nullable androidx.databinding.ObservableBoolean registerMode);

  @Nullable
  public androidx.databinding.ObservableBoolean getRegisterMode() {
    return mRegisterMode;
  }

  @NonNull
  public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BgasFragmentFristVerificationBinding>inflateInternal(inflater, R.layout.bgas_fragment_frist_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFristVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  public static BgasFragmentFristVerificationBinding bind(@NonNull View view) {
    return (BgasFragmentFristVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_frist_verification);
  }
}
