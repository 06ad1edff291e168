/*
 * Binds the popuwindow layout, a LinearLayout holding two TextViews, into an object that exposes
 * them as final fields. inflate builds the tree and passes it to bind, which looks up
 * tv_pick_phone and then tv_pick_zone and constructs the binding only if both exist; otherwise the
 * first absent ID is named in the failure message.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class PopuwindowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvPickPhone;

  public final TextView tvPickZone;

  private PopuwindowBinding(LinearLayout rootView, TextView tvPickPhone,
      TextView tvPickZone) {
    this.rootView = rootView;
    this.tvPickPhone = tvPickPhone;
    this.tvPickZone = tvPickZone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopuwindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters, and attaching happens only through addView, so the
   * view is added once; with attachToParent true, parent must be non-null.
   */
  public static PopuwindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popuwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopuwindowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pick_phone;
      TextView tvPickPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPickPhone == null) {
        break missingId;
      }

      id = R.id.tv_pick_zone;
      TextView tvPickZone = ViewBindings.findChildViewById(rootView, id);
      if (tvPickZone == null) {
        break missingId;
      }

      // This line is reached only when both lookups returned non-null; the cast requires the root
      // of popuwindow to be a LinearLayout.
      return new PopuwindowBinding((LinearLayout) rootView, tvPickPhone, tvPickZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
