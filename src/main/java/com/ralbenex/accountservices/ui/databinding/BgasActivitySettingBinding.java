/*
 * Abstract data-binding holder for the settings layout, exposing 27 views as final public fields
 * that the constructor fills once. The static inflate and bind methods go through ViewDataBinding
 * with the default DataBindingComponent, which returns a binding instance for
 * R.layout.bgas_activity_setting. The one-argument inflate delegates to the three-argument form
 * with no parent and no attach. Because every field is final, a binding keeps the views it was
 * built with for its whole life, and no variables are declared here.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

/**
 * Data binding for R.layout.bgas_activity_setting; the views come from BgasActivitySettingBindingImpl.
 */
public abstract class BgasActivitySettingBinding extends ViewDataBinding {
  /**
   * Each view field is filled from the slot its id has in the Impl's sViewsWithIds table; this one
   * comes from slot 1, bgasIvOff from slot 2, and so on up to slot 27.
   */
  @NonNull
  public final FrameLayout bgasFlContainer;

  @NonNull
  public final ImageView bgasIvOff;

  @NonNull
  public final LinearLayout bgasLlBindHw;

  @NonNull
  public final LinearLayout bgasLlBindPhone;

  @NonNull
  public final LinearLayout bgasLlBindQq;

  @NonNull
  public final LinearLayout bgasLlBindWx;

  @NonNull
  public final LinearLayout bgasLlBindXm;

  @NonNull
  public final LinearLayout bgasLlPersonalInfo;

  @NonNull
  public final LinearLayout bgasLlPrivacyPolicy;

  @NonNull
  public final LinearLayout bgasLlRestoreMem;

  @NonNull
  public final LinearLayout bgasLlSubscriptionManage;

  @NonNull
  public final LinearLayout bgasLlSystemPermission;

  @NonNull
  public final LinearLayout bgasLlThirdPart;

  @NonNull
  public final LinearLayout bgasLlUnregister;

  @NonNull
  public final LinearLayout bgasLlUpdatePhone;

  @NonNull
  public final LinearLayout bgasLlUserAgreement;

  /**
   * The five progress bars line up with the five bind rows above them (hw, phone, qq, wx, xm) by
   * name only; nothing in this class links them.
   */
  @NonNull
  public final ProgressBar bgasPbHwBindStatus;

  @NonNull
  public final ProgressBar bgasPbPhoneBindStatus;

  @NonNull
  public final ProgressBar bgasPbQqBindStatus;

  @NonNull
  public final ProgressBar bgasPbWxBindStatus;

  @NonNull
  public final ProgressBar bgasPbXmBindStatus;

  /**
   * Only four bind rows have a status TextView here; the phone row pairs with bgasTvMobile
   * instead, and no field ties them together.
   */
  @NonNull
  public final TextView bgasTvHwBindStatus;

  @NonNull
  public final TextView bgasTvMobile;

  @NonNull
  public final TextView bgasTvQqBindStatus;

  @NonNull
  public final TextView bgasTvSignOut;

  @NonNull
  public final TextView bgasTvWxBindStatus;

  @NonNull
  public final TextView bgasTvXmBindStatus;

  /**
   * Parameter order must match the order in which the Impl passes bindings[1] through
   * bindings[27]; swapping two views of the same type would compile and silently bind the wrong
   * view. _localFieldCount is the number of observable fields the binding watches, and the Impl
   * passes 0.
   */
  protected BgasActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bgasFlContainer, ImageView bgasIvOff, LinearLayout bgasLlBindHw, LinearLayout bgasLlBindPhone, LinearLayout bgasLlBindQq, LinearLayout bgasLlBindWx, LinearLayout bgasLlBindXm, LinearLayout bgasLlPersonalInfo, LinearLayout bgasLlPrivacyPolicy, LinearLayout bgasLlRestoreMem, LinearLayout bgasLlSubscriptionManage, LinearLayout bgasLlSystemPermission, LinearLayout bgasLlThirdPart, LinearLayout bgasLlUnregister, LinearLayout bgasLlUpdatePhone, LinearLayout bgasLlUserAgreement, ProgressBar bgasPbHwBindStatus, ProgressBar bgasPbPhoneBindStatus, ProgressBar bgasPbQqBindStatus, ProgressBar bgasPbWxBindStatus, ProgressBar bgasPbXmBindStatus, TextView bgasTvHwBindStatus, TextView bgasTvMobile, TextView bgasTvQqBindStatus, TextView bgasTvSignOut, TextView bgasTvWxBindStatus, TextView bgasTvXmBindStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgasFlContainer = bgasFlContainer;
    this.bgasIvOff = bgasIvOff;
    this.bgasLlBindHw = bgasLlBindHw;
    this.bgasLlBindPhone = bgasLlBindPhone;
    this.bgasLlBindQq = bgasLlBindQq;
    this.bgasLlBindWx = bgasLlBindWx;
    this.bgasLlBindXm = bgasLlBindXm;
    this.bgasLlPersonalInfo = bgasLlPersonalInfo;
    this.bgasLlPrivacyPolicy = bgasLlPrivacyPolicy;
    this.bgasLlRestoreMem = bgasLlRestoreMem;
    this.bgasLlSubscriptionManage = bgasLlSubscriptionManage;
    this.bgasLlSystemPermission = bgasLlSystemPermission;
    this.bgasLlThirdPart = bgasLlThirdPart;
    this.bgasLlUnregister = bgasLlUnregister;
    this.bgasLlUpdatePhone = bgasLlUpdatePhone;
    this.bgasLlUserAgreement = bgasLlUserAgreement;
    this.bgasPbHwBindStatus = bgasPbHwBindStatus;
    this.bgasPbPhoneBindStatus = bgasPbPhoneBindStatus;
    this.bgasPbQqBindStatus = bgasPbQqBindStatus;
    this.bgasPbWxBindStatus = bgasPbWxBindStatus;
    this.bgasPbXmBindStatus = bgasPbXmBindStatus;
    this.bgasTvHwBindStatus = bgasTvHwBindStatus;
    this.bgasTvMobile = bgasTvMobile;
    this.bgasTvQqBindStatus = bgasTvQqBindStatus;
    this.bgasTvSignOut = bgasTvSignOut;
    this.bgasTvWxBindStatus = bgasTvWxBindStatus;
    this.bgasTvXmBindStatus = bgasTvXmBindStatus;
  }

  /**
   * The third argument follows LayoutInflater: when attachToRoot is true the inflated layout is
   * added to root.
   */
  @NonNull
  public static BgasActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is passed so the binding uses whatever binding adapters the app has
    // registered globally.
    return ViewDataBinding.<BgasActivitySettingBinding>inflateInternal(inflater, R.layout.bgas_activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout params of the layout's root element are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  /**
   * view must be the root of an inflated bgas_activity_setting; the returned binding is cast to
   * this type without a check.
   */
  public static BgasActivitySettingBinding bind(@NonNull View view) {
    return (BgasActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_activity_setting);
  }
}
