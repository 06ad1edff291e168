/*
 * Binds the welcome screen layout to typed references to two images, a button and a text view
 * under a RelativeLayout root. inflate always inflates the layout detached, attaches it only when
 * asked, and then calls bind on the root. bind looks the four ids up in a fixed order and builds
 * the binding only when all of them are found; otherwise it reports the first missing id by
 * resource name. The references are final and keep pointing at the views found during bind.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

/**
 * Only bind can create an instance, because the constructor is private, so every field refers to a
 * view that was present at bind time.
 */
public final class WelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView waterCir;

  @NonNull
  public final Button waterNext;

  @NonNull
  public final TextView waterText;

  @NonNull
  public final ImageView wel;

  /**
   * Takes the views in lookup order; bind has already rejected any null lookup.
   */
  private WelcomeActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView waterCir,
      @NonNull Button waterNext, @NonNull TextView waterText, @NonNull ImageView wel) {
    this.rootView = rootView;
    this.waterCir = waterCir;
    this.waterNext = waterNext;
    this.waterText = waterText;
    this.wel = wel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; parent then
    // only shapes layout params. A true attachToParent requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Ids are checked in the order water_cir, water_next, water_text, wel. The first missing one
    // ends the block with id still set to it, so if water_text and wel are both missing, only
    // water_text is reported.
    missingId: {
      id = R.id.water_cir;
      ImageView waterCir = ViewBindings.findChildViewById(rootView, id);
      if (waterCir == null) {
        break missingId;
      }

      id = R.id.water_next;
      Button waterNext = ViewBindings.findChildViewById(rootView, id);
      if (waterNext == null) {
        break missingId;
      }

      id = R.id.water_text;
      TextView waterText = ViewBindings.findChildViewById(rootView, id);
      if (waterText == null) {
        break missingId;
      }

      id = R.id.wel;
      ImageView wel = ViewBindings.findChildViewById(rootView, id);
      if (wel == null) {
        break missingId;
      }

      // Succeeds only if the root is a RelativeLayout, otherwise the cast fails.
      return new WelcomeActivityBinding((RelativeLayout) rootView, waterCir, waterNext, waterText,
          wel);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
