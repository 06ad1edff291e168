/*
 * View binding for the layout_grade layout, holding a close icon, a star row and four text views
 * next to the ConstraintLayout root. inflate inflates the layout without attaching it, adds the
 * root to parent only when attachToParent is true, and then delegates to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent. The error therefore
 * names only that one id, even when several are missing. On success all six views are non-null,
 * matching their @NonNull fields.
 */
package com.ralbenex.accountservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.R;

import unnamed.Assertions;

public final class LayoutGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgasIvClose;

  @NonNull
  public final LinearLayoutCompat bgasLlStar;

  @NonNull
  public final TextView bgasTvLike;

  @NonNull
  public final TextView bgasTvNoLike;

  @NonNull
  public final TextView bgasTvTalkLater;

  @NonNull
  public final TextView bgasTvTitleGrade;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgasIvClose,
      @NonNull LinearLayoutCompat bgasLlStar, @NonNull TextView bgasTvLike,
      @NonNull TextView bgasTvNoLike, @NonNull TextView bgasTvTalkLater,
      @NonNull TextView bgasTvTitleGrade) {
    this.rootView = rootView;
    this.bgasIvClose = bgasIvClose;
    this.bgasLlStar = bgasLlStar;
    this.bgasTvLike = bgasTvLike;
    this.bgasTvNoLike = bgasTvNoLike;
    this.bgasTvTalkLater = bgasTvTalkLater;
    this.bgasTvTitleGrade = bgasTvTitleGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): there is no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because addView is called on parent below, parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order. For example, if bgas_ll_star and bgas_tv_like are
      // both missing, id becomes bgas_ll_star and the lookup for bgas_tv_like never runs.
      ImageView bgasIvClose = ViewBindings.findChildViewById(rootView, R.id.bgas_iv_close);
      if (bgasIvClose == null) {
        id = R.id.bgas_iv_close;
        break missingId;
      }

      LinearLayoutCompat bgasLlStar = ViewBindings.findChildViewById(rootView, R.id.bgas_ll_star);
      if (bgasLlStar == null) {
        id = R.id.bgas_ll_star;
        break missingId;
      }

      TextView bgasTvLike = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_like);
      if (bgasTvLike == null) {
        id = R.id.bgas_tv_like;
        break missingId;
      }

      TextView bgasTvNoLike = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_no_like);
      if (bgasTvNoLike == null) {
        id = R.id.bgas_tv_no_like;
        break missingId;
      }

      TextView bgasTvTalkLater = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_talk_later);
      if (bgasTvTalkLater == null) {
        id = R.id.bgas_tv_talk_later;
        break missingId;
      }

      TextView bgasTvTitleGrade = ViewBindings.findChildViewById(rootView, R.id.bgas_tv_title_grade);
      if (bgasTvTitleGrade == null) {
        id = R.id.bgas_tv_title_grade;
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutGradeBinding((ConstraintLayout) rootView, bgasIvClose, bgasLlStar,
          bgasTvLike, bgasTvNoLike, bgasTvTalkLater, bgasTvTitleGrade);
    }
    // getResourceName turns the int id back into its resource name, so the message names the
    // missing view, for example one ending in "id/bgas_tv_like".
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
    );
    return null;
  }
}
