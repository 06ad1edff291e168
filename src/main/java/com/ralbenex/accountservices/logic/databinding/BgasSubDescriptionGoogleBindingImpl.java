/*
 * Supplies the concrete views for BgasSubDescriptionGoogleBinding, with a binding cycle that has
 * no variables. The public constructor has mapBindings fill a five-slot array, where slot 0 is the
 * root and slots 1 to 4 hold the ids listed in sViewsWithIds. The private constructor then casts
 * each slot into the parent's fields. Dirty flags, guarded by synchronized, start fully set, and
 * executeBindings only clears them.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbenex.accountservices.logic.R;

/**
 * Binds the variables of bgas_sub_description_google to its views.
 */
public class BgasSubDescriptionGoogleBindingImpl extends BgasSubDescriptionGoogleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array mapBindings returns; slots 1 to 4 match the order of the
    // casts in the private constructor.
    sViewsWithIds.put(R.id.sub_instruction_back, 1);
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.tv5, 3);
    sViewsWithIds.put(R.id.tv7, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BgasSubDescriptionGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BgasSubDescriptionGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's own tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets every flag and requests a rebind, so a first pass of executeBindings is scheduled.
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
    // The layout has no variables, so every variable id is rejected.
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
      // There is nothing to bind, so a pass only clears the flags, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }

  /**
   * ~0L sets all 64 bits, so the binding starts with pending work.
   */
  private long mDirtyFlags = ~0L;
}
