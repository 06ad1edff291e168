/*
 * Lets the user pick or enter a watermark address. onCreate reads the saved address history (a
 * JSON string array from HistoryBeanStore), removes duplicates, and shows either the list or an
 * empty placeholder. Tapping a history entry or confirming typed text stores it under "address" in
 * KeyValueStore and in App.cachedRemoteConfig, then closes the screen. A typed address is also
 * appended to the history JSON unless it is already there. initView must run before initRec and
 * before the listeners are attached, because they use the lateinit views.
 */
package com.obdefen.engineeringcamera.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.adapter.HistoryAdapter

import kotlinx.coroutines.launch

import unnamed.ClickLogger
import unnamed.EventLogger
import unnamed.HistoryBeanStore
import unnamed.KeyValueStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyWaterAddressActivity : AppCompatActivity() {
    /**
     * Backing list for the history RecyclerView. onCreate replaces it with the deduplicated parsed
     * history when one exists.
     */
    var list: ArrayList<String>? = null
    private lateinit var createAddress: Button
    private lateinit var mapBack: ImageView
    private lateinit var createRec: RecyclerView
    private lateinit var adapter: HistoryAdapter
    private lateinit var nothingHis: LinearLayout
    /**
     * The album and myWatermark flags are read from KeyValueStore in onCreate and only pick which
     * mode event is logged. If both are true, album wins.
     */
    private var album = false
    private var myWatermark = false
    private var map: Map<Int, String>? = null
    private lateinit var addressMap: ImageView
    private lateinit var addressMessage: EditText
    private lateinit var createSure: TextView
    lateinit var createAdd: EditText


    /**
     * Shows a toast and returns if list is null. Otherwise the adapter is given the same list
     * instance, so adapter positions index this.list directly.
     */
    private fun initRec() {
        val list = list ?: run {
            Toast.makeText(this, getString(R.string.add_address_required), Toast.LENGTH_SHORT).show()
            return
        }
        adapter = HistoryAdapter(this, list)

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        createRec.layoutManager = mLayoutManager
        createRec.adapter = adapter

        adapter.setOnItemClickLitener { position ->
            this.list?.let { items ->
                KeyValueStore.store.encode("address", items[position])
                // The chosen entry goes to both the persistent store and App.cachedRemoteConfig
                // before the screen finishes.
                App.cachedRemoteConfig = this.list!![position]
            }

            Toast.makeText(this, getString(R.string.setting_success), Toast.LENGTH_SHORT).show()
            finish()
        }

    }

    private fun initView() {
        mapBack = findViewById<ImageView>(R.id.map_back)
        createAddress = findViewById<Button>(R.id.address_create)
        createRec = findViewById<RecyclerView>(R.id.address_rec)
        nothingHis = findViewById(R.id.nothing_history)
        addressMap = findViewById(R.id.address_map)
        addressMessage = findViewById(R.id.address_find)
        createSure = findViewById(R.id.create_sure)
        createAdd = findViewById(R.id.create_add)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_water_address_activity)
        list = ArrayList()
        // An empty string means no history has been saved yet, and list stays the empty ArrayList
        // created above.
        if (HistoryBeanStore.getAddressJson() != "") {
            val listItemType = object : TypeToken<ArrayList<String>>() {}
            val list: ArrayList<String>? = Gson().fromJson(HistoryBeanStore.getAddressJson(), listItemType)
            if (list != null) {
                this.list?.addAll(list)
                val newList: MutableList<String> = ArrayList()
                val set = HashSet<String>()
                // HashSet.add returns false for a repeat, so only first occurrences are kept, in
                // their original order. For example, ["A","B","A"] becomes ["A","B"].
                for (string in list) {
                    if (set.add(string)) {
                        newList.add(string)
                    }
                }
                // After this, this.list points to the parsed list refilled with the unique
                // entries. The ArrayList filled just before is no longer referenced.
                list.clear(); list.addAll(newList); this.list =
                    list //list赋值newList 这是利用 HashSet来写去重的方法
            }
        }
        initView()
        album = KeyValueStore.isAlbum()
        myWatermark = KeyValueStore.isMyWatermark()
        when {
            album -> EventLogger.logMode("相册")
            myWatermark -> EventLogger.logMode("自定义")
        }
        // list is non-null here. Its size alone decides between the placeholder and the
        // RecyclerView, and initRec runs only for a non-empty list.
        val listNum: Int? = list?.size
        if (listNum != null) {
            if (listNum != 0) {
                nothingHis.visibility = View.GONE
                initRec()
            } else {
                nothingHis.visibility = View.VISIBLE
            }
        }
        createSure.setOnClickListener {
            lifecycleScope.launch {
                // Only a completely empty field is rejected. Whitespace-only text is accepted as
                // an address.
                if (createAdd.text.toString() == "") {
                    Toast.makeText(
                        this@MyWaterAddressActivity, getString(R.string.address_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val strAddress = createAdd.text.toString()
                    ClickLogger.logClick("确定")
                    // The typed address becomes the current address before the history is updated,
                    // whether or not it is a duplicate.
                    KeyValueStore.store.encode("address", strAddress)
                    // With no stored history, a new one-element JSON array is written, for example
                    // ["Main St"].
                    if (HistoryBeanStore.getAddressJson() == "") {
                        val list: MutableList<String> = ArrayList()
                        list.add(strAddress)
                        val json: String =
                            Gson().toJson(list)

                        HistoryBeanStore.getStore().encode("addressJson", json)
                    } else if (HistoryBeanStore.getAddressJson() != "") {
                        val json: String = HistoryBeanStore.getAddressJson()
                        val type = object : TypeToken<MutableList<String>>() {}
                        val list: MutableList<String> = Gson().fromJson(json, type)
                        var isRepeat = false
                        // Exact string comparison. A match stops the scan and leaves the stored
                        // JSON unchanged.
                        for (addressItem in list) {
                            if (addressItem == strAddress) {
                                isRepeat = true
                                break
                            }
                        }
                        if (!isRepeat) {
                            list.add(strAddress)
                            val json1: String = Gson().toJson(list)
                            HistoryBeanStore.getStore().encode("addressJson", json1)
                        }
                    }
                    // Updating the cached value keeps it in step with the stored "address" value.
                    App.cachedRemoteConfig = strAddress
                    Toast.makeText(this@MyWaterAddressActivity, getString(R.string.edit_success), Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }

            }

        }
        mapBack.setOnClickListener {
            EventLogger.logEvent("取消");
            ClickLogger.logClick("返回");
            finish()
        }

        // Each navigation button starts its target and calls finish, so this screen is removed
        // from the back stack rather than left behind it.
        createAddress.setOnClickListener {
            startActivity(Intent(this, CreateAddressActivity::class.java))
            finish()
        }
        addressMap.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@MyWaterAddressActivity, MapActivity::class.java)
                startActivity(intent)
                finish()
            }
        })//图标跳转到地图界面
        addressMessage.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@MyWaterAddressActivity, MapActivity::class.java)
                startActivity(
                    intent
                )
                finish()
            }
        })//输入框点击后跳转到地图界面

    }

    /**
     * Only calls super. The history list is loaded once in onCreate and is not refreshed here.
     */
    override fun onResume() {
        super.onResume()
    }


}
