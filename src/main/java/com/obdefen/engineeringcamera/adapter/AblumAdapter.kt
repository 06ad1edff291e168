/*
 * Binds a list of image path or URL strings to rows, loading each into the row's PhotoView with
 * Glide through the context given to the adapter.
 */
package com.obdefen.engineeringcamera.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.view.PhotoView
import com.chad.library.adapter.base.BaseQuickAdapter

class AblumAdapter(val mContext: Context): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ablum,null) {


    override fun convert(holder: BaseViewHolder, item: String) {
        val ablumImg = holder.getView<PhotoView>(R.id.item_ablum_img)
        Glide.with(mContext).load(item).into(ablumImg)
    }
}
