/*
 * Wraps the views of the photobottomtoolbar layout in one object: public final fields give typed
 * access to ten descendant views, and getRoot returns the RelativeLayout at the top. Control runs
 * from inflate(inflater) to inflate(inflater, parent, attach) to bind, or goes straight to bind
 * when a view tree already exists. bind looks up each child by resource ID in field order and
 * builds the object only when every lookup succeeds. The private constructor sets the fields once,
 * so a binding stays tied to the tree it was made from.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class PhotobottomtoolbarBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout whose root is another type throws
   * ClassCastException there.
   */
  private final RelativeLayout rootView;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final ConstraintLayout ivBackgroundPicture;

  public final ImageView ivBackgroundShuiyin;

  public final ImageView ivPhotopicture;

  public final ConstraintLayout ivPhotoshuiyin;

  public final ImageView ivTakephoto;

  public final LinearLayout myWater;

  public final TextView tvPhotopicture;

  public final TextView tvPhotoshuiyin;

  private PhotobottomtoolbarBinding(RelativeLayout rootView, Guideline guideline4,
      Guideline guideline5, ConstraintLayout ivBackgroundPicture,
      ImageView ivBackgroundShuiyin, ImageView ivPhotopicture,
      ConstraintLayout ivPhotoshuiyin, ImageView ivTakephoto,
      LinearLayout myWater, TextView tvPhotopicture,
      TextView tvPhotoshuiyin) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivBackgroundPicture = ivBackgroundPicture;
    this.ivBackgroundShuiyin = ivBackgroundShuiyin;
    this.ivPhotopicture = ivPhotopicture;
    this.ivPhotoshuiyin = ivPhotoshuiyin;
    this.ivTakephoto = ivTakephoto;
    this.myWater = myWater;
    this.tvPhotopicture = tvPhotopicture;
    this.tvPhotoshuiyin = tvPhotoshuiyin;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  public static PhotobottomtoolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotobottomtoolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it; attaching
    // happens in the addView below, so the view is added once. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.photobottomtoolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotobottomtoolbarBinding bind(View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing view; if
    // both guideline5 and my_Water are absent, only guideline5 is reported.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_background_picture;
      ConstraintLayout ivBackgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPicture == null) {
        break missingId;
      }

      id = R.id.iv_background_shuiyin;
      ImageView ivBackgroundShuiyin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundShuiyin == null) {
        break missingId;
      }

      id = R.id.iv_photopicture;
      ImageView ivPhotopicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotopicture == null) {
        break missingId;
      }

      id = R.id.iv_photoshuiyin;
      ConstraintLayout ivPhotoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoshuiyin == null) {
        break missingId;
      }

      id = R.id.iv_takephoto;
      ImageView ivTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakephoto == null) {
        break missingId;
      }

      id = R.id.my_Water;
      LinearLayout myWater = ViewBindings.findChildViewById(rootView, id);
      if (myWater == null) {
        break missingId;
      }

      id = R.id.tv_photopicture;
      TextView tvPhotopicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotopicture == null) {
        break missingId;
      }

      id = R.id.tv_photoshuiyin;
      TextView tvPhotoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoshuiyin == null) {
        break missingId;
      }

      return new PhotobottomtoolbarBinding((RelativeLayout) rootView, guideline4, guideline5,
          ivBackgroundPicture, ivBackgroundShuiyin, ivPhotopicture, ivPhotoshuiyin, ivTakephoto,
          myWater, tvPhotopicture, tvPhotoshuiyin);
    }
    // getResourceName gives the full name, so a missing guideline5 produces a message ending in
    // com.obdefen.engineeringcamera:id/guideline5; null is returned if Assertions.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
