/*
 * RecyclerView adapter over a LocalMedia list whose behavior is fixed by the constructor. Mode 0,
 * built from a PictureSelectionConfig, is the selection grid: an optional camera cell at position
 * 0 shifts every media position by one, and view types pick the camera, image, video or audio
 * layout and holder. Mode 1, built from a list, is a preview strip whose thumbnails show a checked
 * border, an editor badge and a video play icon. Every override switches on mode, and any value
 * other than 0 takes the gallery branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R$color;
import com.luck.picture.lib.R$id;
import com.luck.picture.lib.R$layout;
import com.luck.picture.lib.R$string;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.SelectMainStyle;

import java.util.ArrayList;

public final class PictureAdapter extends RecyclerView.Adapter {
    /**
     * Set only by the constructors: 0 by the config constructor, 1 by the list constructor.
     */
    public final int mode;
    /**
     * Held as Object and cast to PictureSelectionConfig only when mode 0 creates holders; the list
     * constructor leaves it null.
     */
    public Object config;
    /**
     * Indexes here are media indexes; in mode 0 with the camera cell on, adapter position = media
     * index + 1.
     */
    public ArrayList media;
    public Object selectedCallback;
    /**
     * Read only by the mode 0 branches, where it adds the leading camera cell.
     */
    public boolean showCamera;

    public PictureAdapter(Context context, PictureSelectionConfig config) {
        this.mode = 0;
        this.media = new ArrayList();
        this.config = config;
    }

    /**
     * Returns the media index, not the adapter position, of the first item whose path equals the
     * given one or whose id matches. Two null paths count as equal, and an item with a different
     * path but the same id is still found. Returns -1 when nothing matches.
     */
    public int indexOf(LocalMedia localMedia) {
        ArrayList list = this.media;
        for (int i = 0; i < list.size(); i++) {
            LocalMedia item = (LocalMedia) list.get(i);
            if (TextUtils.equals(item.getPath(), localMedia.getPath()) || item.getId() == localMedia.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the media index of the first checked item, or -1 if none is checked or the list is
     * empty.
     */
    public int findCheckedIndex() {
        ArrayList list = this.media;
        for (int i = 0; i < list.size(); i++) {
            if (((LocalMedia) list.get(i)).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Mode 0 counts the camera cell as an extra item, so 5 media with showCamera give 6; mode 1
     * returns the plain list size.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                int size = this.media.size();
                return this.showCamera ? size + 1 : size;
            default:
                return this.media.size();
        }
    }

    /**
     * Mode 0: with the camera on, position 0 is type 1. Other positions drop one for the camera
     * cell, so position 3 reads media[2]. The media's MIME type then maps to 3 for video, 4 for
     * audio and 2 otherwise. Mode 1 returns RecyclerView's default type.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                int viewType = 2;
                if (this.showCamera && i == 0) {
                    viewType = 1;
                } else {
                    if (this.showCamera) {
                        i--;
                    }
                    String mimeType = ((LocalMedia) this.media.get(i)).getMimeType();
                    if (PictureUtils.isVideo(mimeType)) {
                        viewType = 3;
                    } else if (PictureUtils.isAudio(mimeType)) {
                        viewType = 4;
                    }
                }
                return viewType;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                BaseMediaViewHolder mediaHolder = (BaseMediaViewHolder) holder;
                // The camera cell only gets a click listener, and it returns before the position
                // shift below.
                if (getItemViewType(i) == 1) {
                    mediaHolder.itemView.setOnClickListener(new IndexedClickListener(6, this));
                    return;
                }
                // Turns the adapter position into a media index, the same shift that
                // getItemViewType uses.
                if (this.showCamera) {
                    i--;
                }
                mediaHolder.bind((LocalMedia) this.media.get(i), i);
                mediaHolder.listener = (MediaItemListener) this.selectedCallback;
                return;
            default:
                GalleryViewHolder galleryHolder = (GalleryViewHolder) holder;
                LocalMedia localMedia = (LocalMedia) this.media.get(i);
                View view = galleryHolder.itemView;
                ImageView editorIcon = galleryHolder.editorIcon;
                View borderView = galleryHolder.border;
                Context context = view.getContext();
                // Half-white tint while the gallery mask is on, transparent otherwise; it is
                // applied before the image loads.
                ColorFilter colorFilter = PictureUtils.createColorFilter(localMedia.isGalleryEnabledMask() ? R$color.ps_color_half_white : R$color.ps_color_transparent, context);
                // Both branches come down to one rule: the border is visible (0) exactly when the
                // item is checked, and gone (8) otherwise.
                if (localMedia.isChecked() && localMedia.isGalleryEnabledMask()) {
                    borderView.setVisibility(0);
                } else {
                    borderView.setVisibility(localMedia.isChecked() ? 0 : 8);
                }
                String path = localMedia.getPath();
                // The editor badge shows only for edited images that have a non-empty crop path,
                // and those show the crop.
                if (localMedia.isEditorImage() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                    path = localMedia.getCutPath();
                    editorIcon.setVisibility(0);
                } else {
                    editorIcon.setVisibility(8);
                }
                galleryHolder.imageView.setColorFilter(colorFilter);
                // With no static image engine set, the thumbnail is left unloaded.
                ImageLoadingEngine imageEngine = PictureSelectionConfig.imageEngine;
                if (imageEngine != null) {
                    imageEngine.loadGridImage(context, path, galleryHolder.imageView);
                }
                // The play icon shows only for video MIME types.
                galleryHolder.playIcon.setVisibility(PictureUtils.isVideo(localMedia.getMimeType()) ? 0 : 8);
                // New listeners are created on every bind and capture the current holder and item.
                galleryHolder.itemView.setOnClickListener(new GalleryItemClickListener(this, galleryHolder, localMedia));
                galleryHolder.itemView.setOnLongClickListener(new GalleryItemLongClickListener(this, galleryHolder));
                return;
        }
    }

    /**
     * Mode 0 picks the layout and holder from the view type: 1 is the camera, 3 video, 4 audio,
     * and anything else, including 2, gets the image layout with an ImageViewHolder. Mode 1
     * inflates the gallery item, finds its four views once and applies style overrides.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                int layoutId = R$layout.ps_item_grid_image;
                if (i != 1) {
                    if (i != 3) {
                        if (i != 4) {
                            ImageLoadingEngine imageEngine = PictureSelectionConfig.imageEngine;
                        } else {
                            ImageLoadingEngine imageEngine = PictureSelectionConfig.imageEngine;
                            layoutId = R$layout.ps_item_grid_audio;
                        }
                    } else {
                        ImageLoadingEngine imageEngine = PictureSelectionConfig.imageEngine;
                        layoutId = R$layout.ps_item_grid_video;
                    }
                } else {
                    layoutId = R$layout.ps_item_grid_camera;
                }
                PictureSelectionConfig selectionConfig = (PictureSelectionConfig) this.config;
                int holderFlags = BaseMediaViewHolder.holderFlags;
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                BaseMediaViewHolder viewHolder;
                // Types 3 and 4 share DurationViewHolder, told apart by its last argument: 1 for
                // video, 0 for audio.
                if (i != 1) {
                    viewHolder = i != 3 ? i != 4 ? new ImageViewHolder(itemView, selectionConfig) : new DurationViewHolder(itemView, selectionConfig, 0) : new DurationViewHolder(itemView, selectionConfig, 1);
                } else {
                    viewHolder = new CameraViewHolder(itemView);
                    TextView cameraView = (TextView) itemView.findViewById(R$id.tvCamera);
                    // Each camera-cell style value is applied only when set: non-zero colors and
                    // drawables, and a positive text size.
                    SelectMainStyle style = PictureSelectionConfig.selectorStyle.getSelectMainStyle();
                    int adapterCameraBackgroundColor = style.getAdapterCameraBackgroundColor();
                    if (adapterCameraBackgroundColor != 0) {
                        cameraView.setBackgroundColor(adapterCameraBackgroundColor);
                    }
                    int adapterCameraDrawableTop = style.getAdapterCameraDrawableTop();
                    if (adapterCameraDrawableTop != 0) {
                        cameraView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, adapterCameraDrawableTop, 0, 0);
                    }
                    String adapterCameraText = style.getAdapterCameraText();
                    // The text falls back from the style text to the ps_tape string when
                    // chooseMode is 3; otherwise the layout's own text stays.
                    if (PictureUtils.isTextValid(adapterCameraText)) {
                        cameraView.setText(adapterCameraText);
                    } else if (PictureSelectionConfig.getInstance().chooseMode == 3) {
                        cameraView.setText(itemView.getContext().getString(R$string.ps_tape));
                    }
                    int adapterCameraTextSize = style.getAdapterCameraTextSize();
                    if (adapterCameraTextSize > 0) {
                        cameraView.setTextSize(adapterCameraTextSize);
                    }
                    int adapterCameraTextColor = style.getAdapterCameraTextColor();
                    if (adapterCameraTextColor != 0) {
                        cameraView.setTextColor(adapterCameraTextColor);
                    }
                }
                return viewHolder;
            default:
                viewGroup.getContext();
                ImageLoadingEngine imageEngine = PictureSelectionConfig.imageEngine;
                View galleryView = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.ps_preview_gallery_item, viewGroup, false);
                GalleryViewHolder galleryHolder = new GalleryViewHolder(galleryView);
                galleryHolder.imageView = (ImageView) galleryView.findViewById(R$id.ivImage);
                galleryHolder.playIcon = (ImageView) galleryView.findViewById(R$id.ivPlay);
                galleryHolder.editorIcon = (ImageView) galleryView.findViewById(R$id.ivEditor);
                galleryHolder.border = galleryView.findViewById(R$id.viewBorder);
                SelectMainStyle selectMainStyle = PictureSelectionConfig.selectorStyle.getSelectMainStyle();
                // Style resources replace the layout's own only when non-zero.
                if (selectMainStyle.getAdapterImageEditorResources() != 0) {
                    galleryHolder.editorIcon.setImageResource(selectMainStyle.getAdapterImageEditorResources());
                }
                if (selectMainStyle.getAdapterPreviewGalleryFrameResource() != 0) {
                    galleryHolder.border.setBackgroundResource(selectMainStyle.getAdapterPreviewGalleryFrameResource());
                }
                int adapterPreviewGalleryItemSize = selectMainStyle.getAdapterPreviewGalleryItemSize();
                // A positive size makes the item square, so 120 gives 120 by 120 RelativeLayout
                // params; zero or less keeps the inflated params.
                if (adapterPreviewGalleryItemSize > 0) {
                    galleryView.setLayoutParams(new RelativeLayout.LayoutParams(adapterPreviewGalleryItemSize, adapterPreviewGalleryItemSize));
                }
                return galleryHolder;
        }
    }

    /**
     * Gallery mode shallow-copies the list, so later changes to the caller's list don't reach the
     * adapter. The items themselves are shared, so the loop also clears the gallery mask and
     * checked flags on the caller's objects.
     */
    public PictureAdapter(ArrayList list, boolean showCamera) {
        this.mode = 1;
        this.showCamera = showCamera;
        this.media = new ArrayList(list);
        for (int i = 0; i < this.media.size(); i++) {
            LocalMedia localMedia = (LocalMedia) this.media.get(i);
            localMedia.setGalleryEnabledMask(false);
            localMedia.setChecked(false);
        }
    }
}
