/*
 * Shows the user-center screen by handing this layout's views to a UserInfoViewController, which
 * works against the activity-scoped AccountViewModel. An anonymous UserInfoView maps each of the
 * controller's view requests to a binding view. The controller is given that adapter in init. A
 * separate settings icon opens SettingActivity.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.databinding.BgasActivityUseRcenterBinding
import com.ralbenex.commonbase.base.frg.BaseVBFragment

class UserCenterFragment : BaseVBFragment<BgasActivityUseRcenterBinding>() {
    /**
     * Scoped to the host activity, so the controller shares one AccountViewModel instance with
     * other fragments of that activity.
     */
    private val accountViewModel by activityViewModels<AccountViewModel>()

    override fun initUi() {

        val userInfoViewController = UserInfoViewController(requireActivity(), accountViewModel)

        // Each getter reads binding only when the controller calls it, so the controller must not
        // call them before the view is bound.
        val objectUserInfoView = object : UserInfoView {
            override fun getLoginPagerEntrance(): ConstraintLayout = binding.bgasClLogin

            override fun getMemBtnTextView(): TextView = binding.bgasBtnOpenMem
            override fun getMemPagerEntrance(): View = binding.bgasVUserBg
            override fun getMemberContentView(): TextView = binding.bgasTvMemTip

            override fun getMemberTitleView(): TextView = binding.bgasTvUserMemLevel
            // No avatar view exists in this layout, so the controller gets null here.
            override fun getUserAvatarView(): ImageView? = null

            override fun getUserIDView(): TextView = binding.bgasTvUserTip

            override fun getUserNameView(): TextView = binding.bgasTvUserName

            // Keeps the interface's default answer unchanged.
            override fun isCustomMemberBtnClick(): Boolean {
                return super.isCustomMemberBtnClick()
            }

        }


        // The controller reaches the layout only through this adapter, so init must receive it
        // after it is built.
        userInfoViewController.init(objectUserInfoView)


        // Starts SettingActivity from the host activity rather than from the fragment.
        binding.bgasIvSetting.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), SettingActivity::class.java))

        }

    }
}
