/*
 * Shows location search suggestions as text rows. Tapping a row makes that suggestion the current
 * address: it goes into the edit field and HistoryBeanStore. If the suggestion has a point, its
 * coordinates are also stored, cached on App and pushed into MapAct.ll. The host must set edit
 * before any tap for the field to change.
 */
package com.obdefen.engineeringcamera.adapter

import android.annotation.SuppressLint
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.SuggestionResult
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.activity.MapAct
import com.obdefen.engineeringcamera.databinding.AdapterLocationBinding
import kotlinx.coroutines.flow.update
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.HistoryBeanStore
import com.blankj.utilcode.util.LogUtils

class LocationAdapter :
    BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseDataBindingHolder<AdapterLocationBinding>>(R.layout.adapter_location, null) {
    /**
     * Holds the last tapped address and stays empty until the first tap.
     */
    var address:String=""
    var edit:AppCompatEditText?=null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<AdapterLocationBinding>, item: SuggestionResult.SuggestionInfo) {
        val adapterLocationBinding = holder.dataBinding
        adapterLocationBinding?.textView!!.setText("${item.address} ${item.key}")
    // Each convert sets a new listener that captures this row's item, so a recycled row never acts
    // on a stale suggestion.
    holder.dataBinding!!.textView.setOnClickListener {
        address="${item.address} ${item.key}"

        HistoryBeanStore.store().encode("address",address)
        edit?.setText(address)
        // Moves the cursor to the end of the new text.
        edit?.setSelection(edit?.text!!.length)

        // A suggestion with no point leaves the earlier stored coordinates unchanged.
        if (item.pt != null) {
            // cachedGrade receives the latitude and cachedLocale the longitude, both as strings.
            App.cachedGrade=item.pt.latitude.toString()
            App.cachedLocale=item.pt.longitude.toString()
            HistoryBeanStore.store().encode("selectlongitude", item.pt.longitude)
            HistoryBeanStore.store().encode("selectlatitude", item.pt.latitude)
            // update replaces the flow's value, so collectors of MapAct.ll get the new point.
            MapAct.ll.update { LatLng(item.pt.latitude, item.pt.longitude) }
            LogUtils.log(Log.ERROR, TAG, "latitude: ${item.pt.latitude} longitude: ${item.pt.longitude}")
        }

        // This runs on every tap, whether or not the suggestion had coordinates.
        App.cachedRemoteConfig=address
        HistoryBeanStore.store().encode("city", item.city)

        Log.e(TAG, item.toString())
    }
    }

    companion object {
        private const val TAG = "LocationAdapter"
    }
}
