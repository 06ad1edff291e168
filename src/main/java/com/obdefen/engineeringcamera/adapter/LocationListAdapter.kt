/*
 * Lists location strings and highlights the row chosen through setdect by toggling its
 * LinearLayout's selected state. Each bind clears the selected state of every row that is not the
 * chosen one.
 */
package com.obdefen.engineeringcamera.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.activity.MapActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class LocationListAdapter(val mContext: MapActivity) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_locationlist, null) {
    /**
     * -1 means that no row has been chosen yet.
     */
    private var currentclick: Int ? = -1
    private var confrim:Boolean? = false


    override fun convert(holder: BaseViewHolder, item: String) {
       val tvlocation =   holder.getView<TextView>(R.id.tv_location)
       tvlocation.setText(item)
        if (currentclick==null||currentclick==-1||currentclick!=holder.adapterPosition){
                holder.getView<LinearLayout>(R.id.ll_location).isSelected=false
        }
        else if(currentclick!=null&&currentclick==holder.adapterPosition){
            // The state is toggled, not set, so each rebind of the chosen row flips the highlight
            // that row's view already had. A second setdect with the same position can therefore
            // clear it.
            holder.getView<LinearLayout>(R.id.ll_location).isSelected=!holder.getView<LinearLayout>(R.id.ll_location).isSelected
              Log.e("CYC", "convert: "+holder.getView<LinearLayout>(R.id.ll_location).isSelected)
        }
    }


    @SuppressLint("SuspiciousIndentation")
    fun setdect(position:Int){
// Every row is rebound so that the row chosen before is cleared too.
currentclick=position
        notifyDataSetChanged()

    }
}
