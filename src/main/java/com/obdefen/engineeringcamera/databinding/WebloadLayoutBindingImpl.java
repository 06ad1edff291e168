/*
 * Supplies the concrete data binding for the web load layout, mapping its tagged views into slots
 * and tracking whether a rebind is pending. The static table gives each of the four child view ids
 * a slot from 1 to 4. mapBindings fills a five-slot array in which slot 0 holds the
 * LinearLayoutCompat root and the rest hold the children. Pending work is held in a dirty-flag
 * word guarded by synchronizing on this: invalidateAll marks it, hasPendingBindings reads it and
 * executeBindings clears it. The layout declares no variables or observable fields, so a rebind
 * only resets the flag.
 */
package com.obdefen.engineeringcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdefen.engineeringcamera.R;

public class WebloadLayoutBindingImpl extends WebloadLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to array slot for mapBindings; slot 0 is not listed because it is kept for the
   * root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_tool, 1);
        sViewsWithIds.put(R.id.ib_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.web_main, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public WebloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root in slot 0 plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 line up with the table above: cl_tool, ib_left, tv_title and web_main
        // become the superclass fields in that order, and 0 observable fields are declared.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag on the root so it does not keep a layout tag once the binding holds the
        // view.
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Starts with a pending rebind so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses, so a full invalidation sets just that
                // bit before asking for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a concurrent invalidateAll or
            // executeBindings is not half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables to store; the method reports true for any id without
        // keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, executing bindings only clears the flags, so hasPendingBindings
            // returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
