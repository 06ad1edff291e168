/*
 * Holds typed references to the views of the fragment_video layout, so callers avoid repeated
 * lookups. inflate builds the view tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order, wraps the two included sub-layouts in their own binding objects,
 * and passes everything to the private constructor. The first id that cannot be found ends the
 * lookups and is reported by resource name through Assertions.fail. Every field is final, so one
 * instance reflects exactly one inflated tree; inflating the layout again needs a new binding.
 */
package com.obdefen.engineeringcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdefen.engineeringcamera.R;

import unnamed.Assertions;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it so callers can attach or display the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToptoolbar;

  @NonNull
  public final ConstraintLayout clVideobottomtoolbar;

  @NonNull
  public final ConstraintLayout clVideobottomtoolbar2;

  /**
   * Built by FlashtoolLayoutBinding.bind from the include's view, so the included layout's own
   * children are reached through this object rather than through the raw View.
   */
  @NonNull
  public final FlashtoolLayoutBinding includeFlashtool;

  @NonNull
  public final ScaletoolLayoutBinding includeScaletool;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecord2;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivVideoshuiyin;

  @NonNull
  public final ImageView ivVideoshuiyin2;

  @NonNull
  public final TextView tvVideoshuiyin;

  @NonNull
  public final TextView tvVideoshuiyin2;

  /**
   * Camera preview view from the CameraX view library; the layout must contain it or bind takes
   * the missing-id path.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which ensures every argument was found in the same
   * tree.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToptoolbar, @NonNull ConstraintLayout clVideobottomtoolbar,
      @NonNull ConstraintLayout clVideobottomtoolbar2,
      @NonNull FlashtoolLayoutBinding includeFlashtool,
      @NonNull ScaletoolLayoutBinding includeScaletool, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlash, @NonNull ImageView ivFlip, @NonNull ImageView ivMore,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRecord2, @NonNull ImageView ivScale,
      @NonNull ImageView ivVideoshuiyin, @NonNull ImageView ivVideoshuiyin2,
      @NonNull TextView tvVideoshuiyin, @NonNull TextView tvVideoshuiyin2,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.clToptoolbar = clToptoolbar;
    this.clVideobottomtoolbar = clVideobottomtoolbar;
    this.clVideobottomtoolbar2 = clVideobottomtoolbar2;
    this.includeFlashtool = includeFlashtool;
    this.includeScaletool = includeScaletool;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivFlip = ivFlip;
    this.ivMore = ivMore;
    this.ivRecord = ivRecord;
    this.ivRecord2 = ivRecord2;
    this.ivScale = ivScale;
    this.ivVideoshuiyin = ivVideoshuiyin;
    this.ivVideoshuiyin2 = ivVideoshuiyin2;
    this.tvVideoshuiyin = tvVideoshuiyin;
    this.tvVideoshuiyin2 = tvVideoshuiyin2;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand afterwards. This way bind
    // always receives the layout's own root, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so that after a break the code below the labeled
    // block knows which view was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path, and completing all lookups
    // returns from inside the block.
    missingId: {
      id = R.id.cl_toptoolbar;
      // findChildViewById searches the descendants of rootView. A view of another class carrying
      // this id would raise ClassCastException at this assignment instead of reaching the null
      // check.
      ConstraintLayout clToptoolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToptoolbar == null) {
        break missingId;
      }

      id = R.id.cl_videobottomtoolbar;
      ConstraintLayout clVideobottomtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (clVideobottomtoolbar == null) {
        break missingId;
      }

      id = R.id.cl_videobottomtoolbar2;
      ConstraintLayout clVideobottomtoolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (clVideobottomtoolbar2 == null) {
        break missingId;
      }

      id = R.id.include_flashtool;
      // Looked up as a plain View because its concrete type is chosen by the included layout; the
      // nested bind below then checks that layout's own children.
      View includeFlashtool = ViewBindings.findChildViewById(rootView, id);
      if (includeFlashtool == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any failure inside it happens before the
      // ids after include_flashtool are checked.
      FlashtoolLayoutBinding binding_includeFlashtool = FlashtoolLayoutBinding.bind(includeFlashtool);

      id = R.id.include_scaletool;
      View includeScaletool = ViewBindings.findChildViewById(rootView, id);
      if (includeScaletool == null) {
        break missingId;
      }
      ScaletoolLayoutBinding binding_includeScaletool = ScaletoolLayoutBinding.bind(includeScaletool);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record2;
      ImageView ivRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord2 == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_videoshuiyin;
      ImageView ivVideoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoshuiyin == null) {
        break missingId;
      }

      id = R.id.iv_videoshuiyin2;
      ImageView ivVideoshuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoshuiyin2 == null) {
        break missingId;
      }

      id = R.id.tv_videoshuiyin;
      TextView tvVideoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoshuiyin == null) {
        break missingId;
      }

      id = R.id.tv_videoshuiyin2;
      TextView tvVideoshuiyin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoshuiyin2 == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // would throw ClassCastException here.
      return new FragmentVideoBinding((ConstraintLayout) rootView, clToptoolbar,
          clVideobottomtoolbar, clVideobottomtoolbar2, binding_includeFlashtool,
          binding_includeScaletool, ivClose, ivFlash, ivFlip, ivMore, ivRecord, ivRecord2, ivScale,
          ivVideoshuiyin, ivVideoshuiyin2, tvVideoshuiyin, tvVideoshuiyin2, viewFinder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its qualified name;
    // for example, a missing iv_flip yields a name ending in id/iv_flip.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Assertions.fail returns instead of throwing.
    return null;
  }
}
