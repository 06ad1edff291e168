/*
 * Code-based login and registration screen: initUi binds an AccountInputBean and the registerMode
 * flag to the layout, then passes this fragment to both a LoginController and a
 * RegisterController. Those controllers read views and input through the LoginControllerView and
 * RegisterControllerView getters. onClick switches between login and register modes by swapping
 * which button and get-code view is visible, and can move on to password login. The typed phone
 * number round-trips through the activity-scoped AccountViewModel in onResume and onStop, and the
 * agreement checkbox state is kept there too.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewCtl.login.LoginController
import com.ralbenex.accountservices.logic.viewCtl.login.LoginControllerView
import com.ralbenex.accountservices.logic.viewCtl.login.RegisterController
import com.ralbenex.accountservices.logic.viewCtl.login.RegisterControllerView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.bean.AccountInputBean
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristVerificationBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

/**
 * <pre>
 *     文 件 名 : VerificationFragment
 *     描 述 : fragment 验证码输入界面
 * </pre>
 */
class VerificationFragment : BaseDBFragment<BgasFragmentFristVerificationBinding>(),
    View.OnClickListener,
    LoginControllerView, RegisterControllerView {
    private lateinit var binding: BgasFragmentFristVerificationBinding
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Bound to the layout as registerMode; true while the register button and register get-code
     * view are shown, false in login mode.
     */
    private var registerMode = ObservableBoolean(false)
    private val accountInputBean = AccountInputBean()

    override fun getLayoutResId(): Int = R.layout.bgas_fragment_frist_verification

    override fun initUi() {
        binding = requireNotNull(getBinding()) { "binding is null" }
        binding.account = accountInputBean
        binding.registerMode = registerMode
        initListener()
        (activity as? BaseActivity)?.let {
            LoginController(it, accountViewModel).init(this)
            // Both controllers are initialized on the same fragment and each takes its own views
            // from the separate getters below; on a host that is not a BaseActivity neither is
            // created.
            RegisterController(it, accountViewModel).init(this)
        }
    }

    private fun initListener() {
        binding.bgasTvRegister.setOnClickListener(this)
        binding.bgasTvLoginPassword.setOnClickListener(this)
        binding.bgasTvLoginMode.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_tv_register -> {
                // Register mode shows the register button and its get-code view, hides the login
                // ones and hides the activity's third-party panel; the login-mode branch below is
                // the exact inverse.
                registerMode.set(true)
                binding.bgasBtnRegister.visibility =View.VISIBLE
                binding.bgasBtnLogin.visibility = View.GONE
                binding.bgasTvGetCodeRegister.visibility =View.VISIBLE
                binding.bgasTvGetCode.visibility = View.GONE
                (activity as LoginTemplateActivity).hideThirdPartPanel()
            }
            R.id.bgas_tv_login_mode -> {
                registerMode.set(false)
                binding.bgasBtnRegister.visibility =View.GONE
                binding.bgasBtnLogin.visibility = View.VISIBLE
                binding.bgasTvGetCodeRegister.visibility =View.GONE
                binding.bgasTvGetCode.visibility = View.VISIBLE
                (activity as LoginTemplateActivity).showThirdPartPanel()
            }
            R.id.bgas_tv_login_password -> {
                // Switches to password login by handing a new PasswordLoginFragment and the
                // top-part container id to start with parentFragmentManager.
                start(parentFragmentManager, R.id.bgas_fl_top_part_container,PasswordLoginFragment())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 修改关闭按钮位置
        (activity as LoginTemplateActivity).changeCloseIcon(true)
        // Restores the last phone number saved to the view model, so a number typed before this
        // screen stopped reappears.
        accountInputBean.phoneNumber.set(accountViewModel.phoneNumberInput)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onResume; a null field is stored as "".
        accountViewModel.phoneNumberInput = accountInputBean.phoneNumber.get() ?: ""
    }

    override fun getLoginButtonView(): View {
        return binding.bgasBtnLogin
    }

    override fun getRegisterView(): View {
        return binding.bgasBtnRegister
    }

    override fun getVerificationViewForLogin(): TextView {
        return binding.bgasTvGetCode
    }

    override fun getVerificationViewForRegister(): TextView {
        return binding.bgasTvGetCodeRegister
    }

    override fun getPhoneNumber(): String {
        return accountInputBean.phoneNumber.get() ?: ""
    }

    override fun getVerificationCode(): String {
        return accountInputBean.verificationInput.get() ?: ""
    }

    override fun getLoginPassword(): String {
        return accountInputBean.passwordInput.get() ?: ""
    }

    override fun getLoginMode(): Boolean {
        // 验证码界面不是密码登录
        return false
    }

    override fun openDataBind(): Boolean {
        return true
    }

    override fun getIsUserAgree(): Boolean {
        // The value is null until something sets it, and that case counts as not agreed.
        return accountViewModel.isUserAgreementChecked.value ?: false
    }

    override fun setIsUserAgree(bool: Boolean) {
        // Writing into the shared view model lets other fragments of the same activity see the
        // agreement choice.
        accountViewModel.isUserAgreementChecked.value = bool
    }

    override fun getPassword(): String {
        // Reads the same passwordInput field as getLoginPassword, here for the register
        // controller's interface.
        return accountInputBean.passwordInput.get() ?: ""
    }


}
