/*
 * Binds the create_address layout, a LinearLayout holding an EditText, an ImageView and a
 * TextView. bind resolves the three children by id in field order and constructs the binding only
 * when all exist. inflate builds the view tree first and then delegates to bind, so both paths
 * share the same checks.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class CreateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText createAdd;

  @NonNull
  public final ImageView createBack;

  @NonNull
  public final TextView createSure;

  private CreateAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText createAdd,
      @NonNull ImageView createBack, @NonNull TextView createSure) {
    this.rootView = rootView;
    this.createAdd = createAdd;
    this.createBack = createBack;
    this.createSure = createSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view, though it still takes layout
    // parameters from parent when one is given. Adding happens below only when attachToParent is
    // set, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.create_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a break leaves the block, getResourceName then
    // reports exactly the child that was not found.
    missingId: {
      id = R.id.create_add;
      EditText createAdd = ViewBindings.findChildViewById(rootView, id);
      if (createAdd == null) {
        break missingId;
      }

      id = R.id.create_back;
      ImageView createBack = ViewBindings.findChildViewById(rootView, id);
      if (createBack == null) {
        break missingId;
      }

      id = R.id.create_sure;
      TextView createSure = ViewBindings.findChildViewById(rootView, id);
      if (createSure == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout's top element
      // to be a LinearLayout.
      return new CreateAddressBinding((LinearLayout) rootView, createAdd, createBack, createSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
