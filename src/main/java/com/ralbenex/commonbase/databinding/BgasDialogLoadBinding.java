/*
 * Gives typed access to the loading dialog's three views: a SpinKitView spinner, the text under it
 * and a cancel button. inflate and bind get the concrete binding from the data-binding runtime for
 * the bgas_dialog_load layout, and the constructor only stores the views the subclass found. No
 * binding variables are declared, so callers use the binding just to reach the views.
 */
package com.ralbenex.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralbenex.commonbase.R;

/**
 * Data-binding base for the bgas_dialog_load layout (normally generated): the spinner, the text
 * under it and the cancel button.
 */
public abstract class BgasDialogLoadBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadCancel;

  @NonNull
  public final TextView loadTag;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * _localFieldCount counts watched observables; BgasDialogLoadBindingImpl passes 0.
   */
  protected BgasDialogLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadCancel, TextView loadTag, SpinKitView spinKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadCancel = loadCancel;
    this.loadTag = loadTag;
    this.spinKit = spinKit;
  }

  @NonNull
  public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BgasDialogLoadBinding>inflateInternal(inflater, R.layout.bgas_dialog_load,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgasDialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view already inflated from bgas_dialog_load, because the mapper checks its root tag.
   */
  public static BgasDialogLoadBinding bind(@NonNull View view) {
    return (BgasDialogLoadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bgas_dialog_load);
  }
}
