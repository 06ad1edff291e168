/*
 * Holds the image view and two text views of one item_listview row under a LinearLayout root.
 * inflate creates the row detached, adds it to parent on request, and calls bind. bind looks up
 * image_img, image_location and image_name, in that order, and builds the binding, or names the
 * first missing id through Assertions.fail. The fields are final references into a single tree, so
 * each inflated row needs its own binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class ItemListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImg;

  @NonNull
  public final TextView imageLocation;

  @NonNull
  public final TextView imageName;

  private ItemListviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageImg,
      @NonNull TextView imageLocation, @NonNull TextView imageName) {
    this.rootView = rootView;
    this.imageImg = imageImg;
    this.imageLocation = imageLocation;
    this.imageName = imageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the row get layout params from parent. Adding it by hand
    // afterwards keeps the row root as the view bind receives.
    View root = inflater.inflate(R.layout.item_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which name is reported when several ids are absent; image_img is
      // checked first.
      id = R.id.image_img;
      ImageView imageImg = ViewBindings.findChildViewById(rootView, id);
      if (imageImg == null) {
        break missingId;
      }

      id = R.id.image_location;
      TextView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_name;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      // The cast requires item_listview's root element to be a LinearLayout.
      return new ItemListviewBinding((LinearLayout) rootView, imageImg, imageLocation, imageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
