package com.obdefen.engineeringcamera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdefen.engineeringcamera.R;

import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.QuickAdapter;
import unnamed.RequestStartGuard;

public class PhotoAdapter extends QuickAdapter {

    public PhotoAdapter() {
        super(R.layout.ablum_rec_item,null);
    }

    public void convert(BaseViewHolder helper, Uri item) {
        Context context = helper.itemView.getContext();
        // Stops before any load is built when the row's context is null.
        RequestStartGuard.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        ImageRequestManager requestManager = Glide.a(context).e.b(context);
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        // load runs even when item is null; the scheme check below tests for null before calling
        // getScheme.
        ImageRequestBuilder loadBuilder = requestBuilder.load(item);
        // android.resource 的地址额外套用资源签名
        (item != null && "android.resource".equals(item.getScheme()) ? requestBuilder.applyResourceSignature(loadBuilder) : loadBuilder)
                .into((ImageView) helper.getView(R.id.album_img));
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Non-null items must be Uri; any other type throws ClassCastException here.
        convert(helper, (Uri) item);
    }

}
