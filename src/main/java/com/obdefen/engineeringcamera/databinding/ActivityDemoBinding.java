/*
 * Holds direct references to the activity_demo layout's root ConstraintLayout and its three
 * required children: a CameraX PreviewView, a Button and a TextView. inflate builds the hierarchy
 * and always goes through bind, which looks up each child by id and creates the holder only when
 * all three are found.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final Button takePhoto;

  @NonNull
  public final TextView textView;

  private ActivityDemoBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView preview,
      @NonNull Button takePhoto, @NonNull TextView textView) {
    this.rootView = rootView;
    this.preview = preview;
    this.takePhoto = takePhoto;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root, not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDemoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the failure message names the first child that is missing.
    // For example, if preview is found and takePhoto is not, id is R.id.takePhoto when the break
    // leaves the block.
    missingId: {
      id = R.id.preview;
      // findChildViewById searches the views below rootView for the id.
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      Button takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDemoBinding((ConstraintLayout) rootView, preview, takePhoto, textView);
    }
    // The resource name of the missing id goes into the message passed to Assertions.fail; the
    // null return follows that call.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
