/*
 * Binds the videobottomtoolbar2 layout, whose root is a ConstraintLayout, and exposes seven of its
 * descendants as public final fields: three ImageViews, two ConstraintLayouts and two TextViews.
 * Callers reach bind through either inflate overload, or call it directly on an existing tree.
 * bind looks the seven IDs up in field order and constructs the binding only when all are found.
 * The private constructor assigns the fields once, so a binding stays tied to the tree it was made
 * from.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class Videobottomtoolbar2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivRecord2;

  public final ConstraintLayout ivVideobackgroundpicture2;

  public final ImageView ivVideobackgroundshuiyin2;

  public final ImageView ivVideopicture1;

  public final ConstraintLayout ivVideoshuiyin2;

  /**
   * Its ID, R.id.tv_photopicture, is the same ID that PhotobottomtoolbarBinding looks up; the
   * lookup searches only below this root, so a view from the other layout is never returned here.
   */
  public final TextView tvPhotopicture;

  public final TextView tvVideoshuiyin2;

  private Videobottomtoolbar2Binding(ConstraintLayout rootView,
      ImageView ivRecord2, ConstraintLayout ivVideobackgroundpicture2,
      ImageView ivVideobackgroundshuiyin2, ImageView ivVideopicture1,
      ConstraintLayout ivVideoshuiyin2, TextView tvPhotopicture,
      TextView tvVideoshuiyin2) {
    this.rootView = rootView;
    this.ivRecord2 = ivRecord2;
    this.ivVideobackgroundpicture2 = ivVideobackgroundpicture2;
    this.ivVideobackgroundshuiyin2 = ivVideobackgroundshuiyin2;
    this.ivVideopicture1 = ivVideopicture1;
    this.ivVideoshuiyin2 = ivVideoshuiyin2;
    this.tvPhotopicture = tvPhotopicture;
    this.tvVideoshuiyin2 = tvVideoshuiyin2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static Videobottomtoolbar2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Videobottomtoolbar2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the addView below, so the
    // view is not added twice.
    View root = inflater.inflate(R.layout.videobottomtoolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Videobottomtoolbar2Binding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; for example, if only iv_videoshuiyin2
    // is absent, the first four succeed, id is left at R.id.iv_videoshuiyin2, and the last two are
    // not searched.
    missingId: {
      id = R.id.iv_record2;
      ImageView ivRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord2 == null) {
        break missingId;
      }

      id = R.id.iv_videobackgroundpicture2;
      ConstraintLayout ivVideobackgroundpicture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideobackgroundpicture2 == null) {
        break missingId;
      }

      id = R.id.iv_videobackgroundshuiyin2;
      ImageView ivVideobackgroundshuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideobackgroundshuiyin2 == null) {
        break missingId;
      }

      id = R.id.iv_videopicture1;
      ImageView ivVideopicture1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideopicture1 == null) {
        break missingId;
      }

      id = R.id.iv_videoshuiyin2;
      ConstraintLayout ivVideoshuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoshuiyin2 == null) {
        break missingId;
      }

      id = R.id.tv_photopicture;
      TextView tvPhotopicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotopicture == null) {
        break missingId;
      }

      id = R.id.tv_videoshuiyin2;
      TextView tvVideoshuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoshuiyin2 == null) {
        break missingId;
      }

      return new Videobottomtoolbar2Binding((ConstraintLayout) rootView, ivRecord2,
          ivVideobackgroundpicture2, ivVideobackgroundshuiyin2, ivVideopicture1, ivVideoshuiyin2,
          tvPhotopicture, tvVideoshuiyin2);
    }
    // The missing ID is turned into its full resource name for the message; null follows if
    // Assertions.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
