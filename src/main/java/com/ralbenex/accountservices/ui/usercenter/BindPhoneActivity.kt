/*
 * Shows BindPhoneFragment inside the login layout's container. Callers use start, which puts the
 * isBindAndLogin flag into the Intent. initUi reads the flag back, defaulting to true, and sets
 * the view model's currentTag before adding the fragment.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.content.Intent
import androidx.activity.viewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBinding
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.act.BaseDBActivity

class BindPhoneActivity : BaseDBActivity<BgasActivityLoginBinding>() {

    private val accountViewModel by viewModels<AccountViewModel>()

    companion object {

        fun start(activity: BaseActivity, isBindAndLogin: Boolean) {
            val intent = Intent(activity, BindPhoneActivity::class.java)
            // This key must match the one read in initUi, or the fragment silently gets the
            // default true.
            intent.putExtra("isBindAndLogin", isBindAndLogin)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.bgas_activity_login
    }

    override fun openDataBind(): Boolean {
        return true
    }

    override fun initUi() {

        val isBindAndLogin = intent.getBooleanExtra("isBindAndLogin", true)

        // currentTag becomes 0 when the configured third-party set contains 0, otherwise 1. For
        // example, a set of {1, 2} gives 1.
        val boolean = AccountConfig.getInstance().thirdPartAvailableSet.contains(0)
        accountViewModel.currentTag = (if (boolean) 0 else 1)

        // Passing false as the last argument decides how the base class adds this fragment. This
        // activity sets no other fragment.
        start(
            R.id.bgas_fl_container,
            BindPhoneFragment.newInstance(isBindAndLogin),
            false
        )
    }

}
