/*
 * Gives typed access to the nine views of R.layout.activity_huawei_vip and the ways to get a
 * binding for it. The views arrive through the protected constructor, which the concrete subclass
 * calls after locating them, and they stay fixed in final fields. All three inflate overloads end
 * in ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated; in both
 * cases the data-binding library chooses and builds the concrete class. Only the overload that
 * takes a component lets a caller pass something other than the default component.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obdefen.engineeringcamera.R;

/** Data-binding base for the activity_huawei_vip layout; ActivityHuaweiVipBindingImpl finds the views. */
public abstract class ActivityHuaweiVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icReturn;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvSubInstructions;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView payPolicy;

  @NonNull
  public final TextView tvPay;

  /**
   * The nine view parameters must stay in the order the subclass passes them, because each one is
   * stored by position into its matching field.
   */
  protected ActivityHuaweiVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icReturn,
      @NonNull RecyclerView rvMain,
      @NonNull TextView tvTips,
      @NonNull TextView tvSubInstructions,
      @NonNull TextView serviceDesc,
      @NonNull LinearLayout llAgreement,
      @NonNull CheckBox checkbox,
      @NonNull TextView payPolicy,
      @NonNull TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icReturn = icReturn;
    this.rvMain = rvMain;
    this.tvTips = tvTips;
    this.tvSubInstructions = tvSubInstructions;
    this.serviceDesc = serviceDesc;
    this.llAgreement = llAgreement;
    this.checkbox = checkbox;
    this.payPolicy = payPolicy;
    this.tvPay = tvPay;
  }

  @NonNull
  public static ActivityHuaweiVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHuaweiVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityHuaweiVipBinding>inflateInternal(inflater, R.layout.activity_huawei_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHuaweiVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached, so the root view gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityHuaweiVipBinding>inflateInternal(inflater, R.layout.activity_huawei_vip, null, false, component);
  }

  public static ActivityHuaweiVipBinding bind(@NonNull View view) {
    // Nothing is inflated here; the view is expected to be the root of an inflated
    // activity_huawei_vip, and the result is cast to this type.
    return (ActivityHuaweiVipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_huawei_vip);
  }
}
