/*
 * Exposes every view of the activity_camerasetting layout as a public final field, so callers
 * reach widgets without looking them up by id. The static inflate and bind methods never build an
 * instance here. They hand the layout id to ViewDataBinding, which returns the concrete subclass,
 * and that subclass passes the views it resolved into the constructor. Fields are set once in the
 * constructor and never reassigned, so a reference read after inflation stays valid for as long as
 * the binding lives. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdefen.engineeringcamera.R;

/**
 * Abstract, so only a subclass that can locate each view can be created;
 * ActivityCamerasettingBindingImpl in this package supplies them from its bindings array.
 */
public abstract class ActivityCamerasettingBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical name order, which is also the constructor's parameter
   * order. A new view must be added as a field, as a parameter at the matching position, and as an
   * argument in the subclass's super call.
   */
  @NonNull
  public final ConstraintLayout aboutUs;

  @NonNull
  public final ConstraintLayout clAboutus;

  @NonNull
  public final ConstraintLayout clCloseAccount;

  @NonNull
  public final ConstraintLayout clPrivacypolicy;

  /**
   * The Low, Mid and Hig quality rows are each reached through four fields sharing that suffix: a
   * cl container, a tv label, a tv...Size text and an iv image. Keep all four in step when one of
   * them is renamed or removed.
   */
  @NonNull
  public final ConstraintLayout clQualityHig;

  @NonNull
  public final ConstraintLayout clQualityLow;

  @NonNull
  public final ConstraintLayout clQualityMid;

  @NonNull
  public final ConstraintLayout clSet1;

  @NonNull
  public final ConstraintLayout clSet2;

  @NonNull
  public final ConstraintLayout clSet3;

  @NonNull
  public final ConstraintLayout clSet4;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clUseragreement;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout filing;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * ivAboutUs and ivAboutus are different views, bound from the ids iv_about_us and iv_aboutus.
   * The same split holds for tvAboutUs and tvAboutus and for aboutUs and clAboutus, so choose by
   * exact case.
   */
  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivAboutus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseAccount;

  @NonNull
  public final ImageView ivFiling;

  /**
   * ivHead is declared as AppCompatImageView, and tvName, tvUnlogin, uid and vipType as
   * AppCompatTextView; the other image and text fields use the platform types, so AppCompat-only
   * methods are available only on these fields without a cast.
   */
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final ImageView ivPrivacypolicy;

  @NonNull
  public final ImageView ivQualityHig;

  @NonNull
  public final ImageView ivQualityLow;

  @NonNull
  public final ImageView ivQualityMid;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSystemPermission;

  @NonNull
  public final ImageView ivThirdSDK;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final ImageView ivUseragreement;

  @NonNull
  public final ImageView ivVipAvatar;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llSet;

  /**
   * Despite its ll prefix this field is a ConstraintLayout, and the subclass casts its view to
   * that type. Code that treats it as a LinearLayout, for example by building
   * LinearLayout.LayoutParams for it, would not match.
   */
  @NonNull
  public final ConstraintLayout llUserInfo;

  /**
   * All four toggles use the platform android.widget.Switch, so their checked state and listeners
   * follow that class's API rather than SwitchCompat's.
   */
  @NonNull
  public final Switch switchSave;

  @NonNull
  public final Switch switchShuiyin;

  @NonNull
  public final Switch switchSynchronizesetting;

  @NonNull
  public final Switch switchZipai;

  @NonNull
  public final ConstraintLayout systemPermission;

  @NonNull
  public final ConstraintLayout thirdSDK;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAboutus;

  @NonNull
  public final TextView tvCloseAccount;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvFiling;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPrivacypolicy;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityHig;

  @NonNull
  public final TextView tvQualityHigSize;

  @NonNull
  public final TextView tvQualityLow;

  @NonNull
  public final TextView tvQualityLowSize;

  @NonNull
  public final TextView tvQualityMid;

  @NonNull
  public final TextView tvQualityMidSize;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSave2;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShuiyin;

  @NonNull
  public final TextView tvSynchronizesetting;

  @NonNull
  public final TextView tvSystemPermission;

  @NonNull
  public final TextView tvThirdSDK;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnlogin;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUseragreement;

  @NonNull
  public final TextView tvVipGn;

  @NonNull
  public final TextView tvVipText;

  @NonNull
  public final TextView tvZipai;

  @NonNull
  public final TextView tvZipai2;

  @NonNull
  public final AppCompatTextView uid;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ImageView vipGn;

  @NonNull
  public final AppCompatTextView vipType;

  /**
   * _root is the inflated layout root and _localFieldCount is the number of observable fields the
   * subclass tracks; both go to ViewDataBinding before any view is stored. The remaining
   * parameters are positional and come in long runs of the same type. Swapping two
   * ConstraintLayout or TextView arguments still compiles but wires fields to the wrong views.
   */
  public ActivityCamerasettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutUs, ConstraintLayout clAboutus, ConstraintLayout clCloseAccount,
      ConstraintLayout clPrivacypolicy, ConstraintLayout clQualityHig,
      ConstraintLayout clQualityLow, ConstraintLayout clQualityMid, ConstraintLayout clSet1,
      ConstraintLayout clSet2, ConstraintLayout clSet3, ConstraintLayout clSet4,
      ConstraintLayout clShare, ConstraintLayout clUseragreement, ConstraintLayout clVip,
      ConstraintLayout filing, FrameLayout flBanner, ImageView ivAboutUs, ImageView ivAboutus,
      ImageView ivClose, ImageView ivCloseAccount, ImageView ivFiling, AppCompatImageView ivHead,
      ImageView ivPrivacypolicy, ImageView ivQualityHig, ImageView ivQualityLow,
      ImageView ivQualityMid, ImageView ivShare, ImageView ivSystemPermission,
      ImageView ivThirdSDK, ImageView ivUserInfo, ImageView ivUseragreement,
      ImageView ivVipAvatar, LinearLayout llOpenVip, LinearLayout llSet, ConstraintLayout llUserInfo,
      Switch switchSave, Switch switchShuiyin, Switch switchSynchronizesetting, Switch switchZipai,
      ConstraintLayout systemPermission, ConstraintLayout thirdSDK, TextView tvAboutUs,
      TextView tvAboutus, TextView tvCloseAccount, TextView tvExpirationTime, TextView tvFiling,
      AppCompatTextView tvName, TextView tvOpenVip, TextView tvPrivacypolicy, TextView tvQuality,
      TextView tvQualityHig, TextView tvQualityHigSize, TextView tvQualityLow,
      TextView tvQualityLowSize, TextView tvQualityMid, TextView tvQualityMidSize, TextView tvSave,
      TextView tvSave2, TextView tvShare, TextView tvShuiyin, TextView tvSynchronizesetting,
      TextView tvSystemPermission, TextView tvThirdSDK, TextView tvTitle,
      AppCompatTextView tvUnlogin, TextView tvUserInfo, TextView tvUseragreement, TextView tvVipGn,
      TextView tvVipText, TextView tvZipai, TextView tvZipai2, AppCompatTextView uid,
      ConstraintLayout userInfo, ImageView vipGn, AppCompatTextView vipType) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores only a reference; the views belong to the inflated hierarchy, and the
    // binding points into it.
    this.aboutUs = aboutUs;
    this.clAboutus = clAboutus;
    this.clCloseAccount = clCloseAccount;
    this.clPrivacypolicy = clPrivacypolicy;
    this.clQualityHig = clQualityHig;
    this.clQualityLow = clQualityLow;
    this.clQualityMid = clQualityMid;
    this.clSet1 = clSet1;
    this.clSet2 = clSet2;
    this.clSet3 = clSet3;
    this.clSet4 = clSet4;
    this.clShare = clShare;
    this.clUseragreement = clUseragreement;
    this.clVip = clVip;
    this.filing = filing;
    this.flBanner = flBanner;
    this.ivAboutUs = ivAboutUs;
    this.ivAboutus = ivAboutus;
    this.ivClose = ivClose;
    this.ivCloseAccount = ivCloseAccount;
    this.ivFiling = ivFiling;
    this.ivHead = ivHead;
    this.ivPrivacypolicy = ivPrivacypolicy;
    this.ivQualityHig = ivQualityHig;
    this.ivQualityLow = ivQualityLow;
    this.ivQualityMid = ivQualityMid;
    this.ivShare = ivShare;
    this.ivSystemPermission = ivSystemPermission;
    this.ivThirdSDK = ivThirdSDK;
    this.ivUserInfo = ivUserInfo;
    this.ivUseragreement = ivUseragreement;
    this.ivVipAvatar = ivVipAvatar;
    this.llOpenVip = llOpenVip;
    this.llSet = llSet;
    this.llUserInfo = llUserInfo;
    this.switchSave = switchSave;
    this.switchShuiyin = switchShuiyin;
    this.switchSynchronizesetting = switchSynchronizesetting;
    this.switchZipai = switchZipai;
    this.systemPermission = systemPermission;
    this.thirdSDK = thirdSDK;
    this.tvAboutUs = tvAboutUs;
    this.tvAboutus = tvAboutus;
    this.tvCloseAccount = tvCloseAccount;
    this.tvExpirationTime = tvExpirationTime;
    this.tvFiling = tvFiling;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvPrivacypolicy = tvPrivacypolicy;
    this.tvQuality = tvQuality;
    this.tvQualityHig = tvQualityHig;
    this.tvQualityHigSize = tvQualityHigSize;
    this.tvQualityLow = tvQualityLow;
    this.tvQualityLowSize = tvQualityLowSize;
    this.tvQualityMid = tvQualityMid;
    this.tvQualityMidSize = tvQualityMidSize;
    this.tvSave = tvSave;
    this.tvSave2 = tvSave2;
    this.tvShare = tvShare;
    this.tvShuiyin = tvShuiyin;
    this.tvSynchronizesetting = tvSynchronizesetting;
    this.tvSystemPermission = tvSystemPermission;
    this.tvThirdSDK = tvThirdSDK;
    this.tvTitle = tvTitle;
    this.tvUnlogin = tvUnlogin;
    this.tvUserInfo = tvUserInfo;
    this.tvUseragreement = tvUseragreement;
    this.tvVipGn = tvVipGn;
    this.tvVipText = tvVipText;
    this.tvZipai = tvZipai;
    this.tvZipai2 = tvZipai2;
    this.uid = uid;
    this.userInfo = userInfo;
    this.vipGn = vipGn;
    this.vipType = vipType;
  }

  /**
   * Builds a new hierarchy with no parent: no container layout params are applied and nothing is
   * attached, so the caller must pass getRoot() to setContentView or add it to a parent itself.
   */
  @NonNull
  public static ActivityCamerasettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCamerasettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_camerasetting and returns the binding that the
    // data binding library maps to that layout. The explicit type argument fixes the return type,
    // so no cast is needed.
    return ViewDataBinding.<ActivityCamerasettingBinding>inflateInternal(inflater, R.layout.activity_camerasetting, null, false, component);
  }

  /**
   * root supplies layout params for the new hierarchy, and when attachToRoot is true the inflated
   * views are also added to it. With a null root, nothing is attached and no params are applied.
   */
  @NonNull
  public static ActivityCamerasettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCamerasettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCamerasettingBinding>inflateInternal(inflater, R.layout.activity_camerasetting, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; view must be the root of
   * an activity_camerasetting hierarchy.
   */
  @NonNull
  public static ActivityCamerasettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCamerasettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id against view. The
    // cast is required because that call is typed as ViewDataBinding.
    return (ActivityCamerasettingBinding)bind(component, view, R.layout.activity_camerasetting);
  }
}
