/*
 * Binds the privacy policy dialog layout to typed references to its root container, a scroll view,
 * four text views and a plain View. bind treats the root itself as the dialog container and then
 * looks up six child ids in a fixed order, building the binding only if all six are found. On the
 * first failed lookup it reports that id by resource name. The inflate overloads inflate the
 * layout detached, attach it on request and then delegate to bind.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class YinsizhengceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root view, because bind fills it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ScrollView etGetname;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Typed as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller and every stored view has already been checked for null.
   */
  private YinsizhengceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialog, @NonNull ScrollView etGetname, @NonNull TextView title,
      @NonNull TextView tvNo, @NonNull TextView tvYes, @NonNull TextView tvYinsi,
      @NonNull View view) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.etGetname = etGetname;
    this.title = title;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.tvYinsi = tvYinsi;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinsizhengceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinsizhengceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.yinsizhengce_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinsizhengceDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is used as the dialog directly, so this step never fails a lookup and never sets
      // id, but it fails the cast if the root is not a ConstraintLayout.
      ConstraintLayout dialog = (ConstraintLayout) rootView;

      // et_getname is looked up as a ScrollView, so the view with that id in the layout must be a
      // scroll container.
      id = R.id.et_getname;
      ScrollView etGetname = ViewBindings.findChildViewById(rootView, id);
      if (etGetname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The last lookup; if it and an earlier one both fail, the earlier id is the one reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as dialog, so getRoot and
      // dialog return the same view.
      return new YinsizhengceDialogBinding((ConstraintLayout) rootView, dialog, etGetname, title,
          tvNo, tvYes, tvYinsi, view);
    }
    // Reached only after a break, so id always holds one of the six child ids, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
