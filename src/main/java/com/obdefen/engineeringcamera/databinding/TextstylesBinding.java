/*
 * Binds the textstyles layout, a LinearLayout root holding one TextView with ID text1, exposed as
 * a final field. Apart from the layout it inflates, it takes the same steps as SizestylesBinding:
 * inflate, optionally attach, then bind with a required lookup of text1.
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

public final class TextstylesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text1;

  private TextstylesBinding(LinearLayout rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextstylesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters for that container; the
   * view is attached only by addView, and only when attachToParent is true, which then needs a
   * non-null parent.
   */
  public static TextstylesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textstyles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextstylesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires textstyles to have a LinearLayout root, or ClassCastException is thrown
      // here.
      return new TextstylesBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
