/*
 * Binds album photo URIs into a BaseQuickAdapter list and loads each one with Glide into the
 * item's image view.
 */
package com.obdefen.engineeringcamera.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdefen.engineeringcamera.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PhotoAdapter extends BaseQuickAdapter {

    public PhotoAdapter() {
        // Passing null starts the adapter with no data, so items must be supplied later through
        // the base adapter.
        super(R.layout.ablum_rec_item,null);
    }

    public void convert(BaseViewHolder helper, Uri item) {
        Glide.with(helper.itemView.getContext()).load(item).into((ImageView) helper.getView(R.id.album_img));
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The raw-typed base class calls this overload, which casts each item to Uri, so a non-Uri
        // item throws ClassCastException.
        convert(helper, (Uri) item);
    }

}
