/*
 * Feeds a RecyclerView-based preview pager with image, video and audio pages. The view type comes
 * from each item's mime type: 2 for video, 3 for audio and 1 otherwise, and each type inflates its
 * own layout. Binding records every holder under its position and hands it the shared callback.
 * releasePlayers later walks those recorded holders to free players and detach listeners, so it
 * should run when the previews are no longer needed.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pager adapter that previews images, videos and audio.
 */
public final class MediaPreviewAdapter extends RecyclerView.Adapter {
    /**
     * Binding the same position again replaces the earlier entry, and entries are never removed,
     * so getViewHolder returns the last holder bound at a position, or null if that position was
     * never bound.
     */
    public final LinkedHashMap<Integer, BasePreviewHolder> holders = new LinkedHashMap<>();
    public PreviewEventListener callback;
    public List items;

    public final void releasePlayers() {
        Iterator iterator = this.holders.keySet().iterator();

        while (iterator.hasNext()) {
            int position = (Integer) iterator.next();
            BasePreviewHolder holder = (BasePreviewHolder) this.holders.get(position);
            if (holder instanceof PreviewVideoHolder) {
                PreviewVideoHolder videoHolder = (PreviewVideoHolder) holder;
                // Video holders are released only while a global video engine is configured;
                // without one they are skipped.
                VideoPlayerEngine videoPlayerEngine = PictureSelectionConfig.videoPlayerEngine;
                if (videoPlayerEngine != null) {
                    PlayerListener playerListener = videoHolder.playerListener;
                    CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((MediaPlayerEngine) videoPlayerEngine).listeners;
                    // When the holder has no listener of its own, every listener on the shared
                    // engine is cleared, including those added by other holders.
                    if (playerListener != null) {
                        listeners.remove(playerListener);
                    } else {
                        listeners.clear();
                    }
                    MediaPlayerView playerView = videoHolder.playerView;
                    ((MediaPlayerEngine) PictureSelectionConfig.videoPlayerEngine).getClass();
                    MediaPlayer mediaPlayer = playerView.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Setting the field to null afterwards makes a second releasePlayers call
                        // skip this player.
                        mediaPlayer.release();
                        playerView.mediaPlayer.setOnPreparedListener(null);
                        playerView.mediaPlayer.setOnCompletionListener(null);
                        playerView.mediaPlayer.setOnErrorListener(null);
                        playerView.mediaPlayer = null;
                    }
                }
            } else if (holder instanceof PreviewAudioHolder) {
                PreviewAudioHolder audioHolder = (PreviewAudioHolder) holder;
                // Pending play callbacks are removed first, so no scheduled update runs against
                // the released player.
                audioHolder.handler.removeCallbacks(audioHolder.playRunnable);
                MediaPlayer mediaPlayer = audioHolder.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(null);
                    audioHolder.mediaPlayer.setOnErrorListener(null);
                    audioHolder.mediaPlayer.setOnPreparedListener(null);
                    audioHolder.mediaPlayer.release();
                    audioHolder.mediaPlayer = null;
                }
            }
        }
    }

    public final BasePreviewHolder getViewHolder(int position) {
        return (BasePreviewHolder) this.holders.get(position);
    }

    public final LocalMedia getMedia(int position) {
        // Positions at or past the end give null. items must be non-null, and negative positions
        // are not guarded.
        return position >= this.items.size() ? null : (LocalMedia) this.items.get(position);
    }

    @Override
    public int getItemCount() {
        List items = this.items;
        // A null list shows as an empty pager instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Video is checked before audio, so an item matching both gets 2; anything matching
        // neither is treated as an image.
        return MimeTypes.isHasVideo(((LocalMedia) this.items.get(position)).getMimeType()) ? 2 : (MimeTypes.isHasAudio(((LocalMedia) this.items.get(position)).getMimeType()) ? 3 : 1);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BasePreviewHolder previewHolder = (BasePreviewHolder) holder;
        super.onViewAttachedToWindow(previewHolder);
        previewHolder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BasePreviewHolder previewHolder = (BasePreviewHolder) holder;
        super.onViewDetachedFromWindow(previewHolder);
        previewHolder.onViewDetachedFromWindow();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BasePreviewHolder previewHolder = (BasePreviewHolder) holder;
        // The callback and the map entry are set before bindData, so binding can already report
        // events and be found through getViewHolder.
        previewHolder.listener = this.callback;
        LocalMedia media = this.getMedia(position);
        this.holders.put(position, previewHolder);
        previewHolder.bindData(media, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 2 or 3 falls back to the image layout.
        if (viewType == 2) {
            parent.getContext();
            ImageEngine imageEngine = PictureSelectionConfig.imageEngine;
            return BasePreviewHolder.generate(parent, viewType, com.luck.picture.lib.R.layout.ps_preview_video);
        } else if (viewType == 3) {
            parent.getContext();
            ImageEngine imageEngine = PictureSelectionConfig.imageEngine;
            return BasePreviewHolder.generate(parent, viewType, com.luck.picture.lib.R.layout.ps_preview_audio);
        } else {
            parent.getContext();
            ImageEngine imageEngine = PictureSelectionConfig.imageEngine;
            return BasePreviewHolder.generate(parent, viewType, com.luck.picture.lib.R.layout.ps_preview_image);
        }
    }
}
