/*
 * Binds the fragment_blank layout, whose FrameLayout root holds a ConstraintLayout and two
 * ImageViews, to typed fields. inflate loads the layout, attaches it to the parent only when
 * asked, and passes the root to bind. bind constructs the binding only after all three ids
 * resolve.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  private FragmentBlankBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull ImageView image, @NonNull ImageView image1) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.image = image;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent relies on addView below and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Checks run constraint1, image, image1 in turn, and id keeps the one being checked, so if
    // image is absent the message names image even when image1 is absent too.
    int id;
    missingId: {
      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBlankBinding((FrameLayout) rootView, constraint1, image, image1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
