/*
 * Concrete binding for the camera layout, which has no variables and no observable expressions.
 * The constructor maps the view tree once into an array whose slots follow sViewsWithIds. It casts
 * each slot into the superclass constructor, clears the temporary tags, then marks the binding
 * dirty and requests a rebind. executeBindings only clears the dirty flag because there is nothing
 * to bind. Every read and write of mDirtyFlags is synchronized on the instance.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdefen.engineeringcamera.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding  {

    /**
     * Null because the included toolbars are reached through their ids in sViewsWithIds and bound
     * by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed; the root and
        // llBottomtool fill them through their tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_photobottomtoolbar, 2);
        sViewsWithIds.put(R.id.ic_videobottomtoolbar, 3);
        sViewsWithIds.put(R.id.vp_camera, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.viewFinder, 6);
        sViewsWithIds.put(R.id.watermarkview, 7);
        sViewsWithIds.put(R.id.cl_toptoolbar, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.iv_flip, 10);
        sViewsWithIds.put(R.id.chronometer, 11);
        sViewsWithIds.put(R.id.view_start, 12);
        sViewsWithIds.put(R.id.iv_more, 13);
        sViewsWithIds.put(R.id.iv_scale, 14);
        sViewsWithIds.put(R.id.iv_flash, 15);
        sViewsWithIds.put(R.id.iv_location, 16);
        sViewsWithIds.put(R.id.magic_indicator, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
        sViewsWithIds.put(R.id.ll_location, 19);
        sViewsWithIds.put(R.id.tvIgnore, 20);
        sViewsWithIds.put(R.id.tvSetting, 21);
        sViewsWithIds.put(R.id.temp, 22);
        sViewsWithIds.put(R.id.tv_qx, 23);
        sViewsWithIds.put(R.id.flBanner, 24);
    }

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, which is the highest slot (24, flBanner) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * A second constructor lets the mapped array be computed before super is called, since super
     * needs the views as arguments.
     */
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Slots 2 and 3 are include roots, so they are turned into
        // nested bindings, or null when absent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Chronometer) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[24]
            , bindings[2] != null ? PhotobottomtoolbarBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? VideobottomtoolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.camera.view.PreviewView) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.obdefen.engineeringcamera.view.WaterMarkView) bindings[7]
            );
        // Removes the tags that were used only to locate slots 0 and 1 during mapping.
        this.camera.setTag(null);
        this.llBottomtool.setTag(null);
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the single pending rebind, and requestRebind schedules
                // executeBindings. Field initializers run before this constructor body, so the
                // all-ones value below is replaced with 1 right here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, even though no variable is ever stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
