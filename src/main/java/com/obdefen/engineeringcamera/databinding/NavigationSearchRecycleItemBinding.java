/*
 * Inflates or wraps R.layout.navigation_search_recycle_item and exposes its LinearLayout root with
 * a ConstraintLayout, two ImageViews and three TextViews as public final fields. Instances come
 * only from bind, reached directly or through either inflate overload, because the constructor is
 * private. bind looks up the six ids in a fixed order and builds the binding only when none is
 * null. Otherwise it passes the resource name of the first missing id to Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class NavigationSearchRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutPoiDistance;

  @NonNull
  public final ImageView searchItemGoImg;

  @NonNull
  public final ImageView searchItemLocationImg;

  @NonNull
  public final TextView searchItemPoiAddressTv;

  @NonNull
  public final TextView searchItemPoiDistanceTv;

  @NonNull
  public final TextView searchItemPoiNameTv;

  private NavigationSearchRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutPoiDistance, @NonNull ImageView searchItemGoImg,
      @NonNull ImageView searchItemLocationImg, @NonNull TextView searchItemPoiAddressTv,
      @NonNull TextView searchItemPoiDistanceTv, @NonNull TextView searchItemPoiNameTv) {
    this.rootView = rootView;
    this.constraintLayoutPoiDistance = constraintLayoutPoiDistance;
    this.searchItemGoImg = searchItemGoImg;
    this.searchItemLocationImg = searchItemLocationImg;
    this.searchItemPoiAddressTv = searchItemPoiAddressTv;
    this.searchItemPoiDistanceTv = searchItemPoiDistanceTv;
    this.searchItemPoiNameTv = searchItemPoiNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSearchRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSearchRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root takes layout params from it while attachToRoot stays false,
    // so the inflater returns the item root itself. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.navigation_search_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSearchRecycleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups are by id alone, so bind checks that each view exists under the root but not where
      // in the tree it sits.
      id = R.id.constraintLayoutPoiDistance;
      ConstraintLayout constraintLayoutPoiDistance = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPoiDistance == null) {
        break missingId;
      }

      id = R.id.searchItemGoImg;
      ImageView searchItemGoImg = ViewBindings.findChildViewById(rootView, id);
      if (searchItemGoImg == null) {
        break missingId;
      }

      id = R.id.searchItemLocationImg;
      ImageView searchItemLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (searchItemLocationImg == null) {
        break missingId;
      }

      id = R.id.searchItemPoiAddressTv;
      TextView searchItemPoiAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (searchItemPoiAddressTv == null) {
        break missingId;
      }

      id = R.id.searchItemPoiDistanceTv;
      TextView searchItemPoiDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (searchItemPoiDistanceTv == null) {
        break missingId;
      }

      id = R.id.searchItemPoiNameTv;
      TextView searchItemPoiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (searchItemPoiNameTv == null) {
        break missingId;
      }

      return new NavigationSearchRecycleItemBinding((LinearLayout) rootView,
          constraintLayoutPoiDistance, searchItemGoImg, searchItemLocationImg,
          searchItemPoiAddressTv, searchItemPoiDistanceTv, searchItemPoiNameTv);
    }
    // Reached only through a break, with id set to the first null lookup. For example, if all but
    // searchItemPoiNameTv resolve, the name of that id is reported and the constructor is never
    // called.
    Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
