/*
 * Lets the user type an address and confirm it, then records it as the current address and in a
 * JSON history list. In onCreate the first access to bind makes the cyc layout the content view,
 * and begin() then finds the back and confirm views in that layout. On confirm, non-empty text is
 * written to KeyValueStore and appended to the history in HistoryBeanStore, then
 * MyWaterAddressActivity opens and this screen finishes. Empty text only shows a toast.
 */
package com.obdefen.engineeringcamera.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.databinding.ActivityMapBinding
import com.obdefen.engineeringcamera.databinding.CycBinding
import unnamed.HistoryBeanStore
import unnamed.KeyValueStore
import unnamed.immerseStatusBar
import unnamed.setViewMarginStatusBar

class MapActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        private const val TAG = "MapActivity"
    }

    private var success = true
    private lateinit var binding: ActivityMapBinding
    private var isConfrim: Int? = -1
    private lateinit var ivBack: ImageView
    private lateinit var tvConfirm: TextView
    private lateinit var cyc: RecyclerView
    /**
     * The first access inflates R.layout.cyc and makes it the activity's content at the same time.
     * Every later access returns that same binding.
     */
    private val bind: CycBinding by lazy {
        DataBindingUtil.setContentView<CycBinding>(this, R.layout.cyc)
    }

    private fun begin() {
        binding = ActivityMapBinding.inflate(layoutInflater)
        // These lookups search the content view, which is the cyc layout set when bind was first
        // read in onCreate, so begin must run after that access.
        ivBack = findViewById(R.id.iv_back)
        tvConfirm = findViewById(R.id.tv_confirm)
        ivBack.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()

            }

            R.id.tv_confirm -> {
                if (bind.etInputlocation.text.toString() != "") {
                    // Saves the current address under "address" before the history is updated, and
                    // does so on every confirm.
                    KeyValueStore.store.encode("address", bind.etInputlocation.text.toString())
                    run {
                        // With no history yet, a new one-element list is stored. Typing "Site A"
                        // stores the JSON ["Site A"].
                        if (HistoryBeanStore.addressJson() == "") {

                            val list = mutableListOf<String>()

                            list.add(
                                bind.etInputlocation.text.toString()
                            )

                            HistoryBeanStore.store().encode("addressJson", Gson().toJson(list))

                            Log.e("addressJson:", HistoryBeanStore.addressJson())

                        } else if (HistoryBeanStore.addressJson().length > 0 && HistoryBeanStore.addressJson() != "") {
                            val gson = Gson()
                            val list = mutableListOf<String>()
                            val type = object : TypeToken<List<String>>() {}.type
                            // Parses the stored JSON back into a string list. Malformed JSON here
                            // would make Gson throw.
                            val coll = gson.fromJson<List<String>>(HistoryBeanStore.addressJson(), type)
                            list.addAll(coll)

                            // Appends the value read from HistoryBeanStore's store under
                            // "address", not the text field. Nothing is deduplicated, so
                            // confirming repeatedly adds one entry each time.
                            list.add(
                                HistoryBeanStore.store().decodeString("address", "").toString()
                            )
                            HistoryBeanStore.store().encode("addressJson", Gson().toJson(list))

                        }
                    }

                    // Opens the address screen and finishes, so Back does not return to this input
                    // screen.
                    startActivity(Intent(this, MyWaterAddressActivity::class.java))
                    //销毁当前的地图Activity
                    finish()
                } else {
                    Toast.makeText(this, getString(R.string.select_address), Toast.LENGTH_SHORT).show()
                }
            }

            else -> {}
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immerseStatusBar(this)
        setViewMarginStatusBar(this, 0)
        // Logs the stored history JSON on each creation, which helps when checking what earlier
        // confirms saved.
        Log.e("MapActivity: OnCreate: ", HistoryBeanStore.addressJson())
        // 点击键盘搜索键时收起软键盘
        bind.etInputlocation.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager = textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
                // Returning true consumes the search action after hiding the keyboard. Other
                // actions return false so default handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }
        begin()
    }

    override fun onDestroy() {
        success = false
        super.onDestroy()
    }


}
