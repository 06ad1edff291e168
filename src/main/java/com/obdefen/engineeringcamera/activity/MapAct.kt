/*
 * Shows a Baidu map centred on the device's location and lets the user pick an address through
 * suggestion search, then saves it and appends it to a JSON history list. The companion state flow
 * `ll` holds the point the map should centre on. The first location fix writes to it and starts
 * one collector, and from then on every new value moves the camera and redraws the marker. The
 * reset button also writes to it. `onCreate` must touch `bind` first so the content view exists,
 * then calls `initBaidu` before `begin`. `onDestroy` stops the location client and forwards the
 * map view's lifecycle.
 */
package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.adapter.LocationAdapter
import com.obdefen.engineeringcamera.databinding.ActivityMapBinding
import com.obdefen.engineeringcamera.databinding.CycBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import unnamed.HistoryBeanStore
import com.google.gson.Gson
import unnamed.KeyValueStore
import unnamed.SystemBarUtils
import unnamed.SensitiveWordChecker
import com.google.gson.reflect.TypeToken
import unnamed.showToast

/**
 * Activity that combines the map, the location client and the address input field.
 */
class MapAct : AppCompatActivity() {

    companion object {
        private const val TAG = "MapAct"

        /**
         * Lives in the companion, so its value outlives each activity instance. Its starting value
         * of (0, 0) is ignored by `addMarker`.
         */
        @JvmStatic
        val ll: MutableStateFlow<LatLng> = MutableStateFlow(LatLng(0.0, 0.0))
    }

    lateinit var mBaiduMap: BaiduMap
    lateinit var mSuggestionSearch: SuggestionSearch
    lateinit var locationAdapter: LocationAdapter
    private var binding: ActivityMapBinding? = null
    /**
     * The first access calls `setContentView`, so this must first be read after `super.onCreate`,
     * which happens in `onCreate`.
     */
    private val bind: CycBinding by lazy { DataBindingUtil.setContentView<CycBinding>(this, R.layout.cyc) }
    /**
     * Makes the location callback set `ll` and start the collector only once per activity
     * instance.
     */
    var isFirstLoc = true // 是否首次定位

    lateinit var mLocClient: LocationClient
    /**
     * The most recently added marker. Each location callback moves it to the latest fix.
     */
    private var mMarker: Marker? = null
    /**
     * Icon used by `addMarker`, recycled in `onDestroy`.
     */
    private val bitmapA = BitmapDescriptorFactory.fromResource(R.drawable.ic_red)
    lateinit var poiInfos: List<PoiInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemBarUtils.initSystemBars(this)
        SystemBarUtils.setSystemBarStyle(this, 0)

        locationAdapter = LocationAdapter()

        bind.rvLocationlist.let {
            it.adapter = locationAdapter
            it.layoutManager = LinearLayoutManager(this)
        }

        // Uses `App.cachedUserId` as latitude and `App.cachedToken` as longitude, with 0.0 when
        // either is null. A state flow does not emit a value equal to its current one, so tapping
        // again with the same values does nothing.
        bind.ivReset.setOnClickListener {
            ll.update {
                LatLng(App.cachedUserId?.toDouble() ?: 0.0, App.cachedToken?.toDouble() ?: 0.0)
            }
        }

