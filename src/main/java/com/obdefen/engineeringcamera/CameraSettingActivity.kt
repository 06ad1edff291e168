/*
 * Runs the camera settings screen: the image-quality choice, two switches, the account header, and
 * links to agreement, privacy, filing and about pages. A quality tap saves a code (0, 1 or 2) in
 * HistoryBeanStore and then copies HistoryBeanStore.currentQuality() into the selected state flow.
 * Two coroutines started in initUi collect that flow. One repaints the rows and writes App's
 * qualityLevel (50, 90 or 100); the other marks the chosen row container. init paints first from
 * qualityLevel, so the screen shows the last level before the flow delivers its value, and
 * onResume refreshes the membership-only views each time the screen returns.
 */
package com.obdefen.engineeringcamera

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.startSystemPermissionActivity
import com.ralbenex.accountservices.logic.startMemActivity
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPointConfig
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.obdefen.engineeringcamera.activity.AboutUsActivity
import com.obdefen.engineeringcamera.activity.PutOnRecordActivity
import com.obdefen.engineeringcamera.activity.WebActivity
import com.obdefen.engineeringcamera.activity.WebLoadActivity
import com.obdefen.engineeringcamera.databinding.ActivityCamerasettingBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.HistoryBeanStore
import unnamed.ActionTracker
import unnamed.UmengStatistics

class CameraSettingActivity : BaseVBActivity<ActivityCamerasettingBinding>() {

    /**
     * Holds the quality code 0, 1 or 2. It starts at 1, and initUi overwrites it with the stored
     * code before the collectors start. Because it is a StateFlow, setting the value it already
     * holds emits nothing new.
     */
    var selected: MutableStateFlow<Int> = MutableStateFlow(1)

    /**
     * Scoped to this activity by viewModels() and handed to UserInfoViewController in initUi.
     */
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Paints the quality rows from App.getContext()'s qualityLevel: 100 is high, 90 is mid, and
     * anything else is low, including a null context.
     */
    private fun init() {
        binding.systemPermission.setOnClickListener {
            startSystemPermissionActivity(this)
        }
        if (App.getContext()?.qualityLevel == 100){
            binding.tvQualityHig.setTextColor(Color.parseColor("#ff5074ff"))
            binding.tvQualityMid.setTextColor(Color.parseColor("#ff222a39"))
            binding.tvQualityLow.setTextColor(Color.parseColor("#ff222a39"))
            binding.ivQualityHig.visibility = View.VISIBLE
            binding.ivQualityMid.visibility = View.GONE
            binding.ivQualityLow.visibility = View.GONE
        }else if (App.getContext()?.qualityLevel == 90){
            binding.tvQualityHig.setTextColor(Color.parseColor("#ff222a39"))
            binding.tvQualityMid.setTextColor(Color.parseColor("#ff5074ff"))
            binding.tvQualityLow.setTextColor(Color.parseColor("#ff222a39"))
            binding.ivQualityHig.visibility = View.GONE
            binding.ivQualityMid.visibility = View.VISIBLE
            binding.ivQualityLow.visibility = View.GONE
        }else{
            binding.tvQualityHig.setTextColor(Color.parseColor("#ff222a39"))
            binding.tvQualityMid.setTextColor(Color.parseColor("#ff222a39"))
            binding.tvQualityLow.setTextColor(Color.parseColor("#ff5074ff"))
            binding.ivQualityHig.visibility = View.GONE
            binding.ivQualityMid.visibility = View.GONE
            binding.ivQualityLow.visibility = View.VISIBLE
        }

    }

    //通道区分区分样式
    private fun channelStyleSlip(){

    }

