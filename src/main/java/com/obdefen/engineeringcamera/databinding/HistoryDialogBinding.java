/*
 * Gives typed access to the two buttons of the history_dialog layout, delBack and delSure, which
 * sit under a RelativeLayout root. The inflate overloads build the tree and forward its root to
 * bind. bind looks up both buttons by id and constructs the immutable binding, or reports the
 * first missing id by resource name through Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class HistoryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button delBack;

  @NonNull
  public final Button delSure;

  private HistoryDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button delBack,
      @NonNull Button delSure) {
    this.rootView = rootView;
    this.delBack = delBack;
    this.delSure = delSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view returned is the dialog layout's root, never parent,
    // and bind can cast it.
    View root = inflater.inflate(R.layout.history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // del_back is checked first, so when both ids are absent the failure message names del_back.
      id = R.id.del_back;
      Button delBack = ViewBindings.findChildViewById(rootView, id);
      if (delBack == null) {
        break missingId;
      }

      id = R.id.del_sure;
      Button delSure = ViewBindings.findChildViewById(rootView, id);
      if (delSure == null) {
        break missingId;
      }

      // The cast requires the root element of history_dialog to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new HistoryDialogBinding((RelativeLayout) rootView, delBack, delSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
