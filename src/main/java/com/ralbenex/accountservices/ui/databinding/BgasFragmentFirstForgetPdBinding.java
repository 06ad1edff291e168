/*
 * Holds typed references to the eight views of the forget-password layout and the account variable
 * that its implementation binds to them. Callers get an instance from inflate or bind, read the
 * view fields directly, and pass an AccountInputBean to setAccount. The subclass then keeps the
 * phone, code and password edit texts in step with that bean. The view fields are final, filled
 * once by the constructor and never reassigned.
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
 * Data binding for R.layout.bgas_fragment_first_forget_pd; the views come from BgasFragmentFirstForgetPdBindingImpl.
 */
public abstract class BgasFragmentFirstForgetPdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgasClStep1;

  @NonNull
  public final LinearLayout bgasClStep2;

  @NonNull
  public final EditText bgasEtCode;

  @NonNull
  public final EditText bgasEtPassword;

  @NonNull
  public final EditText bgasEtPhone;

  @NonNull
  public final TextView bgasTvGetCode;

  @NonNull
  public final TextView bgasTvPdConfirm;

  @NonNull
  public final TextView bgasTvPdNext;

  /**
   * Current account variable; it stays null until setAccount is called, and the implementation
   * skips reading or writing any bean field while it is null.
   */
  @Bindable
  protected com.ralbenex.accountservices.ui.bean.AccountInputBean mAccount;

  /**
   * Takes the views the subclass has already found, in field order; the local field count tells
   * the base class how many observable slots to reserve for registrations.
   */
  protected BgasFragmentFirstForgetPdBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bgasClStep1, LinearLayout bgasClStep2, EditText bgasEtCode, EditText bgasEtPassword, EditText bgasEtPhone, TextView bgasTvGetCode, TextView bgasTvPdConfirm, TextView bgasTvPdNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasClStep1 = bgasClStep1;
    this.bgasClStep2 = bgasClStep2;
    this.bgasEtCode = bgasEtCode;
    this.bgasEtPassword = bgasEtPassword;
    this.bgasEtPhone = bgasEtPhone;
    this.bgasTvGetCode = bgasTvGetCode;
    this.bgasTvPdConfirm = bgasTvPdConfirm;
    this.bgasTvPdNext = bgasTvPdNext;
  }

  /**
   * The implementation stores the bean and schedules a full rebind of every bound view.
   */
  public abstract void setAccount(@Nullable com.ralbenex.accountservices.ui.bean.AccountInputBean account);

  @Nullable
  public com.ralbenex.accountservices.ui.bean.AccountInputBean getAccount() {
    return mAccount;
  }

  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component; when attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BgasFragmentFirstForgetPdBinding>inflateInternal(inflater, R.layout.bgas_fragment_first_forget_pd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasFragmentFirstForgetPdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  public static BgasFragmentFirstForgetPdBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default binding
    // component.
    return (BgasFragmentFirstForgetPdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_fragment_first_forget_pd);
  }
}
