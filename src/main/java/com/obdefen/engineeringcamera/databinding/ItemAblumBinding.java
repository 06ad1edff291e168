/*
 * Binds the item_ablum layout: a ConstraintLayout root, exposed both through getRoot and the
 * itemAblum field, plus one PhotoView child. inflate builds the tree detached, optionally adds it
 * to the parent, and passes the root to bind. bind looks up item_ablum_img and, if it is missing,
 * reports it by resource name through Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.PhotoView;

import unnamed.Assertions;

public final class ItemAblumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout itemAblum;

  @NonNull
  public final PhotoView itemAblumImg;

  private ItemAblumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAblum, @NonNull PhotoView itemAblumImg) {
    this.rootView = rootView;
    this.itemAblum = itemAblum;
    this.itemAblumImg = itemAblumImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAblumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAblumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ablum, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAblumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so no lookup is needed and this step cannot reach the error
      // path. id is assigned only for the image lookup.
      ConstraintLayout itemAblum = (ConstraintLayout) rootView;

      id = R.id.item_ablum_img;
      // PhotoView is the app's own view class. A view of another type with this id would fail the
      // cast at this assignment, not the null check.
      PhotoView itemAblumImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAblumImg == null) {
        break missingId;
      }

      return new ItemAblumBinding((ConstraintLayout) rootView, itemAblum, itemAblumImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
