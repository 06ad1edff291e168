/*
 * Inflates or wraps R.layout.permissions_layout_gps and exposes its LinearLayout root with one
 * TextView and two Buttons. It mirrors PermissionsLayoutBinding and shares the per_text id, but
 * its buttons use permissions_close_gps and permissions_sure_gps, so the two bindings are not
 * interchangeable. bind checks the three ids in order and builds the binding only when all
 * resolve. Otherwise the first missing id's name goes to Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class PermissionsLayoutGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView perText;

  @NonNull
  public final Button permissionsCloseGps;

  @NonNull
  public final Button permissionsSureGps;

  private PermissionsLayoutGpsBinding(@NonNull LinearLayout rootView, @NonNull TextView perText,
      @NonNull Button permissionsCloseGps, @NonNull Button permissionsSureGps) {
    this.rootView = rootView;
    this.perText = perText;
    this.permissionsCloseGps = permissionsCloseGps;
    this.permissionsSureGps = permissionsSureGps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsLayoutGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsLayoutGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the root rather than the parent. The
    // manual addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.permissions_layout_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsLayoutGpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.per_text;
      TextView perText = ViewBindings.findChildViewById(rootView, id);
      if (perText == null) {
        break missingId;
      }

      id = R.id.permissions_close_gps;
      Button permissionsCloseGps = ViewBindings.findChildViewById(rootView, id);
      if (permissionsCloseGps == null) {
        break missingId;
      }

      id = R.id.permissions_sure_gps;
      Button permissionsSureGps = ViewBindings.findChildViewById(rootView, id);
      if (permissionsSureGps == null) {
        break missingId;
      }

      // Casting to LinearLayout means a view with another root type throws ClassCastException here
      // even when all three children were found.
      return new PermissionsLayoutGpsBinding((LinearLayout) rootView, perText, permissionsCloseGps,
          permissionsSureGps);
    }
    Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
