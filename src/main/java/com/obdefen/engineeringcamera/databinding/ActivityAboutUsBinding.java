/*
 * Gives typed access to the about-us screen's views. Either inflate overload builds the tree with
 * attach set to false, optionally adds it to the parent, and passes the root to bind. bind
 * resolves six required children by id in a fixed order and returns an immutable holder. If any
 * child is missing, it reports only the first missing id through Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

/**
 * A view Bindings class for items in the {@code activity_about_us.xml} layout file.
 * This provides direct, type-safe access to views.
 * The views are accessed based on their IDs.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clContactUs;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clContactUs,
      @NonNull ImageView ivLogo, @NonNull TextView tvAppname, @NonNull TextView tvCompany,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.clContactUs = clContactUs;
    this.ivLogo = ivLogo;
    this.tvAppname = tvAppname;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately gives the same result as attaching during
    // inflation. The binding is created from the root either way. A null parent with
    // attachToParent true ends in NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id gets reported. If tv_appname and tvVersion are
    // both absent, the block exits at tv_appname, and only that name reaches Assertions.fail.
    missingId: {
      id = R.id.clContactUs;
      TextView clContactUs = ViewBindings.findChildViewById(rootView, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      // findChildViewById is generic and performs an unchecked cast. A plain TextView with this id
      // therefore fails with ClassCastException at this assignment, not inside the lookup.
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout itself. Any other root type throws
      // ClassCastException here after all six lookups have succeeded.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, clContactUs, ivLogo,
          tvAppname, tvCompany, tvName, tvVersion);
    }
    // id still holds the id that failed, and getResourceName turns it into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    // Returns null only when Assertions.fail does not throw.
    return null;
  }
}
