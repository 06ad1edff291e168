/*
 * Maps the nine data-binding layouts of this module to their generated binding classes for the
 * data binding runtime. A layout resource ID is first translated to a local constant from 1 to 9
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared with the expected
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId runs the other
 * way, from tag string to resource ID, and convertBrIdToString turns bindable property IDs into
 * names. collectDependencies returns the mappers of other modules, and all the tables are static
 * and filled once in static initializers.
 */
package com.ralbenex.accountservices.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.databinding.BgasActivityFirstLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentBindPhoneBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstForgetPdBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristPasswordLoginBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristVerificationBindingImpl;
import com.ralbenex.accountservices.ui.databinding.BgasFragmentUpdatePhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Assertions;
import unnamed.RuntimeHelper;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder relies on 0 meaning the layout is not one of these nine.
   */
  private static final int LAYOUT_BGASACTIVITYFIRSTLOGIN = 1;

  private static final int LAYOUT_BGASACTIVITYLOGIN = 2;

  private static final int LAYOUT_BGASACTIVITYSETTING = 3;

  private static final int LAYOUT_BGASFRAGMENTBINDPHONE = 4;

  private static final int LAYOUT_BGASFRAGMENTFIRSTFORGETPD = 5;

  private static final int LAYOUT_BGASFRAGMENTFIRSTLOGIN = 6;

  private static final int LAYOUT_BGASFRAGMENTFRISTPASSWORDLOGIN = 7;

  private static final int LAYOUT_BGASFRAGMENTFRISTVERIFICATION = 8;

  private static final int LAYOUT_BGASFRAGMENTUPDATEPHONE = 9;

  /**
   * Keyed by R.layout ID and valued by the local constants; sized for its nine entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_first_login, LAYOUT_BGASACTIVITYFIRSTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_login, LAYOUT_BGASACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_activity_setting, LAYOUT_BGASACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_bind_phone, LAYOUT_BGASFRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_first_forget_pd, LAYOUT_BGASFRAGMENTFIRSTFORGETPD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_first_login, LAYOUT_BGASFRAGMENTFIRSTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_frist_password_login, LAYOUT_BGASFRAGMENTFRISTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_frist_verification, LAYOUT_BGASFRAGMENTFRISTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_fragment_update_phone, LAYOUT_BGASFRAGMENTUPDATEPHONE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four mappers added below, and the list keeps them in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralbenex.accountservices.DataBinderMapperImpl());
    result.add(new com.ralbenex.accountservices.logic.DataBinderMapperImpl());
    result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout ID from another module maps to 0, skips every check and falls through
    // to return null, signalling that this mapper has no binding for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here needs the tag on its root view; a missing tag is reported
      // through Assertions.throwRuntime with a fixed message instead of guessing a binding.
      if(tag == null) {
        Assertions.throwRuntime("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_BGASACTIVITYFIRSTLOGIN: {
            // The tag must match exactly, including the _0 suffix that InnerLayoutIdLookup also
            // uses. Any other tag produces an error message that combines the fixed text with the
            // received tag and is passed to RuntimeHelper.throwIllegalArgument. Each of the cases
            // below follows the same pattern, one per layout.
            if ("layout/bgas_activity_first_login_0".equals(tag)) {
              return new BgasActivityFirstLoginBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_activity_first_login is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASACTIVITYLOGIN: {
            if ("layout/bgas_activity_login_0".equals(tag)) {
              return new BgasActivityLoginBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_activity_login is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASACTIVITYSETTING: {
            if ("layout/bgas_activity_setting_0".equals(tag)) {
              return new BgasActivitySettingBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_activity_setting is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASFRAGMENTBINDPHONE: {
            if ("layout/bgas_fragment_bind_phone_0".equals(tag)) {
              return new BgasFragmentBindPhoneBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_fragment_bind_phone is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASFRAGMENTFIRSTFORGETPD: {
            if ("layout/bgas_fragment_first_forget_pd_0".equals(tag)) {
              return new BgasFragmentFirstForgetPdBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_fragment_first_forget_pd is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASFRAGMENTFIRSTLOGIN: {
            if ("layout/bgas_fragment_first_login_0".equals(tag)) {
              return new BgasFragmentFirstLoginBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_fragment_first_login is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASFRAGMENTFRISTPASSWORDLOGIN: {
            if ("layout/bgas_fragment_frist_password_login_0".equals(tag)) {
              return new BgasFragmentFristPasswordLoginBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_fragment_frist_password_login is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASFRAGMENTFRISTVERIFICATION: {
            if ("layout/bgas_fragment_frist_verification_0".equals(tag)) {
              return new BgasFragmentFristVerificationBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_fragment_frist_verification is invalid. Received: "));
            return null;
          }
          case  LAYOUT_BGASFRAGMENTUPDATEPHONE: {
            if ("layout/bgas_fragment_update_phone_0".equals(tag)) {
              return new BgasFragmentUpdatePhoneBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.concat(tag, "The tag for bgas_fragment_update_phone is invalid. Received: "));
            return null;
          }
        }
      }
    }
    // Reached for layout IDs that are missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which callers read as no matching layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/bgas_activity_setting_0" yields R.layout.bgas_activity_setting; the
    // keys are the same strings that getDataBinder checks.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the BR ID in InnerBrLookup: 1 gives "account", 2 gives "registerMode", and any ID
    // outside 0 to 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no root view to inspect, so the method returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Repeats the single-view lookup and tag check on the first view but builds no binding, so
    // every layout ends at return null here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        Assertions.throwRuntime("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps BR IDs to property names for convertBrIdToString. Index 0, "_all", is the data binding
   * name for every property at once, and the array is sized for its three entries.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "registerMode");
    }

    private InnerBrLookup() {}
  }

  /**
   * Works as the inverse of the tag check, mapping each tag string to its R.layout ID for
   * getLayoutId. A new layout needs an entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a local
   * constant and a switch case, with the same tag string used in each place.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/bgas_activity_first_login_0", R.layout.bgas_activity_first_login);
      sKeys.put("layout/bgas_activity_login_0", R.layout.bgas_activity_login);
      sKeys.put("layout/bgas_activity_setting_0", R.layout.bgas_activity_setting);
      sKeys.put("layout/bgas_fragment_bind_phone_0", R.layout.bgas_fragment_bind_phone);
      sKeys.put("layout/bgas_fragment_first_forget_pd_0", R.layout.bgas_fragment_first_forget_pd);
      sKeys.put("layout/bgas_fragment_first_login_0", R.layout.bgas_fragment_first_login);
      sKeys.put("layout/bgas_fragment_frist_password_login_0", R.layout.bgas_fragment_frist_password_login);
      sKeys.put("layout/bgas_fragment_frist_verification_0", R.layout.bgas_fragment_frist_verification);
      sKeys.put("layout/bgas_fragment_update_phone_0", R.layout.bgas_fragment_update_phone);
    }

    private InnerLayoutIdLookup() {}
  }
}
