/*
 * Hosts the account login flow in one container and, on first creation, shows either a fast-login
 * fragment or the normal login fragment depending on AccountConfig. A shared AccountViewModel is
 * attached in onCreate, receives activity results and is detached in onDestroy. Chainable methods
 * adjust the login fragment's close icon and third-party panel.
 */
package com.ralbenex.accountservices.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewCtl.login.AliLoginController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBinding
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.accountservices.ui.fragment.FastLoginFragment
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity

class LoginTemplateActivity : BaseDBActivity<BgasActivityLoginBinding>() {
    private val accountViewModel: AccountViewModel by viewModels()
    /**
     * Replaced in onCreate by the fragment found under the "LoginFragment" tag, so after
     * recreation the chainable methods reach the restored fragment.
     */
    private var loginFragment: LoginFragment = LoginFragment()

    /**
     * Returns this so calls chain, e.g. changeCloseIcon(true).hideThirdPartPanel().
     */
    fun changeCloseIcon(isClose: Boolean): LoginTemplateActivity {
        this.loginFragment.changeCloseIcon(isClose)
        return this
    }

    override fun getLayoutResId(): Int = R.layout.bgas_activity_login

    fun hideThirdPartPanel(): LoginTemplateActivity {
        this.loginFragment.hideThirdPartPanel()
        return this
    }

    override fun initUi() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the view model sees them.
        accountViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate, so the view model is bound before the base class's
        // creation work runs.
        this.accountViewModel.attach(this)
        super.onCreate(savedInstanceState)
        loginFragment =
            supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment? ?: LoginFragment()

        // Only on first creation; after recreation the fragment manager restores the shown
        // fragment, and starting one again would add a duplicate.
        if (savedInstanceState == null) {
            if (AccountConfig.getInstance().isPlatformSpecific) {
                start(
                    R.id.bgas_fl_container, FastLoginFragment(),
                    false
                )
            } else {
                switchToNormalLogin()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.accountViewModel.detach()
    }

    override fun openDataBind(): Boolean = true

    fun showThirdPartPanel(): LoginTemplateActivity {
        this.loginFragment.showThirdPartPanel()
        return this
    }

    fun switchToNormalLogin() {
        // The tag must match the lookup in onCreate.
        start(R.id.bgas_fl_container, this.loginFragment, false, "LoginFragment")

        // When enabled, the controller's callback opens BindPhoneFragment in the same container,
        // and its results go to the view model.
        if (AccountConfig.getInstance().isEnableAliOneKeyLogin) {
            // Opens the phone binding page from the login fragment
            AliLoginController().init(this, accountViewModel, R.mipmap.bgas_arrow_back) {
                this.loginFragment.start(
                    this.loginFragment.parentFragmentManager,
                    R.id.bgas_fl_container,
                    BindPhoneFragment()
                )
            }.setOnActivityResult(accountViewModel::onActivityResult)
        }
    }
}
