/*
 * View binding for the bgas_loading layout, whose only required child is a SpinKitView. inflate
 * inflates the layout without attaching it, adds the root to parent only when asked, and then
 * hands it to bind. bind finds the spinner by id and wraps it together with the root. If the
 * spinner is absent, bind reports its resource name through Assertions.failRequired.
 */
package com.ralbenex.accountservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.R;
import com.github.ybq.android.spinkit.SpinKitView;

import unnamed.Assertions;

public final class BgasLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView bgasLoadingSpin;

  private BgasLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView bgasLoadingSpin) {
    this.rootView = rootView;
    this.bgasLoadingSpin = bgasLoadingSpin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent may be null only when attachToParent is false,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.bgas_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      SpinKitView bgasLoadingSpin = ViewBindings.findChildViewById(rootView, R.id.bgas_loading_spin);
      if (bgasLoadingSpin == null) {
        id = R.id.bgas_loading_spin;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BgasLoadingBinding((ConstraintLayout) rootView, bgasLoadingSpin);
    }
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
    );
    // Reached only if failRequired returns normally.
    return null;
  }
}
