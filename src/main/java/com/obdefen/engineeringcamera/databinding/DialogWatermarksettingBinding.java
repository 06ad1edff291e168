/*
 * Holds typed references to the views of the dialog_watermarksetting layout, so callers can reach
 * its containers, image views, text views, plain views and CustomizeSwitchCompat switches without
 * casting. Data flows one way: inflate builds the view tree from the layout, bind walks that tree
 * once and resolves each required id, and the private constructor stores the results in final
 * public fields. Nothing is looked up again after bind, so a view swapped into the tree later is
 * not reflected in the fields. If any lookup fails, bind stops before a binding object is created.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.view.CustomizeSwitchCompat;

import unnamed.Assertions;

/**
 * Implements ViewBinding so generic code can treat this binding like any other and reach the tree
 * through getRoot. The class is final and its only constructor is private, so instances come only
 * from inflate or bind.
 */
public final class DialogWatermarksettingBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. bind fills it by casting the view it
   * is given to ConstraintLayout, so a root of any other type fails with a ClassCastException at
   * that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Containers found by the ids cl_set1 through cl_set12 and cl_set15. Like every public field
   * here, each is non-null whenever a binding exists, because the constructor runs only after all
   * lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout clSet1;

  @NonNull
  public final ConstraintLayout clSet10;

  @NonNull
  public final ConstraintLayout clSet11;

  @NonNull
  public final ConstraintLayout clSet12;

  @NonNull
  public final ConstraintLayout clSet15;

  @NonNull
  public final ConstraintLayout clSet2;

  @NonNull
  public final ConstraintLayout clSet3;

  @NonNull
  public final ConstraintLayout clSet4;

  @NonNull
  public final ConstraintLayout clSet5;

  @NonNull
  public final ConstraintLayout clSet6;

  @NonNull
  public final ConstraintLayout clSet7;

  @NonNull
  public final ConstraintLayout clSet8;

  @NonNull
  public final ConstraintLayout clSet9;

  /**
   * Bound from cl_Title15, whose capital T differs from the all-lowercase cl_set ids. bind must
   * use that exact spelling, and the same holds for tvTitle15 with tv_Title15.
   */
  @NonNull
  public final ConstraintLayout clTitle15;

  /**
   * ivBuild, ivMoreAddress, ivMoreLatlng and, further down, moreTime are image views. The binding
   * only holds them; any listeners or image changes are set by the code that owns the binding.
   */
  @NonNull
  public final ImageView ivBuild;

  @NonNull
  public final ImageView ivMoreAddress;

  @NonNull
  public final ImageView ivMoreLatlng;

  /**
   * Two LinearLayout rows. The declared type must match the layout element, because
   * findChildViewById returns the view cast to whatever type the assignment in bind asks for.
   */
  @NonNull
  public final LinearLayout llTextcolor;

  @NonNull
  public final LinearLayout llTextstyle;

  @NonNull
  public final ImageView moreTime;

  /**
   * Text views bound from my_Water_address and my_Water_time, two more ids with mixed case that
   * bind spells exactly.
   */
  @NonNull
  public final TextView myWaterAddress;

  @NonNull
  public final TextView myWaterTime;

  /**
   * Typed as plain View, so the layout may use any View subclass for sTitle15 without breaking the
   * binding.
   */
  @NonNull
  public final View sTitle15;

  /**
   * separate1 through separate13 and separate15 are also declared as View, so bind accepts
   * whatever element the layout uses for each. Because they are required like the rest, removing
   * one from the layout makes bind fail.
   */
  @NonNull
  public final View separate1;

  @NonNull
  public final View separate10;

  @NonNull
  public final View separate11;

  @NonNull
  public final View separate12;

  @NonNull
  public final View separate13;

  @NonNull
  public final View separate15;

  @NonNull
  public final View separate2;

  @NonNull
  public final View separate3;

  @NonNull
  public final View separate4;

  @NonNull
  public final View separate5;

  @NonNull
  public final View separate6;

  @NonNull
  public final View separate7;

  @NonNull
  public final View separate8;

  @NonNull
  public final View separate9;

  /**
   * Eight switches of the project's CustomizeSwitchCompat type. For each of these ids the layout
   * must declare that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomizeSwitchCompat switchLocation;

  @NonNull
  public final CustomizeSwitchCompat switchLocation24;

  @NonNull
  public final CustomizeSwitchCompat switchOthertext1;

  @NonNull
  public final CustomizeSwitchCompat switchOthertext2;

  @NonNull
  public final CustomizeSwitchCompat switchOthertext3;

  @NonNull
  public final CustomizeSwitchCompat switchPlace;

  @NonNull
  public final CustomizeSwitchCompat switchRemark;

  @NonNull
  public final CustomizeSwitchCompat switchTime;

  /**
   * tvConfirm and tvDismiss are only text views. The binding attaches no listeners, so whoever
   * inflates the dialog supplies the confirm and dismiss behaviour.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDismiss;

  /**
   * Text views tv_set1 through tv_set15. bind checks them in lexical order (1, then 10 to 15, then
   * 2 to 9), and that order decides which one is reported when several are absent.
   */
  @NonNull
  public final TextView tvSet1;

  @NonNull
  public final TextView tvSet10;

  @NonNull
  public final TextView tvSet11;

  @NonNull
  public final TextView tvSet12;

  @NonNull
  public final TextView tvSet13;

  @NonNull
  public final TextView tvSet14;

  @NonNull
  public final TextView tvSet15;

  @NonNull
  public final TextView tvSet2;

  @NonNull
  public final TextView tvSet3;

  @NonNull
  public final TextView tvSet4;

  @NonNull
  public final TextView tvSet5;

  @NonNull
  public final TextView tvSet6;

  @NonNull
  public final TextView tvSet7;

  @NonNull
  public final TextView tvSet8;

  @NonNull
  public final TextView tvSet9;

  /**
   * tvTitle is bound from tv_title and tvTitle15 from tv_Title15. tv_Title15 is the last lookup in
   * bind, so it is reported only when every earlier id was found.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle15;

  /**
   * Takes the root plus one argument per field, 64 views in all, in a fixed positional order that
   * the call in bind must follow exactly. Many arguments share a type, so swapping two would still
   * compile and would silently bind the wrong views.
   */
  private DialogWatermarksettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSet1, @NonNull ConstraintLayout clSet10,
      @NonNull ConstraintLayout clSet11, @NonNull ConstraintLayout clSet12,
      @NonNull ConstraintLayout clSet15, @NonNull ConstraintLayout clSet2,
      @NonNull ConstraintLayout clSet3, @NonNull ConstraintLayout clSet4,
      @NonNull ConstraintLayout clSet5, @NonNull ConstraintLayout clSet6,
      @NonNull ConstraintLayout clSet7, @NonNull ConstraintLayout clSet8,
      @NonNull ConstraintLayout clSet9, @NonNull ConstraintLayout clTitle15,
      @NonNull ImageView ivBuild, @NonNull ImageView ivMoreAddress, @NonNull ImageView ivMoreLatlng,
      @NonNull LinearLayout llTextcolor, @NonNull LinearLayout llTextstyle,
      @NonNull ImageView moreTime, @NonNull TextView myWaterAddress, @NonNull TextView myWaterTime,
      @NonNull View sTitle15, @NonNull View separate1, @NonNull View separate10,
      @NonNull View separate11, @NonNull View separate12, @NonNull View separate13,
      @NonNull View separate15, @NonNull View separate2, @NonNull View separate3,
      @NonNull View separate4, @NonNull View separate5, @NonNull View separate6,
      @NonNull View separate7, @NonNull View separate8, @NonNull View separate9,
      @NonNull CustomizeSwitchCompat switchLocation,
      @NonNull CustomizeSwitchCompat switchLocation24,
      @NonNull CustomizeSwitchCompat switchOthertext1,
      @NonNull CustomizeSwitchCompat switchOthertext2,
      @NonNull CustomizeSwitchCompat switchOthertext3, @NonNull CustomizeSwitchCompat switchPlace,
      @NonNull CustomizeSwitchCompat switchRemark, @NonNull CustomizeSwitchCompat switchTime,
      @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull TextView tvSet1,
      @NonNull TextView tvSet10, @NonNull TextView tvSet11, @NonNull TextView tvSet12,
      @NonNull TextView tvSet13, @NonNull TextView tvSet14, @NonNull TextView tvSet15,
      @NonNull TextView tvSet2, @NonNull TextView tvSet3, @NonNull TextView tvSet4,
      @NonNull TextView tvSet5, @NonNull TextView tvSet6, @NonNull TextView tvSet7,
      @NonNull TextView tvSet8, @NonNull TextView tvSet9, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle15) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which leaves the
    // labeled block before reaching the constructor if any lookup returns null.
    this.rootView = rootView;
    this.clSet1 = clSet1;
    this.clSet10 = clSet10;
    this.clSet11 = clSet11;
    this.clSet12 = clSet12;
    this.clSet15 = clSet15;
    this.clSet2 = clSet2;
    this.clSet3 = clSet3;
    this.clSet4 = clSet4;
    this.clSet5 = clSet5;
    this.clSet6 = clSet6;
    this.clSet7 = clSet7;
    this.clSet8 = clSet8;
    this.clSet9 = clSet9;
    this.clTitle15 = clTitle15;
    this.ivBuild = ivBuild;
    this.ivMoreAddress = ivMoreAddress;
    this.ivMoreLatlng = ivMoreLatlng;
    this.llTextcolor = llTextcolor;
    this.llTextstyle = llTextstyle;
    this.moreTime = moreTime;
    this.myWaterAddress = myWaterAddress;
    this.myWaterTime = myWaterTime;
    this.sTitle15 = sTitle15;
    this.separate1 = separate1;
    this.separate10 = separate10;
    this.separate11 = separate11;
    this.separate12 = separate12;
    this.separate13 = separate13;
    this.separate15 = separate15;
    this.separate2 = separate2;
    this.separate3 = separate3;
    this.separate4 = separate4;
    this.separate5 = separate5;
    this.separate6 = separate6;
    this.separate7 = separate7;
    this.separate8 = separate8;
    this.separate9 = separate9;
    this.switchLocation = switchLocation;
    this.switchLocation24 = switchLocation24;
    this.switchOthertext1 = switchOthertext1;
    this.switchOthertext2 = switchOthertext2;
    this.switchOthertext3 = switchOthertext3;
    this.switchPlace = switchPlace;
    this.switchRemark = switchRemark;
    this.switchTime = switchTime;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvSet1 = tvSet1;
    this.tvSet10 = tvSet10;
    this.tvSet11 = tvSet11;
    this.tvSet12 = tvSet12;
    this.tvSet13 = tvSet13;
    this.tvSet14 = tvSet14;
    this.tvSet15 = tvSet15;
    this.tvSet2 = tvSet2;
    this.tvSet3 = tvSet3;
    this.tvSet4 = tvSet4;
    this.tvSet5 = tvSet5;
    this.tvSet6 = tvSet6;
    this.tvSet7 = tvSet7;
    this.tvSet8 = tvSet8;
    this.tvSet9 = tvSet9;
    this.tvTitle = tvTitle;
    this.tvTitle15 = tvTitle15;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor. Every other field lives somewhere
   * beneath this view, so this is the view to hand to a dialog or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any parent. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static DialogWatermarksettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_watermarksetting and binds the result. When attachToParent is true, parent
   * must be a non-null ViewGroup, because it receives the new root.
   */
  @NonNull
  public static DialogWatermarksettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, keeps LayoutInflater returning the layout's own
    // root instead of parent, which is the view bind needs. A non-null parent still supplies
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_watermarksetting, parent, false);
    // Adding the root by hand after inflation attaches it as attachToRoot true would, while
    // keeping a reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view absent from the freshly inflated tree is handled inside bind, not here.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView one at a time and builds the binding only when every
   * one of them is found. It can be called on a tree inflated elsewhere, as long as the tree has
   * the same ids and view types as dialog_watermarksetting.
   */
  @Nullable
  public static DialogWatermarksettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break. id
    // is declared outside the block so the failing id is still known afterwards. For example, if
    // tv_set3 is absent, id holds R.id.tv_set3 when control reaches the failure report.
    missingId: {
      // Each step stores the id in the shared variable before looking it up, so id always names
      // the lookup that was in progress when a break happens.
      id = R.id.cl_set1;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // no descendant has this id. Otherwise the found view is cast to the declared local type.
      ConstraintLayout clSet1 = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole bind at the first absent view. Later ids are never examined,
      // so each call reports at most one missing id.
      if (clSet1 == null) {
        break missingId;
      }

      id = R.id.cl_set10;
      ConstraintLayout clSet10 = ViewBindings.findChildViewById(rootView, id);
      if (clSet10 == null) {
        break missingId;
      }

      id = R.id.cl_set11;
      ConstraintLayout clSet11 = ViewBindings.findChildViewById(rootView, id);
      if (clSet11 == null) {
        break missingId;
      }

      id = R.id.cl_set12;
      ConstraintLayout clSet12 = ViewBindings.findChildViewById(rootView, id);
      if (clSet12 == null) {
        break missingId;
      }

      id = R.id.cl_set15;
      ConstraintLayout clSet15 = ViewBindings.findChildViewById(rootView, id);
      if (clSet15 == null) {
        break missingId;
      }

      id = R.id.cl_set2;
      ConstraintLayout clSet2 = ViewBindings.findChildViewById(rootView, id);
      if (clSet2 == null) {
        break missingId;
      }

      id = R.id.cl_set3;
      ConstraintLayout clSet3 = ViewBindings.findChildViewById(rootView, id);
      if (clSet3 == null) {
        break missingId;
      }

      id = R.id.cl_set4;
      ConstraintLayout clSet4 = ViewBindings.findChildViewById(rootView, id);
      if (clSet4 == null) {
        break missingId;
      }

      id = R.id.cl_set5;
      ConstraintLayout clSet5 = ViewBindings.findChildViewById(rootView, id);
      if (clSet5 == null) {
        break missingId;
      }

      id = R.id.cl_set6;
      ConstraintLayout clSet6 = ViewBindings.findChildViewById(rootView, id);
      if (clSet6 == null) {
        break missingId;
      }

      id = R.id.cl_set7;
      ConstraintLayout clSet7 = ViewBindings.findChildViewById(rootView, id);
      if (clSet7 == null) {
        break missingId;
      }

      id = R.id.cl_set8;
      ConstraintLayout clSet8 = ViewBindings.findChildViewById(rootView, id);
      if (clSet8 == null) {
        break missingId;
      }

      id = R.id.cl_set9;
      ConstraintLayout clSet9 = ViewBindings.findChildViewById(rootView, id);
      if (clSet9 == null) {
        break missingId;
      }

      // The capital T in cl_Title15 must match the layout's id exactly; a layout using cl_title15
      // instead would produce a different R.id entry and this line would not compile.
      id = R.id.cl_Title15;
      ConstraintLayout clTitle15 = ViewBindings.findChildViewById(rootView, id);
      if (clTitle15 == null) {
        break missingId;
      }

      id = R.id.iv_build;
      ImageView ivBuild = ViewBindings.findChildViewById(rootView, id);
      if (ivBuild == null) {
        break missingId;
      }

      id = R.id.iv_more_address;
      ImageView ivMoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAddress == null) {
        break missingId;
      }

      id = R.id.iv_more_latlng;
      ImageView ivMoreLatlng = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLatlng == null) {
        break missingId;
      }

      id = R.id.ll_textcolor;
      LinearLayout llTextcolor = ViewBindings.findChildViewById(rootView, id);
      if (llTextcolor == null) {
        break missingId;
      }

      id = R.id.ll_textstyle;
      LinearLayout llTextstyle = ViewBindings.findChildViewById(rootView, id);
      if (llTextstyle == null) {
        break missingId;
      }

      id = R.id.more_time;
      ImageView moreTime = ViewBindings.findChildViewById(rootView, id);
      if (moreTime == null) {
        break missingId;
      }

      id = R.id.my_Water_address;
      TextView myWaterAddress = ViewBindings.findChildViewById(rootView, id);
      if (myWaterAddress == null) {
        break missingId;
      }

      id = R.id.my_Water_time;
      TextView myWaterTime = ViewBindings.findChildViewById(rootView, id);
      if (myWaterTime == null) {
        break missingId;
      }

      id = R.id.sTitle15;
      View sTitle15 = ViewBindings.findChildViewById(rootView, id);
      if (sTitle15 == null) {
        break missingId;
      }

      id = R.id.separate1;
      View separate1 = ViewBindings.findChildViewById(rootView, id);
      if (separate1 == null) {
        break missingId;
      }

      id = R.id.separate10;
      View separate10 = ViewBindings.findChildViewById(rootView, id);
      if (separate10 == null) {
        break missingId;
      }

      id = R.id.separate11;
      View separate11 = ViewBindings.findChildViewById(rootView, id);
      if (separate11 == null) {
        break missingId;
      }

      id = R.id.separate12;
      View separate12 = ViewBindings.findChildViewById(rootView, id);
      if (separate12 == null) {
        break missingId;
      }

      id = R.id.separate13;
      View separate13 = ViewBindings.findChildViewById(rootView, id);
      if (separate13 == null) {
        break missingId;
      }

      id = R.id.separate15;
      View separate15 = ViewBindings.findChildViewById(rootView, id);
      if (separate15 == null) {
        break missingId;
      }

      id = R.id.separate2;
      View separate2 = ViewBindings.findChildViewById(rootView, id);
      if (separate2 == null) {
        break missingId;
      }

      id = R.id.separate3;
      View separate3 = ViewBindings.findChildViewById(rootView, id);
      if (separate3 == null) {
        break missingId;
      }

      id = R.id.separate4;
      View separate4 = ViewBindings.findChildViewById(rootView, id);
      if (separate4 == null) {
        break missingId;
      }

      id = R.id.separate5;
      View separate5 = ViewBindings.findChildViewById(rootView, id);
      if (separate5 == null) {
        break missingId;
      }

      id = R.id.separate6;
      View separate6 = ViewBindings.findChildViewById(rootView, id);
      if (separate6 == null) {
        break missingId;
      }

      id = R.id.separate7;
      View separate7 = ViewBindings.findChildViewById(rootView, id);
      if (separate7 == null) {
        break missingId;
      }

      id = R.id.separate8;
      View separate8 = ViewBindings.findChildViewById(rootView, id);
      if (separate8 == null) {
        break missingId;
      }

      id = R.id.separate9;
      View separate9 = ViewBindings.findChildViewById(rootView, id);
      if (separate9 == null) {
        break missingId;
      }

      // Switch lookups start here. A view with this id but an unrelated class gets past the null
      // check and then fails at the assignment with a ClassCastException.
      id = R.id.switch_location;
      CustomizeSwitchCompat switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switch_location24;
      CustomizeSwitchCompat switchLocation24 = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation24 == null) {
        break missingId;
      }

      id = R.id.switch_othertext1;
      CustomizeSwitchCompat switchOthertext1 = ViewBindings.findChildViewById(rootView, id);
      if (switchOthertext1 == null) {
        break missingId;
      }

      id = R.id.switch_othertext2;
      CustomizeSwitchCompat switchOthertext2 = ViewBindings.findChildViewById(rootView, id);
      if (switchOthertext2 == null) {
        break missingId;
      }

      id = R.id.switch_othertext3;
      CustomizeSwitchCompat switchOthertext3 = ViewBindings.findChildViewById(rootView, id);
      if (switchOthertext3 == null) {
        break missingId;
      }

      id = R.id.switch_place;
      CustomizeSwitchCompat switchPlace = ViewBindings.findChildViewById(rootView, id);
      if (switchPlace == null) {
        break missingId;
      }

      id = R.id.switch_remark;
      CustomizeSwitchCompat switchRemark = ViewBindings.findChildViewById(rootView, id);
      if (switchRemark == null) {
        break missingId;
      }

      id = R.id.switch_time;
      CustomizeSwitchCompat switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      // The two action views are required like every other view, so a layout variant without them
      // cannot be bound by this class.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_set1;
      TextView tvSet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet1 == null) {
        break missingId;
      }

      id = R.id.tv_set10;
      TextView tvSet10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet10 == null) {
        break missingId;
      }

      id = R.id.tv_set11;
      TextView tvSet11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet11 == null) {
        break missingId;
      }

      id = R.id.tv_set12;
      TextView tvSet12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet12 == null) {
        break missingId;
      }

      id = R.id.tv_set13;
      TextView tvSet13 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet13 == null) {
        break missingId;
      }

      id = R.id.tv_set14;
      TextView tvSet14 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet14 == null) {
        break missingId;
      }

      id = R.id.tv_set15;
      TextView tvSet15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet15 == null) {
        break missingId;
      }

      id = R.id.tv_set2;
      TextView tvSet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet2 == null) {
        break missingId;
      }

      id = R.id.tv_set3;
      TextView tvSet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet3 == null) {
        break missingId;
      }

      id = R.id.tv_set4;
      TextView tvSet4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet4 == null) {
        break missingId;
      }

      id = R.id.tv_set5;
      TextView tvSet5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet5 == null) {
        break missingId;
      }

      id = R.id.tv_set6;
      TextView tvSet6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet6 == null) {
        break missingId;
      }

      id = R.id.tv_set7;
      TextView tvSet7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet7 == null) {
        break missingId;
      }

      id = R.id.tv_set8;
      TextView tvSet8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet8 == null) {
        break missingId;
      }

      id = R.id.tv_set9;
      TextView tvSet9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet9 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Title15;
      TextView tvTitle15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle15 == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. rootView is cast to ConstraintLayout here,
      // and the arguments are passed in the constructor's parameter order, which matches the order
      // of the lookups above.
      return new DialogWatermarksettingBinding((ConstraintLayout) rootView, clSet1, clSet10,
          clSet11, clSet12, clSet15, clSet2, clSet3, clSet4, clSet5, clSet6, clSet7, clSet8,
          clSet9, clTitle15, ivBuild, ivMoreAddress, ivMoreLatlng, llTextcolor, llTextstyle,
          moreTime, myWaterAddress, myWaterTime, sTitle15, separate1, separate10, separate11,
          separate12, separate13, separate15, separate2, separate3, separate4, separate5, separate6,
          separate7, separate8, separate9, switchLocation, switchLocation24, switchOthertext1,
          switchOthertext2, switchOthertext3, switchPlace, switchRemark, switchTime, tvConfirm,
          tvDismiss, tvSet1, tvSet10, tvSet11, tvSet12, tvSet13, tvSet14, tvSet15, tvSet2, tvSet3,
          tvSet4, tvSet5, tvSet6, tvSet7, tvSet8, tvSet9, tvTitle, tvTitle15);
    }
    // Builds the message from getResourceName, which gives the package-qualified name of the id
    // that failed, then passes it to Assertions.fail.
    Assertions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if Assertions.fail returns normally. bind then yields null, which is why its
    // result is marked @Nullable and callers should check it.
    return null;
  }
}
