/*
 * Concrete binding for the settings layout. A static table gives each view id a slot, mapBindings
 * fills a 28-slot array from the inflated tree with slot 0 as the root LinearLayout, and the
 * private constructor hands slots 1 through 27 to the superclass fields. No variables are bound:
 * setVariable always returns false and executeBindings only clears the dirty flags. mDirtyFlags is
 * read and written under synchronized(this) and cycles from all bits set, in invalidateAll or
 * onFieldChange, through requestRebind to zero in executeBindings.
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
 * Binds the variables of bgas_activity_setting to its views.
 */
public class BgasActivitySettingBindingImpl extends BgasActivitySettingBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the bindings[] indexes cast in the private constructor; 27 ids
    // plus the root give the 28 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgas_fl_container, 1);
    sViewsWithIds.put(R.id.bgas_iv_off, 2);
    sViewsWithIds.put(R.id.bgas_ll_bind_hw, 3);
    sViewsWithIds.put(R.id.bgas_ll_bind_phone, 4);
    sViewsWithIds.put(R.id.bgas_ll_bind_qq, 5);
    sViewsWithIds.put(R.id.bgas_ll_bind_wx, 6);
    sViewsWithIds.put(R.id.bgas_ll_bind_xm, 7);
    sViewsWithIds.put(R.id.bgas_ll_personal_info, 8);
    sViewsWithIds.put(R.id.bgas_ll_privacy_policy, 9);
    sViewsWithIds.put(R.id.bgas_ll_restore_mem, 10);
    sViewsWithIds.put(R.id.bgas_ll_subscription_manage, 11);
    sViewsWithIds.put(R.id.bgas_ll_system_permission, 12);
    sViewsWithIds.put(R.id.bgas_ll_third_part, 13);
    sViewsWithIds.put(R.id.bgas_ll_unregister, 14);
    sViewsWithIds.put(R.id.bgas_ll_update_phone, 15);
    sViewsWithIds.put(R.id.bgas_ll_user_agreement, 16);
    sViewsWithIds.put(R.id.bgas_pb_hw_bind_status, 17);
    sViewsWithIds.put(R.id.bgas_pb_phone_bind_status, 18);
    sViewsWithIds.put(R.id.bgas_pb_qq_bind_status, 19);
    sViewsWithIds.put(R.id.bgas_pb_wx_bind_status, 20);
    sViewsWithIds.put(R.id.bgas_pb_xm_bind_status, 21);
    sViewsWithIds.put(R.id.bgas_tv_hw_bind_status, 22);
    sViewsWithIds.put(R.id.bgas_tv_mobile, 23);
    sViewsWithIds.put(R.id.bgas_tv_qq_bind_status, 24);
    sViewsWithIds.put(R.id.bgas_tv_sign_out, 25);
    sViewsWithIds.put(R.id.bgas_tv_wx_bind_status, 26);
    sViewsWithIds.put(R.id.bgas_tv_xm_bind_status, 27);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 28 is the root at slot 0 plus 27 id slots; adding a view means updating this count, the table
   * and the constructor together.
   */
  public BgasActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private BgasActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because this binding registers no observable fields.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.ProgressBar) bindings[17]
        , (android.widget.ProgressBar) bindings[18]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.ProgressBar) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        );
    // The root is slot 0; its tag is cleared and setRootTag then records this binding on the root
    // view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every bit dirty so the first pending-bindings pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // ~0L sets all 64 bits; any non-zero value reads as pending in hasPendingBindings.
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
    // Always false: the layout declares no variables, so every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of an observed field rebinds the views.
    synchronized (this) {
      // Sets all bits no matter which field changed; returning true tells the library a rebind is
      // needed.
      mDirtyFlags = ~0L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole binding pass, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts fully dirty, so the binding already reports pending work before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = ~0L;
}
