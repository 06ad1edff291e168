/*
 * Lets the data-binding runtime turn a view of this module into its binding class. getDataBinder
 * checks the layout id and then the root view's tag before it builds BgasDialogLoadBindingImpl.
 * getLayoutId maps that tag back to the id. collectDependencies adds the base adapters' mapper so
 * that lookups for other layouts can fall through to it.
 */
package com.ralbenex.commonbase;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.commonbase.databinding.BgasDialogLoadBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the commonbase module (normally generated): its one data-bound layout is
 * bgas_dialog_load, whose root carries the tag "layout/bgas_dialog_load_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.bgas_dialog_load) {
            final Object tag = view.getTag();
            if ("layout/bgas_dialog_load_0".equals(tag)) {
                return new BgasDialogLoadBindingImpl(bindingComponent, view);
            }
            // A matching id with a different tag means the view did not come from this layout's
            // data-binding version, so the call fails instead of binding the wrong views.
            throw new IllegalArgumentException("The tag for bgas_dialog_load is invalid. Received: " + tag);
        }
        // Returning null lets the runtime try the other mappers for layouts this module does not
        // own.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/bgas_dialog_load_0".equals(tag) ? R.layout.bgas_dialog_load : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Only the "_all" id sits at 0, because the module declares no binding variables.
            sKeys.put(0, "_all");
        }
    }
}
