/*
 * Inflates or wraps R.layout.my_water_time_activity and holds its LinearLayout root with six typed
 * children, among them a CalendarView, a Button and two TextViews. The two inflate overloads route
 * through bind, which checks the ids in declaration order. bind constructs the binding only once
 * every child is present. A missing child ends the checks at that point, and its resource name
 * goes to Assertions.fail.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class MyWaterTimeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calendarSure;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView timeBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private MyWaterTimeActivityBinding(@NonNull LinearLayout rootView, @NonNull Button calendarSure,
      @NonNull CalendarView calendarView, @NonNull LinearLayout layoutTop,
      @NonNull ImageView timeBack, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarSure = calendarSure;
    this.calendarView = calendarView;
    this.layoutTop = layoutTop;
    this.timeBack = timeBack;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWaterTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no container applies the root's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWaterTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by the addView call instead. This way
    // bind always receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.my_water_time_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWaterTimeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.calendar_sure;
      Button calendarSure = ViewBindings.findChildViewById(rootView, id);
      if (calendarSure == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.time_back;
      ImageView timeBack = ViewBindings.findChildViewById(rootView, id);
      if (timeBack == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The unchecked cast means bind only works on a view whose root is a LinearLayout; any other
      // root throws ClassCastException.
      return new MyWaterTimeActivityBinding((LinearLayout) rootView, calendarSure, calendarView,
          layoutTop, timeBack, tvDate, tvTime);
    }
    // For example, if calendar_sure and calendar_view resolve but layout_top does not, id equals
    // R.id.layout_top here and the later lookups never run.
    Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
