/*
 * Binds the themecolor_layout1 layout, a LinearLayout root containing a RecyclerView with ID
 * colorrecyclerview, exposed as a final field. Unlike ThemecolorLayoutBinding, which accepts a
 * missing list, bind here requires colorrecyclerview and otherwise reports its resource name
 * through Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class ThemecolorLayout1Binding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only the view is held; nothing in this class sets an adapter or a layout manager on it.
   */
  public final RecyclerView colorrecyclerview;

  private ThemecolorLayout1Binding(LinearLayout rootView,
      RecyclerView colorrecyclerview) {
    this.rootView = rootView;
    this.colorrecyclerview = colorrecyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThemecolorLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThemecolorLayout1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themecolor_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemecolorLayout1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.colorrecyclerview;
      RecyclerView colorrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (colorrecyclerview == null) {
        break missingId;
      }

      return new ThemecolorLayout1Binding((LinearLayout) rootView, colorrecyclerview);
    }
    // Only one lookup exists, so id can only be R.id.colorrecyclerview when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
