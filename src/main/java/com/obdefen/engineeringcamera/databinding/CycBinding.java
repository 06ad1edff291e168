/*
 * Declares the data-binding class for the cyc layout, which holds an AppCompatEditText, a MapView,
 * a RecyclerView, two TextViews and two image views. A subclass constructor fills the public
 * fields. The static inflate and bind overloads route through ViewDataBinding with R.layout.cyc
 * and, unless one is given, DataBindingUtil's default component, so the library creates the
 * concrete binding for that layout.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.obdefen.engineeringcamera.R;

public abstract class CycBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInputlocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivReset;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvLocationlist;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. CycBindingImpl
   * passes zero.
   */
  public CycBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull AppCompatEditText etInputlocation, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivReset, @NonNull MapView mapView,
      @NonNull RecyclerView rvLocationlist, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputlocation = etInputlocation;
    this.ivBack = ivBack;
    this.ivReset = ivReset;
    this.mapView = mapView;
    this.rvLocationlist = rvLocationlist;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CycBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads fill in the default component, so their result depends on any component
    // set globally through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cyc and returns the binding the library associates with
    // that layout. root and attachToRoot are used as LayoutInflater uses them.
    return ViewDataBinding.<CycBinding>inflateInternal(inflater, R.layout.cyc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CycBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CycBinding>inflateInternal(inflater, R.layout.cyc, null, false, component);
  }

  public static CycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CycBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind maps an already inflated view to the layout's binding class. The
    // cast assumes that class is a CycBinding.
    return (CycBinding)bind(component, view, R.layout.cyc);
  }
}
