/*
 * Binds the item_template layout: a ConstraintLayout root, also exposed as constraint1, and three
 * ImageViews, hisDel, ivTemplate and tvGoedit. inflate creates the tree detached, attaches it to
 * parent on request, and passes the root to bind. bind looks up the three images by id in a fixed
 * order and builds the binding. The first id not found is reported by resource name through
 * Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the root by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ImageView hisDel;

  @NonNull
  public final ImageView ivTemplate;

  /**
   * Declared as ImageView, so the view with id tv_goedit in the layout must be an ImageView or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final ImageView tvGoedit;

  private ItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint1, @NonNull ImageView hisDel,
      @NonNull ImageView ivTemplate, @NonNull ImageView tvGoedit) {
    this.rootView = rootView;
    this.constraint1 = constraint1;
    this.hisDel = hisDel;
    this.ivTemplate = ivTemplate;
    this.tvGoedit = tvGoedit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the constraint1 view, so this step needs no lookup and cannot fail on a
      // missing id.
      ConstraintLayout constraint1 = (ConstraintLayout) rootView;

      // The order his_del, iv_template, tv_goedit decides which name is reported when several
      // views are missing.
      id = R.id.his_del;
      ImageView hisDel = ViewBindings.findChildViewById(rootView, id);
      if (hisDel == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.tv_goedit;
      ImageView tvGoedit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoedit == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraint1.
      return new ItemTemplateBinding((ConstraintLayout) rootView, constraint1, hisDel, ivTemplate,
          tvGoedit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
