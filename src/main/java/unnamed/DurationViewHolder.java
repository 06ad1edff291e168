/*
 * Media-grid item holder that shows a duration label. The constructor styles the tv_duration text
 * view from the selector's main style, and bindData fills it with the media's formatted duration.
 * When mode is 0, loadCover shows an audio placeholder image instead of loading the path.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.DateUtils;

public final class DurationViewHolder extends BaseRecyclerMediaHolder {

    public final int mode;

    public final TextView durationView;

    public DurationViewHolder(View view, SelectorConfig selectionConfig, int mode) {
        super(view, selectionConfig);
        this.mode = mode;
        TextView textView = (TextView)view.findViewById(R.id.tv_duration);
        this.durationView = textView;
        SelectMainStyle mainStyle = selectionConfig.selectorStyle.getSelectMainStyle();
        // Each style value counts as unset at 0, and the text size also when below 1, so only the
        // attributes the style sets replace the layout's defaults; a text color of 0 can therefore
        // never be applied.
        int value = mainStyle.getAdapterDurationDrawableLeft();
        if (value != 0) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(value, 0, 0, 0);
        }

        value = mainStyle.getAdapterDurationTextSize();
        if (value > 0) {
            textView.setTextSize((float)value);
        }

        value = mainStyle.getAdapterDurationTextColor();
        if (value != 0) {
            textView.setTextColor(value);
        }

        value = mainStyle.getAdapterDurationBackgroundResources();
        if (value != 0) {
            textView.setBackgroundResource(value);
        }

        // Gravity rules are changed only when the style gives a non-empty array and the view's
        // params are RelativeLayout.LayoutParams. Rule 12 is removed first, then each array entry
        // is added as a rule on the same params; for example, {10, 9} adds rules 10 and 9.
        int[] gravity = mainStyle.getAdapterDurationGravity();
        if (gravity != null && gravity.length > 0) {
            textView = this.durationView;
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams)textView.getLayoutParams()).removeRule(12);
                int index = 0;

                for(int length = gravity.length; index < length; ++index) {
                    value = gravity[index];
                    ((RelativeLayout.LayoutParams)this.durationView.getLayoutParams()).addRule(value);
                }
            }
        }

    }

    @Override
    public final void bindData(LocalMedia media, int position) {
        super.bindData(media, position);
        durationView.setText(DateUtils.formatDurationTime(media.getDuration()));
    }

    @Override
    public void loadCover(String path) {
        switch (mode) {
            case 0:
                ivPicture.setImageResource(R.drawable.ps_audio_placeholder);
                return;
            default:
                super.loadCover(path);
                return;
        }
    }
}
