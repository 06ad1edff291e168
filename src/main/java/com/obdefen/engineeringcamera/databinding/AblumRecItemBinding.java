/*
 * Wraps the album item layout for typed view access. inflate builds the view tree unattached and,
 * if asked, adds it to the parent itself. It then hands the root to bind, which looks up the two
 * required children by id and stores them with the root in final fields. When a child is missing,
 * bind reports that id's resource name through Assertions.fail. The root also serves as itemAblum,
 * so these two fields always refer to the same view.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

/**
 * A view Bindings class for items in the {@code ablum_rec_item.xml} layout file.
 * This provides direct, type-safe access to views.
 * The views are accessed based on their IDs.
 */
public final class AblumRecItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View albumCheck;

  @NonNull
  public final ImageView albumImg;

  @NonNull
  public final RelativeLayout itemAblum;

  private AblumRecItemBinding(@NonNull RelativeLayout rootView, @NonNull View albumCheck,
      @NonNull ImageView albumImg, @NonNull RelativeLayout itemAblum) {
    this.rootView = rootView;
    this.albumCheck = albumCheck;
    this.albumImg = albumImg;
    this.itemAblum = itemAblum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AblumRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AblumRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and the
    // manual addView covers attaching. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ablum_rec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AblumRecItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and id always holds the last id tried. If only album_img
    // is absent, album_check is found, id becomes R.id.album_img, and the break reports that name.
    missingId: {
      id = R.id.album_check;
      View albumCheck = ViewBindings.findChildViewById(rootView, id);
      if (albumCheck == null) {
        break missingId;
      }

      id = R.id.album_img;
      ImageView albumImg = ViewBindings.findChildViewById(rootView, id);
      if (albumImg == null) {
        break missingId;
      }

      // No lookup happens here because the item container is the root itself. If the root is not a
      // RelativeLayout, this cast and the one below throw ClassCastException.
      RelativeLayout itemAblum = (RelativeLayout) rootView;

      return new AblumRecItemBinding((RelativeLayout) rootView, albumCheck, albumImg, itemAblum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Assertions.fail returns instead of throwing; the caller then gets null in
    // spite of the NonNull annotation.
    return null;
  }
}
