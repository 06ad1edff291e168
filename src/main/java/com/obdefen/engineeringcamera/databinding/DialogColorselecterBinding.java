/*
 * Binds dialog_colorselecter, a ConstraintLayout root holding a ColorSelecterSV, a ColorSelecterH
 * and a TextView. inflate builds the view tree and passes it to bind. bind resolves the three
 * children by id and constructs the binding only when every one exists, exposing them as public
 * final fields.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.ColorSelecterH;
import com.obdefen.engineeringcamera.view.ColorSelecterSV;

import unnamed.Assertions;

public final class DialogColorselecterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorSelecterSV colorselecter1;

  @NonNull
  public final ColorSelecterH colorselecter2;

  @NonNull
  public final TextView confirm;

  private DialogColorselecterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSelecterSV colorselecter1, @NonNull ColorSelecterH colorselecter2,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.colorselecter1 = colorselecter1;
    this.colorselecter2 = colorselecter2;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorselecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorselecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only contributes layout parameters, and
    // the attach decision stays in the explicit addView. A true flag with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.dialog_colorselecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorselecterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorselecter_1;
      // Assigning the generic lookup result to the custom view type casts it, so the layout
      // element with this id must be a ColorSelecterSV or a subclass.
      ColorSelecterSV colorselecter1 = ViewBindings.findChildViewById(rootView, id);
      if (colorselecter1 == null) {
        break missingId;
      }

      id = R.id.colorselecter_2;
      ColorSelecterH colorselecter2 = ViewBindings.findChildViewById(rootView, id);
      if (colorselecter2 == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogColorselecterBinding((ConstraintLayout) rootView, colorselecter1,
          colorselecter2, confirm);
    }
    // id still holds the id whose lookup failed, for example R.id.colorselecter_2 when only the
    // second selector is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
