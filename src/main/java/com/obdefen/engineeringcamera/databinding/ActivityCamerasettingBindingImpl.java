/*
 * Concrete binding for activity_camerasetting: it resolves every view once from the inflated
 * hierarchy and passes them to the parent's fields. sViewsWithIds maps each view id to a slot in
 * the 76-entry array that mapBindings fills, with slot 0 holding the LinearLayoutCompat root, and
 * the private constructor reads the slots back in the parent's parameter order. The layout
 * declares no variables and no observable fields, so the dirty-flag methods only mark and clear a
 * single pending rebind, and executeBindings writes nothing into the views. Every read and write
 * of mDirtyFlags happens under this object's lock.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdefen.engineeringcamera.R;

public class ActivityCamerasettingBindingImpl extends ActivityCamerasettingBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are slot indexes from 1 to 75; mapBindings stores the view
     * carrying each id at its slot. Index 0 is not listed here; the root ends up there and is read
     * back as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id needs its own unused slot. A new view with an id needs an entry here, the array
        // size in the public constructor raised to cover it, and a cast of its slot in the super
        // call at the matching parameter position.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_set, 3);
        sViewsWithIds.put(R.id.ll_user_info, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.vip_type, 7);
        sViewsWithIds.put(R.id.uid, 8);
        sViewsWithIds.put(R.id.tv_expiration_time, 9);
        sViewsWithIds.put(R.id.cl_vip, 10);
        sViewsWithIds.put(R.id.iv_vip_avatar, 11);
        sViewsWithIds.put(R.id.tv_vip_text, 12);
        sViewsWithIds.put(R.id.ll_open_vip, 13);
        sViewsWithIds.put(R.id.tv_open_vip, 14);
        sViewsWithIds.put(R.id.cl_set1, 15);
        sViewsWithIds.put(R.id.tv_shuiyin, 16);
        sViewsWithIds.put(R.id.switch_shuiyin, 17);
        sViewsWithIds.put(R.id.cl_set2, 18);
        sViewsWithIds.put(R.id.tv_zipai, 19);
        sViewsWithIds.put(R.id.tv_zipai2, 20);
        sViewsWithIds.put(R.id.switch_zipai, 21);
        sViewsWithIds.put(R.id.cl_set3, 22);
        sViewsWithIds.put(R.id.tv_save, 23);
        sViewsWithIds.put(R.id.tv_save2, 24);
        sViewsWithIds.put(R.id.switch_save, 25);
        sViewsWithIds.put(R.id.cl_set4, 26);
        sViewsWithIds.put(R.id.tv_synchronizesetting, 27);
        sViewsWithIds.put(R.id.switch_synchronizesetting, 28);
        sViewsWithIds.put(R.id.tv_quality, 29);
        sViewsWithIds.put(R.id.cl_quality_low, 30);
        sViewsWithIds.put(R.id.tv_quality_low, 31);
        sViewsWithIds.put(R.id.tv_quality_low_size, 32);
        sViewsWithIds.put(R.id.iv_quality_low, 33);
        sViewsWithIds.put(R.id.cl_quality_mid, 34);
        sViewsWithIds.put(R.id.tv_quality_mid, 35);
        sViewsWithIds.put(R.id.tv_quality_mid_size, 36);
        sViewsWithIds.put(R.id.iv_quality_mid, 37);
        sViewsWithIds.put(R.id.cl_quality_hig, 38);
        sViewsWithIds.put(R.id.tv_quality_hig, 39);
        sViewsWithIds.put(R.id.tv_quality_hig_size, 40);
        sViewsWithIds.put(R.id.iv_quality_hig, 41);
        sViewsWithIds.put(R.id.vip_gn, 42);
        sViewsWithIds.put(R.id.tv_vip_gn, 43);
        sViewsWithIds.put(R.id.cl_share, 44);
        sViewsWithIds.put(R.id.tv_share, 45);
        sViewsWithIds.put(R.id.iv_share, 46);
        sViewsWithIds.put(R.id.cl_useragreement, 47);
        sViewsWithIds.put(R.id.tv_useragreement, 48);
        sViewsWithIds.put(R.id.iv_useragreement, 49);
        sViewsWithIds.put(R.id.cl_privacypolicy, 50);
        sViewsWithIds.put(R.id.tv_privacypolicy, 51);
        sViewsWithIds.put(R.id.iv_privacypolicy, 52);
        sViewsWithIds.put(R.id.cl_aboutus, 53);
        sViewsWithIds.put(R.id.tv_aboutus, 54);
        sViewsWithIds.put(R.id.iv_aboutus, 55);
        sViewsWithIds.put(R.id.third_SDK, 56);
        sViewsWithIds.put(R.id.tv_third_SDK, 57);
        sViewsWithIds.put(R.id.iv_third_SDK, 58);
        sViewsWithIds.put(R.id.user_info, 59);
        sViewsWithIds.put(R.id.tv_user_info, 60);
        sViewsWithIds.put(R.id.iv_user_info, 61);
        sViewsWithIds.put(R.id.about_us, 62);
        sViewsWithIds.put(R.id.tv_about_us, 63);
        sViewsWithIds.put(R.id.iv_about_us, 64);
        sViewsWithIds.put(R.id.filing, 65);
        sViewsWithIds.put(R.id.tvFiling, 66);
        sViewsWithIds.put(R.id.ivFiling, 67);
        sViewsWithIds.put(R.id.systemPermission, 68);
        sViewsWithIds.put(R.id.tv_systemPermission, 69);
        sViewsWithIds.put(R.id.iv_systemPermission, 70);
        sViewsWithIds.put(R.id.cl_close_account, 71);
        sViewsWithIds.put(R.id.tv_close_account, 72);
        sViewsWithIds.put(R.id.iv_close_account, 73);
        sViewsWithIds.put(R.id.tv_unlogin, 74);
        // flBanner takes the highest slot, 75, which is why mapBindings is asked for 76 entries.
        sViewsWithIds.put(R.id.flBanner, 75);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * mapBindings walks root once and returns the filled array. Any slot whose id is not found
     * stays null and is passed on as null.
     */
    public ActivityCamerasettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private ActivityCamerasettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // aboutUs comes first and reads slot 62, which sViewsWithIds assigns to R.id.about_us;
        // flBanner is sixteenth and reads slot 75 from R.id.flBanner. The 0 local field count
        // matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Switch) bindings[25]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Switch) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.ImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 must hold a LinearLayoutCompat, or this cast throws ClassCastException.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to place this view at index 0, so the view's tag is
        // left empty.
        this.mboundView0.setTag(null);
        // Associates this binding with root, so library lookups that start from the root view can
        // find it.
        setRootTag(root);
        // By now the field initializer has run after super returned and set mDirtyFlags to all
        // ones. This call lowers it to 1 and schedules the single rebind, and executeBindings
        // later clears it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately. Plain
                // assignment drops any earlier value, so the all-ones initial value becomes 1.
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so a rebind that executes right away already sees the
        // pending bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, and false tells the library
        // that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all the work done here: there are no binding expressions, so
        // afterwards hasPendingBindings returns false and the views keep whatever values other
        // code has set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
