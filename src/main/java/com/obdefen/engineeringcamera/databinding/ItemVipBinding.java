/*
 * Abstract data-binding base for the item_vip layout. It declares the five bound views and the
 * static factory methods, while a concrete subclass does the actual binding work. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_vip. bind casts what
 * ViewDataBinding.bind returns for an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent. Unlike the plain view bindings, no per-id lookup happens
 * here; the data binding library maps the views and creates the concrete instance.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdefen.engineeringcamera.R;

public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView unit;

  /**
   * The fields receive views already resolved by the subclass. _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, TextView tvPrice, TextView tvTime, TextView tvTips, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.unit = unit;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the four-argument overload inflate the
    // same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  /**
   * view must be the root of an item_vip layout; bind uses the default component.
   */
  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library produced the binding for R.layout.item_vip, which is the layout
    // id passed here.
    return (ItemVipBinding) bind(component, view, R.layout.item_vip);
  }
}
