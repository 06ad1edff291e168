/*
 * Binds dialog_textremark, a ConstraintLayout with an EditText and three TextViews. bind checks
 * the four children in the order etRemark, tvConfirm, tvDismiss, tvTitle and builds the binding
 * only when all are found. inflate creates the tree and then goes through bind as well.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class DialogTextremarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvTitle;

  private DialogTextremarkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRemark,
      @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextremarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextremarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is added to it afterwards when
    // attachToParent is set, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_textremark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextremarkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If et_remark and tv_confirm exist but tv_dismiss does not, the
    // block is left with id equal to R.id.tv_dismiss, and the two views already found are
    // discarded.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast requires a ConstraintLayout
      // at the top of the layout.
      return new DialogTextremarkBinding((ConstraintLayout) rootView, etRemark, tvConfirm,
          tvDismiss, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above turns the failing id into its full resource name, which is appended to
    // the fixed prefix. The return null that follows runs only if this call returns.
    Assertions.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
