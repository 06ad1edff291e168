/*
 * Binds the fragment_photo layout, a ConstraintLayout root with a PreviewView, toolbars, image
 * buttons and two included sub-layouts, to typed fields. bind splits the children into ten
 * required views and nine optional ones. A missing required view breaks to a call of
 * Assertions.fail that names it, while a missing optional one is stored as null; the @NonNull and
 * @Nullable marks on the fields follow that split. When include_flashtool is present,
 * FlashtoolLayoutBinding.bind wraps it, so its fifteen required children are checked within this
 * bind. Callers must null-check every @Nullable field before use.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.Assertions;

/**
 * 拍照界面
 */
public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhotobottomtoolbar;

  @Nullable
  public final ConstraintLayout clPhotobottomtoolbar2;

  @NonNull
  public final ConstraintLayout clToptoolbar;

  /**
   * Holds a nested binding rather than a view: null when include_flashtool is absent, and
   * otherwise built by FlashtoolLayoutBinding.bind with its own fifteen required views.
   */
  @Nullable
  public final FlashtoolLayoutBinding includeFlashtool;

  /**
   * Nested binding for include_scaletool; null when that id is absent.
   */
  @Nullable
  public final ScaletoolLayoutBinding includeScaletool;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivMore;

  @Nullable
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScale;

  @Nullable
  public final ImageView ivTakephoto;

  @Nullable
  public final ImageView ivTakephoto2;

  @NonNull
  public final ImageView ivVideoshuiyin;

  @Nullable
  public final ImageView ivVideoshuiyin2;

  @Nullable
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvVideoshuiyin;

  @Nullable
  public final TextView tvVideoshuiyin2;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Argument order must match the field order, because several neighbouring parameters share a
   * type, such as the run of ImageViews from ivClose to ivVideoshuiyin2; a swap compiles but wires
   * the wrong view.
   */
  private FragmentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhotobottomtoolbar,
      @Nullable ConstraintLayout clPhotobottomtoolbar2, @NonNull ConstraintLayout clToptoolbar,
      @Nullable FlashtoolLayoutBinding includeFlashtool,
      @Nullable ScaletoolLayoutBinding includeScaletool, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlash, @NonNull ImageView ivFlip, @NonNull ImageView ivMore,
      @Nullable ImageView ivRecord, @NonNull ImageView ivScale, @Nullable ImageView ivTakephoto,
      @Nullable ImageView ivTakephoto2, @NonNull ImageView ivVideoshuiyin,
      @Nullable ImageView ivVideoshuiyin2, @Nullable MagicIndicator magicIndicator,
      @NonNull TextView tvVideoshuiyin, @Nullable TextView tvVideoshuiyin2,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.clPhotobottomtoolbar = clPhotobottomtoolbar;
    this.clPhotobottomtoolbar2 = clPhotobottomtoolbar2;
    this.clToptoolbar = clToptoolbar;
    this.includeFlashtool = includeFlashtool;
    this.includeScaletool = includeScaletool;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivFlip = ivFlip;
    this.ivMore = ivMore;
    this.ivRecord = ivRecord;
    this.ivScale = ivScale;
    this.ivTakephoto = ivTakephoto;
    this.ivTakephoto2 = ivTakephoto2;
    this.ivVideoshuiyin = ivVideoshuiyin;
    this.ivVideoshuiyin2 = ivVideoshuiyin2;
    this.magicIndicator = magicIndicator;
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
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false; the parent, if any, only supplies layout params, and
    // attaching happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // id is written only before required lookups, while optional lookups pass their id directly,
    // so after a break id always names a required view, never an optional one.
    int id;
    missingId: {
      id = R.id.cl_photobottomtoolbar;
      ConstraintLayout clPhotobottomtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (clPhotobottomtoolbar == null) {
        break missingId;
      }

      // Optional views may be absent in some layout variants
      ConstraintLayout clPhotobottomtoolbar2 =
          ViewBindings.findChildViewById(rootView, R.id.cl_photobottomtoolbar2);

      id = R.id.cl_toptoolbar;
      ConstraintLayout clToptoolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToptoolbar == null) {
        break missingId;
      }

      // A found include view is bound at once; if one of its own children is missing, the failure
      // comes from FlashtoolLayoutBinding.bind with that child's id rather than from this method.
      View includeFlashtool = ViewBindings.findChildViewById(rootView, R.id.include_flashtool);
      FlashtoolLayoutBinding binding_includeFlashtool;
      if (includeFlashtool != null) {
        binding_includeFlashtool = FlashtoolLayoutBinding.bind(includeFlashtool);
      } else {
        binding_includeFlashtool = null;
      }

      View includeScaletool = ViewBindings.findChildViewById(rootView, R.id.include_scaletool);
      ScaletoolLayoutBinding binding_includeScaletool;
      if (includeScaletool != null) {
        binding_includeScaletool = ScaletoolLayoutBinding.bind(includeScaletool);
      } else {
        binding_includeScaletool = null;
      }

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

      ImageView ivRecord = ViewBindings.findChildViewById(rootView, R.id.iv_record);

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      // iv_takephoto and iv_takephoto2 are looked up independently, so either, both or neither may
      // be null.
      ImageView ivTakephoto = ViewBindings.findChildViewById(rootView, R.id.iv_takephoto);

      ImageView ivTakephoto2 = ViewBindings.findChildViewById(rootView, R.id.iv_takephoto2);

      id = R.id.iv_videoshuiyin;
      ImageView ivVideoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoshuiyin == null) {
        break missingId;
      }

      ImageView ivVideoshuiyin2 = ViewBindings.findChildViewById(rootView, R.id.iv_videoshuiyin2);

      // magic_indicator is optional here, unlike in the two dialog bindings, which require it.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);

      id = R.id.tv_videoshuiyin;
      TextView tvVideoshuiyin = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoshuiyin == null) {
        break missingId;
      }

      TextView tvVideoshuiyin2 = ViewBindings.findChildViewById(rootView, R.id.tv_videoshuiyin2);

      // viewFinder is the last required view; reaching the constructor means all ten required
      // lookups succeeded.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new FragmentPhotoBinding((ConstraintLayout) rootView, clPhotobottomtoolbar,
          clPhotobottomtoolbar2, clToptoolbar, binding_includeFlashtool, binding_includeScaletool,
          ivClose, ivFlash, ivFlip, ivMore, ivRecord, ivScale, ivTakephoto, ivTakephoto2,
          ivVideoshuiyin, ivVideoshuiyin2, magicIndicator, tvVideoshuiyin, tvVideoshuiyin2,
          viewFinder);
    }
    // getResourceName gives the full package:id/entry name of the missing required view, and
    // throws Resources.NotFoundException if id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
