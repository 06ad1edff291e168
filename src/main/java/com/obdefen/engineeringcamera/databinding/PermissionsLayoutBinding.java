/*
 * Inflates or wraps R.layout.permissions_layout, a LinearLayout holding one TextView and two
 * Buttons, and exposes them as fields. Both inflate overloads finish in bind, which looks up the
 * three ids in order. The binding is constructed only when all three are found; otherwise the
 * resource name of the first missing id goes to Assertions.fail.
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

public final class PermissionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView perText;

  @NonNull
  public final Button permissionsClose;

  @NonNull
  public final Button permissionsSure;

  private PermissionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView perText,
      @NonNull Button permissionsClose, @NonNull Button permissionsSure) {
    this.rootView = rootView;
    this.perText = perText;
    this.permissionsClose = permissionsClose;
    this.permissionsSure = permissionsSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the LinearLayout root that bind casts.
    // addView does the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permissions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // PermissionsLayoutGpsBinding looks up the same R.id.per_text constant. Ids are app-wide, so
      // both layouts share this value.
      id = R.id.per_text;
      TextView perText = ViewBindings.findChildViewById(rootView, id);
      if (perText == null) {
        break missingId;
      }

      id = R.id.permissions_close;
      Button permissionsClose = ViewBindings.findChildViewById(rootView, id);
      if (permissionsClose == null) {
        break missingId;
      }

      id = R.id.permissions_sure;
      Button permissionsSure = ViewBindings.findChildViewById(rootView, id);
      if (permissionsSure == null) {
        break missingId;
      }

      return new PermissionsLayoutBinding((LinearLayout) rootView, perText, permissionsClose,
          permissionsSure);
    }
    // id holds whichever lookup failed. For example, it is R.id.permissions_close if per_text was
    // found but that button was not.
    Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
