/*
 * Holds the two views of activity_welcome, the FrameLayout flOs and the ImageView image, as final
 * fields set by the public constructor; unlike the other binding bases shown, it has no inflate or
 * bind factories.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding base for activity_welcome (WelcomeActivity looks its views up by id). */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOs;

  @NonNull
  public final ImageView image;

  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOs, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOs = flOs;
    this.image = image;
  }
}
