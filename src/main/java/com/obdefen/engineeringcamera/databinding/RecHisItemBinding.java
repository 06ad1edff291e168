/*
 * Binds one row of the rec_his_item layout: the RelativeLayout root, exposed both through
 * getRoot() and as hisItem, plus the ImageView history_del and the TextView history_msg. bind
 * requires both children and names the first missing one in its failure message.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class RecHisItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; it is taken by cast rather than looked up by ID.
   */
  public final RelativeLayout hisItem;

  public final ImageView historyDel;

  public final TextView historyMsg;

  private RecHisItemBinding(RelativeLayout rootView, RelativeLayout hisItem,
      ImageView historyDel, TextView historyMsg) {
    this.rootView = rootView;
    this.hisItem = hisItem;
    this.historyDel = historyDel;
    this.historyMsg = historyMsg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecHisItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecHisItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rec_his_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecHisItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root view itself is the history item.
      RelativeLayout hisItem = (RelativeLayout) rootView;

      // findChildViewById searches only below the root, so the root's own ID could not be found
      // this way; that is why hisItem comes from the cast above.
      id = R.id.history_del;
      ImageView historyDel = ViewBindings.findChildViewById(rootView, id);
      if (historyDel == null) {
        break missingId;
      }

      id = R.id.history_msg;
      TextView historyMsg = ViewBindings.findChildViewById(rootView, id);
      if (historyMsg == null) {
        break missingId;
      }

      return new RecHisItemBinding((RelativeLayout) rootView, hisItem, historyDel, historyMsg);
    }
    // If history_del is present but history_msg is absent, id is R.id.history_msg here, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
