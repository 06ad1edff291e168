/*
 * Holds typed references to the six views of the activity_guide_page layout, namely the pager, its
 * point indicator, three title texts and the next-step button, and provides static inflate and
 * bind factories. The fields are final and set once by the constructor, which receives the views
 * already found. Every factory passes the layout id to ViewDataBinding, which creates the concrete
 * binding for that layout and returns it under this base type.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.PointIndicatorView;

/** Data-binding base for the activity_guide_page layout; ActivityGuidePageBindingImpl finds the views. */
public abstract class ActivityGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPage;

  @NonNull
  public final PointIndicatorView tabLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final Button btNextStep;

  protected ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ViewPager viewPage,
      @NonNull PointIndicatorView tabLayout,
      @NonNull TextView title1,
      @NonNull TextView title2,
      @NonNull TextView title3,
      @NonNull Button btNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPage = viewPage;
    this.tabLayout = tabLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.btNextStep = btNextStep;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, using the given component in place of the
    // default one.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_guide_page layout, because the lookup is
   * keyed by that layout id.
   */
  public static ActivityGuidePageBinding bind(@NonNull View view) {
    return (ActivityGuidePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide_page);
  }
}