        initBaidu()
        begin()
    }

    private fun begin() {
        locationAdapter.edit = bind.etInputlocation
        // Pre-fills the field with the last confirmed address and, when there is one, runs a
        // suggestion search for it straight away.
        bind.etInputlocation.setText(App.cachedRemoteConfig)
        App.cachedRemoteConfig?.let {
            suggestSearch(it)
        }
        binding = ActivityMapBinding.inflate(layoutInflater)

        bind.ivBack.setOnClickListener { this@MapAct.finish() }

        // The sensitive-word check runs in `lifecycleScope`. Only a negative result reaches
        // `confirm`; a positive one shows a toast and keeps the screen open.
        bind.tvConfirm.setOnClickListener {
            lifecycleScope.launch {
                if (SensitiveWordChecker.containsSensitiveWords(
                        this@MapAct,
                        bind.etInputlocation.text.toString()
                    )
                ) showToast(this@MapAct, getString(R.string.sensitive_words_prompt))
                else confirm()
            }
        }
        // Only the IME search action is handled and consumed (returns true). It searches the typed
        // text and hides the keyboard. Other actions return false and fall through to the default
        // behaviour.
        bind.etInputlocation.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                suggestSearch(v.text.toString())
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                true
            } else false
        }
    }

    /**
     * An empty field shows a prompt and returns without saving. Otherwise the text is stored,
     * cached in `App`, and added to the history, and then the activity finishes. An exception
     * outside the inner try is printed and leaves the activity open.
     */
    private fun confirm() {
        try {
            if (bind.etInputlocation.text.toString() == "") {
                Toast.makeText(
                    this,
                    getString(R.string.select_address), Toast.LENGTH_SHORT
                ).show()
                return
            }
            KeyValueStore.storage.encode(
                "address",
                bind.etInputlocation.text.toString()
            )
            App.cachedRemoteConfig = bind.etInputlocation.text.toString()
            // With no history yet, the history is started as a one-element JSON array of the typed
            // text, for example `["Main St"]`.
            if (HistoryBeanStore.addressJson() == "") {
                val addressList: ArrayList<String> = ArrayList()
                addressList.add(bind.etInputlocation.text.toString())
                val addressJson = Gson().toJson(addressList)
                HistoryBeanStore.storage().encode(
                    "addressJson",
                    addressJson
                )
                Log.e("addressJson:", HistoryBeanStore.addressJson())
            } else {
                try {
                    val gson = Gson()
                    val temp: ArrayList<String> = ArrayList()
                    Log.e("MapAct-------", HistoryBeanStore.addressJson())
                    if (HistoryBeanStore.addressJson().length > 0 && HistoryBeanStore.addressJson() != "") {
                        // Parses the existing array, appends the `address` value read from
                        // `HistoryBeanStore`'s storage (defaulting to ""), and writes the array
                        // back. Duplicates are kept, so `["A"]` becomes `["A", x]` even when x is
                        // "A". A parse failure is only printed, and `finish` still runs.
                        val list: List<String> = gson.fromJson(
                            HistoryBeanStore.addressJson(),
                            object : TypeToken<List<String>>() {}.type
                        )
                        temp.addAll(list)
                        temp.add(HistoryBeanStore.storage().decodeString("address", "").toString())
                        val newaddressJson = Gson().toJson(temp)
                        HistoryBeanStore.storage()
                            .encode("addressJson", newaddressJson)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initBaidu() {
        mBaiduMap = bind.mapView.map
        val locationMode = MyLocationConfiguration.LocationMode.NORMAL
        mBaiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(
                locationMode,
                true,
                null
            )
        )
        val currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo)
        // Replaces the plain configuration set just above with one that uses a custom location
        // icon plus accuracy-circle fill and stroke colours.
        mBaiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(
                locationMode,
                true,
                currentMarker,
                -0x55000078,
                -0x55ff0100
            )
        )
        initLocation()
        // Both click listeners return true, so the map treats the clicks as handled after showing
        // the toast.
        mBaiduMap.setOnMyLocationClickListener {
            Toast.makeText(this@MapAct, getString(R.string.map_location_icon_clicked), Toast.LENGTH_SHORT).show()
            true
        }
        mBaiduMap.setOnMarkerClickListener {
            Toast.makeText(this@MapAct, getString(R.string.map_marker_clicked), Toast.LENGTH_SHORT)
                .show()
            true
        }
    }

    private fun initLocation() {
        mBaiduMap.isMyLocationEnabled = true
        // The Baidu location SDK needs privacy consent set before a `LocationClient` is
        // constructed.
        LocationClient.setAgreePrivacy(true)
        try {
            mLocClient = LocationClient(this)
            val myListener = MyLocationListenner()
            mLocClient.registerLocationListener(myListener)
            val option = LocationClientOption()
            option.setNeedNewVersionRgc(true)
            option.isOpenGps = true
            // Uses the bd09ll coordinate type, which the Baidu map expects. The scan span requests
            // a fix every 30000 ms, that is, every 30 seconds. Any exception during setup is
            // swallowed.
            option.setCoorType("bd09ll")
            option.setScanSpan(30000)
            mLocClient.locOption = option
            mLocClient.start()
        } catch (e: Exception) {
        }

    }

    fun addMarker(latLng: LatLng) {
        // Returns without drawing when either coordinate is exactly 0.0, which covers the initial
        // value of `ll` and the reset fallback.
        if (latLng.latitude == 0.0 || latLng.longitude == 0.0) return
        //构建Marker图标
        LogUtils.log(Log.ERROR, TAG, "addMarker ", latLng.longitude.toString(), latLng.latitude.toString())
        val bitmap = bitmapA
        val option: OverlayOptions = MarkerOptions()
            .position(latLng)
            .yOffset(30)
            .icon(bitmap)
            .draggable(true);
        //在地图上添加Marker，并显示
        mMarker = mBaiduMap.addOverlay(option) as Marker
    }

    fun suggestSearch(keyword: String) {
        // Each call creates a new `SuggestionSearch` and listener. Null results are ignored;
        // otherwise the adapter's list is replaced with every suggestion.
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch.setOnGetSuggestionResultListener { poi ->
            if (poi == null || poi.allSuggestions == null) {
                return@setOnGetSuggestionResultListener
            }
            kotlin.run {
                for (i in 0..poi.allSuggestions.size - 1) {
                }
            }
            locationAdapter.setNewInstance(poi.allSuggestions)
        }
        // Limits the search to the city stored under `city` in `HistoryBeanStore`, falling back to
        // a fixed default city.
        mSuggestionSearch
            .requestSuggestion(
                SuggestionSearchOption()
                    .city(
                        HistoryBeanStore.storage()
                            .decodeString("city", "深圳").toString()
                    ).keyword(keyword)
            )
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                mSuggestionSearch.destroy()
            }
        }
    }


    /**
     * The map view needs `onDestroy`, `onPause` and `onResume` forwarded to it, together with
     * stopping the client and turning off the location layer.
     */
    override fun onDestroy() {
        super.onDestroy()
        bitmapA.recycle()
        mLocClient.stop()
        mBaiduMap.isMyLocationEnabled = false
        bind.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        bind.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bind.mapView.onResume()
    }

    /**
     * One shared builder whose target and zoom are overwritten on each emission of `ll`.
     */
    val builder: MapStatus.Builder by lazy { MapStatus.Builder() }

    /**
     * 定位SDK监听函数
     */
    inner class MyLocationListenner : BDLocationListener {
        /**
         * Every fix updates the location dot with its accuracy radius and direction.
         */
        override fun onReceiveLocation(location: BDLocation) {
            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude).build()
            mBaiduMap.setMyLocationData(locData)

            if (isFirstLoc) {
                isFirstLoc = false
                ll.update { LatLng(location.latitude, location.longitude) }
                // The collector is tied to the activity's `lifecycleScope`, so it is cancelled on
                // destroy. It first receives the current value and then each distinct new one. For
                // each value it animates the camera to zoom level 20 and clears all overlays. It
                // then adds the marker twice, which leaves `mMarker` pointing at the second one.
                this@MapAct.lifecycleScope.launch {
                    ll.collect {
                        builder.target(it).zoom(20.0f)
                        mBaiduMap.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(builder.build())
                        )
                        mBaiduMap.clear()
                        addMarker(it)
                        addMarker(it)
                    }
                }
            }
            // On the first callback the collector may not have run yet, so `mMarker` can still be
            // null and this call is skipped. Later fixes move the marker to the device position
            // even if `ll` was reset elsewhere.
            mMarker?.setPosition(LatLng(location.latitude, location.longitude))
        }
    }

}
