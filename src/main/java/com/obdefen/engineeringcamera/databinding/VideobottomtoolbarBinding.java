/*
 * Wraps the inflated video bottom toolbar layout and holds typed references to its ten child views
 * so callers need no per-view lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind on a view tree they already have. bind
 * looks up each child id in a fixed order, builds the object only if every lookup succeeds, and
 * otherwise reports the first id it could not find. The references are final, so one binding
 * always points at the same views and does not follow later changes to the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * all ten lookups.
 */
public final class VideobottomtoolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ConstraintLayout ivVideobackgroundpicture;

  @NonNull
  public final ImageView ivVideobackgroundshuiyin;

  @NonNull
  public final ImageView ivVideopicture;

  @NonNull
  public final ConstraintLayout ivVideoshuiyin;

  @NonNull
  public final LinearLayout myWater;

  @NonNull
  public final TextView tvPhotopicture;

  @NonNull
  public final TextView tvVideoshuiyin;

  /**
   * Stores the views exactly as bind resolved them, with no checks of its own; bind has already
   * rejected any null lookup.
   */
  private VideobottomtoolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView ivRecord,
      @NonNull ConstraintLayout ivVideobackgroundpicture,
      @NonNull ImageView ivVideobackgroundshuiyin, @NonNull ImageView ivVideopicture,
      @NonNull ConstraintLayout ivVideoshuiyin, @NonNull LinearLayout myWater,
      @NonNull TextView tvPhotopicture, @NonNull TextView tvVideoshuiyin) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivRecord = ivRecord;
    this.ivVideobackgroundpicture = ivVideobackgroundpicture;
    this.ivVideobackgroundshuiyin = ivVideobackgroundshuiyin;
    this.ivVideopicture = ivVideopicture;
    this.ivVideoshuiyin = ivVideoshuiyin;
    this.myWater = myWater;
    this.tvPhotopicture = tvPhotopicture;
    this.tvVideoshuiyin = tvVideoshuiyin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideobottomtoolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideobottomtoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot so the inflater only uses parent to build layout
    // params; attaching is done separately below, which lets bind receive the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.videobottomtoolbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideobottomtoolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path with id still holding the id that failed. The lookups run in
    // declaration order, so if both iv_record and my_Water are absent, the report names iv_record.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_videobackgroundpicture;
      ConstraintLayout ivVideobackgroundpicture = ViewBindings.findChildViewById(rootView, id);
      if (ivVideobackgroundpicture == null) {
        break missingId;
      }

      id = R.id.iv_videobackgroundshuiyin;
      ImageView ivVideobackgroundshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (ivVideobackgroundshuiyin == null) {
        break missingId;
      }

      id = R.id.iv_videopicture;
      ImageView ivVideopicture = ViewBindings.findChildViewById(rootView, id);
      if (ivVideopicture == null) {
        break missingId;
      }

      id = R.id.iv_videoshuiyin;
      ConstraintLayout ivVideoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoshuiyin == null) {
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

      id = R.id.tv_videoshuiyin;
      TextView tvVideoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoshuiyin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here even when all
      // ten children were found.
      return new VideobottomtoolbarBinding((ConstraintLayout) rootView, guideline2, guideline3,
          ivRecord, ivVideobackgroundpicture, ivVideobackgroundshuiyin, ivVideopicture,
          ivVideoshuiyin, myWater, tvPhotopicture, tvVideoshuiyin);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