    private fun initListener() {
        binding.clQualityHig.setOnClickListener {
            // High quality is only available to members
            ActionTracker.runByMembership(this, {
                Log.d("TDW","click")
                Toast.makeText(this,"需要开通VIP才可使用此功能",Toast.LENGTH_SHORT).show()
                UmengStatistics.onEvent("高清","非会员&")
                startMemActivity()
            }, {
                UmengStatistics.onEvent("高清", "会员&")
                HistoryBeanStore.saveQuality(2)
                val state = selected
                // Read-then-compareAndSet loop: if another writer changes the value between
                // reading current and the swap, compareAndSet returns false and the loop reads
                // again. It ends only once the swap to the fresh currentQuality() succeeds.
                do {
                    val flow = state as MutableStateFlow<Int>
                    val current = flow.value
                } while (!flow.compareAndSet(current, HistoryBeanStore.currentQuality()))
            })
        }
        binding.clQualityMid.setOnClickListener {
            // Standard and low quality have no membership check, and the event and save run on
            // every tap, even when that row is already chosen.
            UmengStatistics.onEvent("标清","非会员&")
            HistoryBeanStore.saveQuality(1)
            val state = selected
            do {
                val flow = state as MutableStateFlow<Int>
                val current = flow.value
            } while (!flow.compareAndSet(current, HistoryBeanStore.currentQuality()))
        }
        binding.clQualityLow.setOnClickListener {
            UmengStatistics.onEvent("低清","非会员&")
            HistoryBeanStore.saveQuality(0)
            val state = selected
            do {
                val flow = state as MutableStateFlow<Int>
                val current = flow.value
            } while (!flow.compareAndSet(current, HistoryBeanStore.currentQuality()))
        }

        // Shows App.permissionsReady when the screen opens, and each toggle writes straight back
        // to it; nothing in this class persists it.
        binding.switchShuiyin.isChecked = App.permissionsReady
        binding.switchShuiyin.setOnCheckedChangeListener { buttonView, x ->
            App.permissionsReady = x
        }

        // Starts from App.sdkReady, but initUi later sets it from storage. Since this listener is
        // attached by then, a differing stored value fires it and reruns the event and the encode.
        binding.switchZipai.isChecked = App.sdkReady
        binding.switchZipai.setOnCheckedChangeListener { buttonView, x ->
            App.sdkReady = x
            if (x){
                UmengStatistics.onEvent("保存原图&开","非会员&")
            }else{
                UmengStatistics.onEvent("保存原图&关","非会员&")
            }

            // Saved under the same key that initUi reads back, with false as the default.
            HistoryBeanStore.storage().encode("saveTheOriginalImageSwitch",x)
        }

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.clUseragreement.setOnClickListener {
           // WebLoadActivity is started with a key string, and these four rows differ only in that
           // key.
           WebLoadActivity.startActivity(this,"userAgreement")
        }

        binding.clPrivacypolicy.setOnClickListener {
            WebLoadActivity.startActivity(this,"privacy")
        }

        binding.thirdSDK.setOnClickListener {
            WebLoadActivity.startActivity(this,"thirdSDK")
        }

        binding.userInfo.setOnClickListener {
            WebLoadActivity.startActivity(this,"userInfo")
        }

        binding.clAboutus.setOnClickListener {
            // App.getContext()!! throws if the context is null. Taps do nothing unless
            // isIntervalElapsed(500) returns true.
            if (App.getContext()!!.isIntervalElapsed(500)) {
                Intent(this, WebActivity::class.java).apply {
                    putExtra(
                        "url",
                        "https://privacy.example/app/userAgreement?name=sample-app&os=android&language="
                    )
                    startActivity(this)
                }
            }
        }

        binding.aboutUs.setOnClickListener {
            // The if has no braces, so the guard covers only the startActivity call.
            if (App.getContext()!!.isIntervalElapsed(500))
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
    }

    override fun initUi() {
        // Maps this layout's views onto the UserInfoView slots, so the controller can fill the
        // avatar, name, ID, member text and entry points using accountViewModel.
        UserInfoViewController(this, accountViewModel).init(object : UserInfoView {
            override fun getUserAvatarView(): ImageView = binding.ivHead
            override fun getUserNameView(): TextView = binding.tvName
            override fun getUserIDView(): TextView = binding.uid
            override fun getMemPagerEntrance(): View = binding.clVip
            override fun getMemberTitleView(): TextView = binding.vipType
            override fun getMemberContentView(): TextView = binding.tvExpirationTime
            override fun getMemBtnTextView(): TextView = binding.tvOpenVip
            override fun getLoginPagerEntrance(): View = binding.llUserInfo
        })
        // init runs before the listeners and collectors, so the rows first show App's current
        // qualityLevel and are then repainted when the collectors receive selected.
        init()

        initListener()
        AccountConfig.instance.memConfig.openPurchaseBuriedPoint(
            PurchaseBuriedPointConfig(
                "Subscription",
                "Source",
                "pay_commodityCount",
                "Order_goods",
                "Order_status",
                "Payment_status",
                "Details",
                true,
                true
            )
        )
        binding.switchZipai.isChecked = HistoryBeanStore.storage().decodeBool("saveTheOriginalImageSwitch",false)
        binding.tvFiling.setText(R.string.icp_2022111315_2a)
        binding.filing.setOnClickListener {
            startActivity(Intent(this, PutOnRecordActivity::class.java))
        }
        // Non-members fall back from high to standard quality
        if (HistoryBeanStore.currentQuality() == 2) {
            // Runs before selected is set, so a demoted code 1 is what the loop below copies in.
            // Example: a stored 2 for a non-member becomes 1, selected stays at 1, and the
            // collectors paint the mid row with qualityLevel 90.
            ActionTracker.runByMembership(this, {
                HistoryBeanStore.saveQuality(1)
            }, {
                HistoryBeanStore.saveQuality(2)
            })
        }
        val state = selected
        do {
            val flow = state as MutableStateFlow<Int>
            val current = flow.value
        } while (!flow.compareAndSet(current, HistoryBeanStore.currentQuality()))
        // Each collect suspends for the life of lifecycleScope, so the two collectors need
        // separate launches; in one coroutine the second would never start. A new collector
        // receives the current value at once, so the rows are painted even when the loop above set
        // no new value.
        lifecycleScope.launch {
            selected.collect {
                selectedQuality(it)
            }
        }
        lifecycleScope.launch {
            selected.collect { quality ->
                binding.clQualityLow.isSelected = quality == 0
                binding.clQualityMid.isSelected = quality == 1
                binding.clQualityHig.isSelected = quality == 2
            }
        }
    }

    fun selectedQuality(typeQuality:Int){
        // Codes outside 0 to 2 leave both the rows and qualityLevel untouched.
        when(typeQuality){
            2 -> selectHighQuality()
            1 -> selectMidQuality()
            0 -> selectLowQuality()
            else -> Unit
        }
    }

    private fun selectHighQuality(){
        binding.tvQualityHig.setTextColor(Color.parseColor("#ff5074ff"))
        binding.tvQualityMid.setTextColor(Color.parseColor("#ff222a39"))
        binding.tvQualityLow.setTextColor(Color.parseColor("#ff222a39"))
        binding.ivQualityHig.visibility = View.VISIBLE
        binding.ivQualityMid.visibility = View.GONE
        binding.ivQualityLow.visibility = View.GONE
        // Writes the level that init reads the next time the screen opens: 100 here, 90 for mid
        // and 50 for low. init treats any level other than 100 or 90 as low, so 50 paints the low
        // row.
        App.getContext()!!.qualityLevel = 100
    }

    private fun selectLowQuality(){
        binding.tvQualityHig.setTextColor(Color.parseColor("#ff222a39"))
        binding.tvQualityMid.setTextColor(Color.parseColor("#ff222a39"))
        binding.tvQualityLow.setTextColor(Color.parseColor("#ff5074ff"))
        binding.ivQualityHig.visibility = View.GONE
        binding.ivQualityMid.visibility = View.GONE
        binding.ivQualityLow.visibility = View.VISIBLE
        App.getContext()!!.qualityLevel = 50
    }
    private fun selectMidQuality(){
        binding.tvQualityHig.setTextColor(Color.parseColor("#ff222a39"))
        binding.tvQualityMid.setTextColor(Color.parseColor("#ff5074ff"))
        binding.tvQualityLow.setTextColor(Color.parseColor("#ff222a39"))
        binding.ivQualityHig.visibility = View.GONE
        binding.ivQualityMid.visibility = View.VISIBLE
        binding.ivQualityLow.visibility = View.GONE
        App.getContext()!!.qualityLevel = 90
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the membership-only views update after returning from the
        // member page. The first block shows them and the second hides them.
        ActionTracker.runByMembership(this, {
            binding.vipGn.visibility = View.VISIBLE
            binding.tvVipGn.visibility = View.VISIBLE
        }, {
            binding.vipGn.visibility = View.GONE
            binding.tvVipGn.visibility = View.GONE
        })
    }

}
