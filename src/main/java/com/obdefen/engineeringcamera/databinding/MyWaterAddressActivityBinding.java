/*
 * Inflates or wraps R.layout.my_water_address_activity and exposes its LinearLayout root plus
 * eight typed children: a Button, two EditTexts, two ImageViews, a RecyclerView, a TextView and a
 * nested LinearLayout. Callers either pass an inflater to one of the inflate overloads, which both
 * finish in bind, or hand an already inflated view straight to bind. bind resolves the ids one by
 * one and builds the binding only after all eight lookups succeed. The first miss stops the chain,
 * and its resource name is passed to Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class MyWaterAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addressCreate;

  @NonNull
  public final EditText addressFind;

  @NonNull
  public final ImageView addressMap;

  @NonNull
  public final RecyclerView addressRec;

  @NonNull
  public final EditText createAdd;

  @NonNull
  public final TextView createSure;

  @NonNull
  public final ImageView mapBack;

  @NonNull
  public final LinearLayout nothingHistory;

  private MyWaterAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button addressCreate, @NonNull EditText addressFind, @NonNull ImageView addressMap,
      @NonNull RecyclerView addressRec, @NonNull EditText createAdd, @NonNull TextView createSure,
      @NonNull ImageView mapBack, @NonNull LinearLayout nothingHistory) {
    this.rootView = rootView;
    this.addressCreate = addressCreate;
    this.addressFind = addressFind;
    this.addressMap = addressMap;
    this.addressRec = addressRec;
    this.createAdd = createAdd;
    this.createSure = createSure;
    this.mapBack = mapBack;
    this.nothingHistory = nothingHistory;
  }

  /**
   * getRoot narrows the interface's View return type to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWaterAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWaterAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the root pick up layout params from
    // the parent without being added. The addView below does the attach, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_water_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWaterAddressActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.address_create;
      Button addressCreate = ViewBindings.findChildViewById(rootView, id);
      if (addressCreate == null) {
        break missingId;
      }

      id = R.id.address_find;
      EditText addressFind = ViewBindings.findChildViewById(rootView, id);
      if (addressFind == null) {
        break missingId;
      }

      id = R.id.address_map;
      ImageView addressMap = ViewBindings.findChildViewById(rootView, id);
      if (addressMap == null) {
        break missingId;
      }

      id = R.id.address_rec;
      // The lookup is generic and casts to the declared type. A view with this id whose class is
      // not a RecyclerView would fail here with a ClassCastException rather than reach the
      // missing-view report.
      RecyclerView addressRec = ViewBindings.findChildViewById(rootView, id);
      if (addressRec == null) {
        break missingId;
      }

      id = R.id.create_add;
      EditText createAdd = ViewBindings.findChildViewById(rootView, id);
      if (createAdd == null) {
        break missingId;
      }

      id = R.id.create_sure;
      TextView createSure = ViewBindings.findChildViewById(rootView, id);
      if (createSure == null) {
        break missingId;
      }

      id = R.id.map_back;
      ImageView mapBack = ViewBindings.findChildViewById(rootView, id);
      if (mapBack == null) {
        break missingId;
      }

      id = R.id.nothing_history;
      LinearLayout nothingHistory = ViewBindings.findChildViewById(rootView, id);
      if (nothingHistory == null) {
        break missingId;
      }

      return new MyWaterAddressActivityBinding((LinearLayout) rootView, addressCreate, addressFind,
          addressMap, addressRec, createAdd, createSure, mapBack, nothingHistory);
    }
    // Reached only by a break, so id still holds the id of the view that was not found. For
    // example, it is R.id.create_add when the first four lookups succeed and the fifth returns
    // null.
    Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
