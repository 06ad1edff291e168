/*
 * Finds the spinner, text and cancel views of bgas_dialog_load by id and hands them to
 * BgasDialogLoadBinding. The binding has no variables and watches no observables, so a rebind only
 * clears the dirty flags. The constructor still tags the root so the view can be mapped back to
 * this binding.
 */
package com.ralbenex.commonbase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralbenex.commonbase.R;

/**
 * Binding of bgas_dialog_load (normally generated). The layout binds no expressions, so only the
 * views with ids are looked up.
 */
public class BgasDialogLoadBindingImpl extends BgasDialogLoadBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a slot in the array that mapBindings fills. Slot 0 is the root, so the
        // array is 4 long.
        sViewsWithIds.put(R.id.spin_kit, 1);
        sViewsWithIds.put(R.id.load_tag, 2);
        sViewsWithIds.put(R.id.load_cancel, 3);
    }

    public BgasDialogLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BgasDialogLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Watches 0 fields. The arguments follow the parent constructor's order, not slot order:
        // cancel is slot 3, the text is slot 2 and the spinner is slot 1.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[2],
            (com.github.ybq.android.spinkit.SpinKitView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as a pending bind for hasPendingBindings.
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
