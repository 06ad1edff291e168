/*
 * Builds the first-login binding from one mapBindings pass. That pass fills a two-slot array: slot
 * 0 holds the root FrameLayout and slot 1 holds bgas_fl_container, the view listed in
 * sViewsWithIds, which the constructor hands to the base class. The layout has no variables or
 * expressions, so the dirty flags are the binding's only state: invalidateAll and onFieldChange
 * set them, hasPendingBindings tests them, and executeBindings only clears them.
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
 * Binds the variables of bgas_activity_first_login to its views.
 */
public class BgasActivityFirstLoginBindingImpl extends BgasActivityFirstLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgas_fl_container, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public BgasActivityFirstLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BgasActivityFirstLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // ~0L sets all 64 bits, so every binding counts as dirty.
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
    // Returns false for every id, so no variable is ever accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of an observed field rebinds the views.
    synchronized (this) {
      mDirtyFlags = ~0L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = ~0L;
}
