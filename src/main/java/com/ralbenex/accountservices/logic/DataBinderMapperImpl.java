/*
 * Data binding mapper for a module with one data-bound layout, bgas_sub_description_google.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a local index. The single-view
 * getDataBinder then checks the root view's tag and builds BgasSubDescriptionGoogleBindingImpl
 * only when the tag equals the expected string. getLayoutId works the other way, from that tag
 * string back to the resource id. collectDependencies lists the mappers of the base adapters,
 * account services and commonbase modules, so the framework can consult them as well.
 */
package com.ralbenex.accountservices.logic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Assertions;
import unnamed.RuntimeHelper;
import unnamed.StringConcat;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for unknown layouts, so 0 stands
   * for "not in this module".
   */
  private static final int LAYOUT_BGASSUBDESCRIPTIONGOOGLE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_sub_description_google, LAYOUT_BGASSUBDESCRIPTIONGOOGLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralbenex.accountservices.DataBinderMapperImpl());
    result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Passing R.layout.bgas_sub_description_google gives 1 and enters the switch; any other layout
    // id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        Assertions.fail("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_BGASSUBDESCRIPTIONGOOGLE: {
            // Only this exact tag is accepted. Any other tag is passed to
            // RuntimeHelper.throwIllegalArgument, with the received tag appended to the message.
            if ("layout/bgas_sub_description_google_0".equals(tag)) {
              return new BgasSubDescriptionGoogleBindingImpl(component, view);
            }
            RuntimeHelper.throwIllegalArgument(StringConcat.prefixed(tag, "The tag for bgas_sub_description_google is invalid. Received: "));
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for the known layout, this path only checks the first view's tag and then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        Assertions.fail("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is an exact string match. "layout/bgas_sub_description_google_0" yields
    // R.layout.bgas_sub_description_google, and any other tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/bgas_sub_description_google_0", R.layout.bgas_sub_description_google);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
