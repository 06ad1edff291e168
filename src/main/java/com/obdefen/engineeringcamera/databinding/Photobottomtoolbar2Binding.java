/*
 * Inflates or wraps R.layout.photobottomtoolbar2 and exposes its ConstraintLayout root together
 * with seven typed children: two ConstraintLayouts, three ImageViews and two TextViews. Both
 * inflate overloads end in bind, which resolves the ids in a fixed order. bind constructs the
 * binding only when every id is found, so the public fields of a constructed binding are set once
 * and are never null. On the first miss, bind stops and passes that id's resource name to
 * Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class Photobottomtoolbar2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the iv prefix, this field is a ConstraintLayout, as is ivPhotoshuiyin2; code that
   * treats either as an ImageView will not compile.
   */
  @NonNull
  public final ConstraintLayout ivBackgroundPicture;

  @NonNull
  public final ImageView ivBackgroundShuiyin2;

  @NonNull
  public final ImageView ivPhotopicture;

  @NonNull
  public final ConstraintLayout ivPhotoshuiyin2;

  @NonNull
  public final ImageView ivTakephoto2;

  @NonNull
  public final TextView tvPhotopicture;

  @NonNull
  public final TextView tvPhotoshuiyin2;

  private Photobottomtoolbar2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ivBackgroundPicture, @NonNull ImageView ivBackgroundShuiyin2,
      @NonNull ImageView ivPhotopicture, @NonNull ConstraintLayout ivPhotoshuiyin2,
      @NonNull ImageView ivTakephoto2, @NonNull TextView tvPhotopicture,
      @NonNull TextView tvPhotoshuiyin2) {
    this.rootView = rootView;
    this.ivBackgroundPicture = ivBackgroundPicture;
    this.ivBackgroundShuiyin2 = ivBackgroundShuiyin2;
    this.ivPhotopicture = ivPhotopicture;
    this.ivPhotoshuiyin2 = ivPhotoshuiyin2;
    this.ivTakephoto2 = ivTakephoto2;
    this.tvPhotopicture = tvPhotopicture;
    this.tvPhotoshuiyin2 = tvPhotoshuiyin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Photobottomtoolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Photobottomtoolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater hands back the toolbar root itself. When
    // attachToParent is true, addView below attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.photobottomtoolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Photobottomtoolbar2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_background_picture;
      // The generic lookup casts to the declared type. If this id belonged to an ImageView in the
      // XML, the assignment would throw ClassCastException instead of breaking out.
      ConstraintLayout ivBackgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPicture == null) {
        break missingId;
      }

      id = R.id.iv_background_shuiyin2;
      ImageView ivBackgroundShuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundShuiyin2 == null) {
        break missingId;
      }

      id = R.id.iv_photopicture;
      ImageView ivPhotopicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotopicture == null) {
        break missingId;
      }

      id = R.id.iv_photoshuiyin2;
      ConstraintLayout ivPhotoshuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoshuiyin2 == null) {
        break missingId;
      }

      id = R.id.iv_takephoto2;
      ImageView ivTakephoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTakephoto2 == null) {
        break missingId;
      }

      id = R.id.tv_photopicture;
      TextView tvPhotopicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotopicture == null) {
        break missingId;
      }

      id = R.id.tv_photoshuiyin2;
      TextView tvPhotoshuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoshuiyin2 == null) {
        break missingId;
      }

      return new Photobottomtoolbar2Binding((ConstraintLayout) rootView, ivBackgroundPicture,
          ivBackgroundShuiyin2, ivPhotopicture, ivPhotoshuiyin2, ivTakephoto2, tvPhotopicture,
          tvPhotoshuiyin2);
    }
    // id names the lookup that failed. For example, if the first four resolve and iv_takephoto2
    // does not, its resource name is reported and the two TextView lookups are skipped.
    Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
