/*
 * Builds the personal centre screen. A UserInfoViewController is given this activity, its
 * AccountViewModel and a UserInfoView. That UserInfoView maps each role the controller asks for to
 * a view from the view-binding layout. The controller works on those views from then on. This
 * activity only wires them up and opens SettingActivity from the settings icon.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.databinding.BgasActivityUseRcenterBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity

/**
 * 个人中心界面
 */

class UserCenterActivity : BaseVBActivity<BgasActivityUseRcenterBinding>() {

    private val accountViewModel by viewModels<AccountViewModel>()

    override fun initUi() {

        UserInfoViewController(this, accountViewModel)
            .init(object : UserInfoView {

                // This layout has no avatar view to hand over, so null is returned.
                override fun getUserAvatarView(): ImageView? {
                    return null
                }

                override fun getUserNameView(): TextView {
                    return binding.bgasTvUserName
                }

                override fun getUserIDView(): TextView {
                    return binding.bgasTvUserTip
                }

                // The user background view is returned as the entry to the membership page.
                override fun getMemPagerEntrance(): View {
                    return binding.bgasVUserBg
                }

                override fun getMemberTitleView(): TextView {
                    return binding.bgasTvUserMemLevel
                }

                override fun getMemberContentView(): TextView {
                    return binding.bgasTvMemTip
                }

                override fun getMemBtnTextView(): TextView {
                    return binding.bgasBtnOpenMem
                }

                // The login block is returned with its ConstraintLayout type, which is narrower
                // than a plain View.
                override fun getLoginPagerEntrance(): ConstraintLayout {
                    return binding.bgasClLogin
                }
            })

        // This startActivity takes a Class rather than an Intent, so it is not the platform
        // method.
        binding.bgasIvSetting.setOnClickListener {
            startActivity(SettingActivity::class.java)
        }

    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Also adds nothing beyond super, so removing it changes no behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
