/*
 * Maps layout resources to generated binding classes so the data binding runtime can build a
 * binding for an inflated view. A layout id is first translated to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that number. It then checks the root
 * view's tag against the expected "layout/<name>_0" string before constructing the binding.
 * getLayoutId does the reverse: it maps such a tag back to the layout id through
 * InnerLayoutIdLookup. convertBrIdToString names binding variables through InnerBrLookup, and
 * collectDependencies lists mappers from other modules for layouts not handled here.
 */
package com.obdefen.engineeringcamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdefen.engineeringcamera.databinding.ActivityCameraBindingImpl;
import com.obdefen.engineeringcamera.databinding.ActivityCamerasettingBindingImpl;
import com.obdefen.engineeringcamera.databinding.ActivityGuidePageBindingImpl;
import com.obdefen.engineeringcamera.databinding.ActivityHuaweiVipBindingImpl;
import com.obdefen.engineeringcamera.databinding.ActivityMapBindingImpl;
import com.obdefen.engineeringcamera.databinding.ActivityPictureEditer1BindingImpl;
import com.obdefen.engineeringcamera.databinding.ActivityWelcomeBindingImpl;
import com.obdefen.engineeringcamera.databinding.AdapterLocationBindingImpl;
import com.obdefen.engineeringcamera.databinding.CycBindingImpl;
import com.obdefen.engineeringcamera.databinding.ItemVipBindingImpl;
import com.obdefen.engineeringcamera.databinding.WebloadLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Assertions;
import unnamed.RuntimeHelper;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 11 and must stay above zero, because SparseIntArray.get returns 0
     * for an unknown key and getDataBinder treats 0 as "not ours".
     */
    private static final int LAYOUT_ACTIVITYCAMERA = 1;

    private static final int LAYOUT_ACTIVITYCAMERASETTING = 2;

    private static final int LAYOUT_ACTIVITYGUIDEPAGE = 3;

    private static final int LAYOUT_ACTIVITYHUAWEIVIP = 4;

    private static final int LAYOUT_ACTIVITYMAP = 5;

    private static final int LAYOUT_ACTIVITYPICTUREEDITER1 = 6;

    private static final int LAYOUT_ACTIVITYWELCOME = 7;

    private static final int LAYOUT_ADAPTERLOCATION = 8;

    private static final int LAYOUT_CYC = 9;

    private static final int LAYOUT_ITEMVIP = 10;

    private static final int LAYOUT_WEBLOADLAYOUT = 11;

    /**
     * Capacity 11 matches the eleven layouts registered below; adding a layout needs a constant,
     * an entry here, a switch case and an InnerLayoutIdLookup entry, all kept in step.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Each R.layout id becomes its local number, e.g. R.layout.cyc maps to LAYOUT_CYC (9).
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camerasetting, LAYOUT_ACTIVITYCAMERASETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huawei_vip, LAYOUT_ACTIVITYHUAWEIVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_editer1, LAYOUT_ACTIVITYPICTUREEDITER1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_location, LAYOUT_ADAPTERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cyc, LAYOUT_CYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webload_layout, LAYOUT_WEBLOADLAYOUT);
    }

    /**
     * Returns the mappers of dependent modules so the runtime can resolve layouts this mapper does
     * not know; the capacity of 5 equals the five entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.logic.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.ui.DataBinderMapperImpl());
        result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for layouts not registered here, for an untagged view and for a tag that does
     * not match the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layoutId yields 0, skips the whole block and falls through to the final
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tagged root is required because the tag decides which binding class is valid;
            // after Assertions.fail the method still returns null.
            if(tag == null) {
                Assertions.fail("view must have a tag");
                return null;
            }
            // Trace: layoutId R.layout.item_vip gives 10, the tag must equal "layout/item_vip_0",
            // and then an ItemVipBindingImpl is built over bindingComponent and view.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCAMERA: {
                    if("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(bindingComponent, view);
                    }
                    // A tag that does not match is reported together with the received value, and
                    // no binding is created.
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for activity_camera is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYCAMERASETTING: {
                    if("layout/activity_camerasetting_0".equals(tag)) {
                        return new ActivityCamerasettingBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for activity_camerasetting is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYGUIDEPAGE: {
                    if("layout/activity_guide_page_0".equals(tag)) {
                        return new ActivityGuidePageBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for activity_guide_page is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYHUAWEIVIP: {
                    if("layout/activity_huawei_vip_0".equals(tag)) {
                        return new ActivityHuaweiVipBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for activity_huawei_vip is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYMAP: {
                    if("layout/activity_map_0".equals(tag)) {
                        return new ActivityMapBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for activity_map is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYPICTUREEDITER1: {
                    if("layout/activity_picture_editer1_0".equals(tag)) {
                        return new ActivityPictureEditer1BindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for activity_picture_editer1 is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYWELCOME: {
                    if("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for activity_welcome is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ADAPTERLOCATION: {
                    if("layout/adapter_location_0".equals(tag)) {
                        return new AdapterLocationBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for adapter_location is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_CYC: {
                    if("layout/cyc_0".equals(tag)) {
                        return new CycBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for cyc is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMVIP: {
                    if("layout/item_vip_0".equals(tag)) {
                        return new ItemVipBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for item_vip is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_WEBLOADLAYOUT: {
                    if("layout/webload_layout_0".equals(tag)) {
                        return new WebloadLayoutBindingImpl(bindingComponent, view);
                    }
                    RuntimeHelper.reportError(StringConcat.withPrefix(tag, "The tag for webload_layout is invalid. Received: "));
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout resource id; a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example "layout/cyc_0" returns R.layout.cyc; the map holds exactly the eleven tags
        // checked in getDataBinder.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles layouts bound from several root views. It returns null for a null or empty array,
     * and in every other case it returns null after the tag check on the first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                Assertions.fail("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Ids 0 to 2 resolve to names; SparseArray.get returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Static table from binding-variable ids to names. It is filled once on class load and never
     * instantiated, because the constructor is private.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 is the "_all" entry, distinct from the named variables account and
            // registerMode.
            sKeys.put(0, "_all");
            sKeys.put(1, "account");
            sKeys.put(2, "registerMode");
        }

        private InnerBrLookup() {}
    }

    /**
     * String-keyed table used only by getLayoutId. Its keys must match the literals compared in
     * getDataBinder, or the two lookups disagree.
     */
    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/activity_camera_0", com.obdefen.engineeringcamera.R.layout.activity_camera);
            sKeys.put("layout/activity_camerasetting_0", com.obdefen.engineeringcamera.R.layout.activity_camerasetting);
            sKeys.put("layout/activity_guide_page_0", com.obdefen.engineeringcamera.R.layout.activity_guide_page);
            sKeys.put("layout/activity_huawei_vip_0", com.obdefen.engineeringcamera.R.layout.activity_huawei_vip);
            sKeys.put("layout/activity_map_0", com.obdefen.engineeringcamera.R.layout.activity_map);
            sKeys.put("layout/activity_picture_editer1_0", com.obdefen.engineeringcamera.R.layout.activity_picture_editer1);
            sKeys.put("layout/activity_welcome_0", com.obdefen.engineeringcamera.R.layout.activity_welcome);
            sKeys.put("layout/adapter_location_0", com.obdefen.engineeringcamera.R.layout.adapter_location);
            sKeys.put("layout/cyc_0", com.obdefen.engineeringcamera.R.layout.cyc);
            sKeys.put("layout/item_vip_0", com.obdefen.engineeringcamera.R.layout.item_vip);
            sKeys.put("layout/webload_layout_0", com.obdefen.engineeringcamera.R.layout.webload_layout);
        }

        private InnerLayoutIdLookup() {}
    }
}
