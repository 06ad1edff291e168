/*
 * Binds the sizestyles layout, a LinearLayout root with a single TextView whose ID is text1, and
 * exposes that TextView as a final field. inflate creates the tree, adds it to the given parent if
 * asked, and hands it to bind, which builds the binding only if text1 is found below the root.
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

public final class SizestylesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text1;

  private SizestylesBinding(LinearLayout rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SizestylesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SizestylesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sizestyles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SizestylesBinding bind(View rootView) {
    int id;
    missingId: {
      // R.id.text1 comes from this app's R class, not android.R.id.text1, so the layout must use
      // the app's own text1 ID for this lookup to match.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new SizestylesBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
