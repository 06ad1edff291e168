/*
 * Binds the verification layout to two variables. The phone, code and password edit texts follow
 * an AccountInputBean in both directions, and the bgasLlPassword container follows an
 * ObservableBoolean register mode. Setting either variable, or any change in the four observed
 * values, sets every dirty bit and requests a rebind. executeBindings then clears the bits,
 * registers the bean fields under slots 0 to 2 and the flag under slot 3, pushes values into the
 * views and attaches text watchers. Typing calls the matching InverseBindingListener, which writes
 * back into the bean and schedules another pass.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbenex.accountservices.ui.R;

/**
 * Binds the variables of bgas_fragment_frist_verification to its views (text both ways).
 */
public class BgasFragmentFristVerificationBindingImpl extends BgasFragmentFristVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 0 is left for the root, so the eleven ids take indices 1 to 11 in constructor order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgas_btn_login, 1);
    sViewsWithIds.put(R.id.bgas_btn_register, 2);
    sViewsWithIds.put(R.id.bgas_et_code, 3);
    sViewsWithIds.put(R.id.bgas_et_password, 4);
    sViewsWithIds.put(R.id.bgas_et_phone, 5);
    sViewsWithIds.put(R.id.bgas_ll_password, 6);
    sViewsWithIds.put(R.id.bgas_tv_get_code, 7);
    sViewsWithIds.put(R.id.bgas_tv_get_code_register, 8);
    sViewsWithIds.put(R.id.bgas_tv_login_mode, 9);
    sViewsWithIds.put(R.id.bgas_tv_login_password, 10);
    sViewsWithIds.put(R.id.bgas_tv_register, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /** Writes what is typed into bgas_et_phone back to account.phoneNumber. */
  private final InverseBindingListener bgasEtPhoneAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(bgasEtPhone);
      if (mAccount != null) {
        mAccount.getPhoneNumber().set(text);
      }
    }
  };

  /** Writes what is typed into bgas_et_code back to account.verificationInput. */
  private final InverseBindingListener bgasEtCodeAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(bgasEtCode);
      if (mAccount != null) {
        // The typed code is discarded while no account is set.
        mAccount.getVerificationInput().set(text);
      }
    }
  };

  /** Writes what is typed into bgas_et_password back to account.passwordInput. */
  private final InverseBindingListener bgasEtPasswordAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(bgasEtPassword);
      if (mAccount != null) {
        mAccount.getPasswordInput().set(text);
      }
    }
  };

  public BgasFragmentFristVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus eleven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private BgasFragmentFristVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, for the slots 0 to 3 registered in executeBindings.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass, which hides bgasLlPassword while register mode is unset.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = ~0L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No id is accepted; use setAccount and setRegisterMode instead.
    return false;
  }

  @Override
  public void setAccount(@Nullable com.ralbenex.accountservices.ui.bean.AccountInputBean account) {
    this.mAccount = account;
    invalidateAll();
  }

  @Override
  public void setRegisterMode(@Nullable androidx.databinding.ObservableBoolean registerMode) {
    this.mRegisterMode = registerMode;
    // Swapping the flag object rebinds everything, and the pass moves the slot-3 listener from the
    // old ObservableBoolean to the new one.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of an observed field rebinds the views.
    synchronized (this) {
      mDirtyFlags = ~0L;
    }
    // Returning true asks the base class for a rebind once the flags are set.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags go to zero before any value is read, so a change during the pass schedules a new
      // one.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<String> bgasEtPhoneField = mAccount == null ? null : mAccount.getPhoneNumber();
    updateRegistration(0, bgasEtPhoneField);
    // setText skips views whose contents already match, so the round trip from typing back into
    // the bean does not reset the text or cursor.
    TextViewBindingAdapter.setText(bgasEtPhone, bgasEtPhoneField == null ? null : bgasEtPhoneField.get());
    TextViewBindingAdapter.setTextWatcher(bgasEtPhone, null, null, null, bgasEtPhoneAttrChanged);
    androidx.databinding.ObservableField<String> bgasEtCodeField = mAccount == null ? null : mAccount.getVerificationInput();
    updateRegistration(1, bgasEtCodeField);
    TextViewBindingAdapter.setText(bgasEtCode, bgasEtCodeField == null ? null : bgasEtCodeField.get());
    TextViewBindingAdapter.setTextWatcher(bgasEtCode, null, null, null, bgasEtCodeAttrChanged);
    androidx.databinding.ObservableField<String> bgasEtPasswordField = mAccount == null ? null : mAccount.getPasswordInput();
    updateRegistration(2, bgasEtPasswordField);
    TextViewBindingAdapter.setText(bgasEtPassword, bgasEtPasswordField == null ? null : bgasEtPasswordField.get());
    TextViewBindingAdapter.setTextWatcher(bgasEtPassword, null, null, null, bgasEtPasswordAttrChanged);
    // Watching the flag is what lets registerMode.set(true) later show the password row without
    // another setRegisterMode call.
    updateRegistration(3, mRegisterMode);
    // For example, a null or false flag gives GONE, so the row takes no space, while true gives
    // VISIBLE. The null check comes first, so an unset flag does not throw.
    bgasLlPassword.setVisibility(mRegisterMode != null && mRegisterMode.get() ? View.VISIBLE : View.GONE);
  }

  /**
   * Starts with every bit set; any nonzero value means a full rebind, since no bit is tested on
   * its own.
   */
  private long mDirtyFlags = ~0L;
}
