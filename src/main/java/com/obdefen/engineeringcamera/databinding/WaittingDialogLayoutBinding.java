/*
 * Binds the waiting dialog layout and keeps a typed reference to its one loading view. The inflate
 * methods inflate the layout and hand its root to bind. bind either returns a binding whose
 * loading view is present, or reports the id of the missing view by its resource name.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.ExChangeLoadingView;

import unnamed.Assertions;

public final class WaittingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExChangeLoadingView exChangeView;

  /**
   * Private, so bind is the only way to get an instance, and the loading view has always been
   * found before it is stored.
   */
  private WaittingDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExChangeLoadingView exChangeView) {
    this.rootView = rootView;
    this.exChangeView = exChangeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaittingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaittingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching happens
    // below, so the layout root itself reaches bind. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.waitting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaittingDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With one required view, the labelled block either reaches the constructor or exits with id
    // set to R.id.exChangeView for the error message.
    missingId: {
      id = R.id.exChangeView;
      ExChangeLoadingView exChangeView = ViewBindings.findChildViewById(rootView, id);
      if (exChangeView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails.
      return new WaittingDialogLayoutBinding((RelativeLayout) rootView, exChangeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
