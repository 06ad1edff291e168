/*
 * Binds the agreement web layout's root LinearLayout, its ImageButton, its title TextView and its
 * WebView to typed fields. inflate produces an unattached root, adds it to the parent only when
 * attachToParent is set, and passes it to bind. bind resolves ib_left, tv_title and web_main in
 * that order and constructs the binding only when all three exist.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;

import unnamed.Assertions;

/**
 * Typed access to the views of R.layout.bgas_sub_agreement_webload_layout.
 */
public final class BgasSubAgreementWebloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webMain;

  private BgasSubAgreementWebloadLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibLeft, @NonNull TextView tvTitle, @NonNull WebView webMain) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.tvTitle = tvTitle;
    this.webMain = webMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasSubAgreementWebloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasSubAgreementWebloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bgas_sub_agreement_webload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasSubAgreementWebloadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If web_main is absent, ibLeft and tvTitle are found first, then id becomes R.id.web_main and
    // control leaves the block before the constructor.
    missingId: {
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, R.id.ib_left);
      if (ibLeft == null) {
        id = R.id.ib_left;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      WebView webMain = ViewBindings.findChildViewById(rootView, R.id.web_main);
      if (webMain == null) {
        id = R.id.web_main;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new BgasSubAgreementWebloadLayoutBinding((LinearLayout) rootView, ibLeft, tvTitle, webMain);
    }
    // Runs only when a lookup failed; the id is turned into its resource name for the message.
    Assertions.failRequired("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
