/*
 * Binds the watermark template layout to typed references to a LinearLayout and a custom
 * MyRecyclerView beneath a ConstraintLayout root. The inflate methods inflate the layout without
 * attaching it, add it to the parent only on request, then call bind. bind resolves the
 * LinearLayout first and then the list, and builds a binding only if both lookups succeed. If a
 * lookup fails, bind names the failed id through its resource name.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.MyRecyclerView;

import unnamed.Assertions;

public final class WatermarktemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout nothing;

  @NonNull
  public final MyRecyclerView rvWatermarktemplate;

  /**
   * Private so that bind, which has already checked both lookups, is the only path to an instance.
   */
  private WatermarktemplateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout nothing, @NonNull MyRecyclerView rvWatermarktemplate) {
    this.rootView = rootView;
    this.nothing = nothing;
    this.rvWatermarktemplate = rvWatermarktemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarktemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarktemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means bind always sees the
    // layout root, never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.watermarktemplate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarktemplateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups go in a fixed order: nothing, then rv_watermarktemplate. If both are absent, id
    // still holds R.id.nothing when the block is left, so only that name is reported.
    missingId: {
      id = R.id.nothing;
      LinearLayout nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      id = R.id.rv_watermarktemplate;
      MyRecyclerView rvWatermarktemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvWatermarktemplate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails after both lookups succeed.
      return new WatermarktemplateLayoutBinding((ConstraintLayout) rootView, nothing,
          rvWatermarktemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
