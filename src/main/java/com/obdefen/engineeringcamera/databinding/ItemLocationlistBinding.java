/*
 * Binds the item_locationlist layout: a LinearLayout root, exposed as both the root and
 * llLocation, and one TextView tvLocation. inflate builds the row detached, adds it to parent when
 * asked, then hands the root to bind. bind checks only tv_location and reports its resource name
 * through Assertions.fail if it is absent.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class ItemLocationlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting in bind.
   */
  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvLocation;

  private ItemLocationlistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocation, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_locationlist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly, so tv_location is the only id that can be missing and the only
      // name the error path can report.
      LinearLayout llLocation = (LinearLayout) rootView;

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Both the root argument and llLocation are the same LinearLayout instance.
      return new ItemLocationlistBinding((LinearLayout) rootView, llLocation, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
