/*
 * Data-binding base for the camera screen, holding final references to every view with an id, plus
 * nested bindings for the two included bottom toolbars. Each static inflate and bind passes
 * R.layout.activity_camera to ViewDataBinding's helpers, which create the concrete binding
 * registered for that layout. A subclass such as ActivityCameraBindingImpl maps the view tree and
 * passes each view into the constructor. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.WaterMarkView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout camera;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clToptoolbar;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * This field is a binding object for an included layout, not a View. The subclass builds it by
   * calling PhotobottomtoolbarBinding.bind on the include's root.
   */
  @NonNull
  public final PhotobottomtoolbarBinding icPhotobottomtoolbar;

  /**
   * Built the same way as the photo toolbar, from the video toolbar include's root.
   */
  @NonNull
  public final VideobottomtoolbarBinding icVideobottomtoolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final LinearLayout llBottomtool;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView temp;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final View viewStart;

  @NonNull
  public final ViewPager vpCamera;

  @NonNull
  public final WaterMarkView watermarkview;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * passes 0, and the remaining arguments are stored as given.
   */
  public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout camera, Chronometer chronometer, ConstraintLayout clToptoolbar,
      FrameLayout flBanner, PhotobottomtoolbarBinding icPhotobottomtoolbar,
      VideobottomtoolbarBinding icVideobottomtoolbar, ImageView ivClose, ImageView ivFlash,
      ImageView ivFlip, ImageView ivLocation, ImageView ivMore, ImageView ivScale,
      LinearLayout llBottomtool, LinearLayout llLocation, ConstraintLayout loading,
      MagicIndicator magicIndicator, ProgressBar progressBar, ImageView temp, TextView tvIgnore,
      TextView tvQx, TextView tvSetting, PreviewView viewFinder, View viewStart, ViewPager vpCamera,
      WaterMarkView watermarkview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.chronometer = chronometer;
    this.clToptoolbar = clToptoolbar;
    this.flBanner = flBanner;
    this.icPhotobottomtoolbar = icPhotobottomtoolbar;
    this.icVideobottomtoolbar = icVideobottomtoolbar;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivFlip = ivFlip;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.ivScale = ivScale;
    this.llBottomtool = llBottomtool;
    this.llLocation = llLocation;
    this.loading = loading;
    this.magicIndicator = magicIndicator;
    this.progressBar = progressBar;
    this.temp = temp;
    this.tvIgnore = tvIgnore;
    this.tvQx = tvQx;
    this.tvSetting = tvSetting;
    this.viewFinder = viewFinder;
    this.viewStart = viewStart;
    this.vpCamera = vpCamera;
    this.watermarkview = watermarkview;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the tree is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for that layout id, cast to this type.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a container, so the caller
    // must attach it.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating one; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the generated binding for the layout id. The cast assumes
    // that lookup yields an ActivityCameraBinding.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
