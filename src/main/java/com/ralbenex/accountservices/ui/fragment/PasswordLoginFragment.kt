/*
 * Phone-and-password login form. An AccountInputBean is bound into the layout, and LoginController
 * reads the inputs back through the LoginControllerView getters and drives the login button. The
 * forgot-password and verification-code links load their fragments into the shared top container.
 * The phone number moves through accountViewModel.phoneNumberInput: it is saved in onStop and
 * restored in onResume, so switching forms keeps what was typed.
 */
package com.ralbenex.accountservices.ui.fragment

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewCtl.login.LoginController
import com.ralbenex.accountservices.logic.viewCtl.login.LoginControllerView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.bean.AccountInputBean
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristPasswordLoginBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

class PasswordLoginFragment : BaseDBFragment<BgasFragmentFristPasswordLoginBinding>(),
    View.OnClickListener , LoginControllerView {
    private lateinit var binding: BgasFragmentFristPasswordLoginBinding
    private val accountViewModel: AccountViewModel by activityViewModels()
    override fun initUi() {
        val dataBinding = getBinding()
        // On failure binding stays uninitialised and no controller is created, so later binding
        // reads would throw.
        if (dataBinding == null) {
            Log.e("PasswordLoginFragment", "binding is null")
            return
        }
        binding = dataBinding

        // Property initialisers run at construction, so accountInputBean already exists here even
        // though it is declared below.
        binding.account = accountInputBean

        initListener()

        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            LoginController(baseActivity, accountViewModel).init(this)
        }

    }

    /**
     * One bean per fragment instance; its observable fields are the two-way store for the typed
     * phone and password.
     */
    private val accountInputBean = AccountInputBean()

    private fun initListener() {

        binding.bgasTvForgetPd.setOnClickListener(this)
        binding.bgasTvLoginVerificationCode.setOnClickListener(this)
    }


    override fun getLayoutResId(): Int  = R.layout.bgas_fragment_frist_password_login

    override fun openDataBind(): Boolean = true

    override fun onClick(v: View) {

        when(v.id){

            R.id.bgas_tv_forget_pd->{
                start(parentFragmentManager, R.id.bgas_fl_top_part_container, ForgetPDFragment())
            }

            R.id.bgas_tv_login_verification_code->{

                start(parentFragmentManager, R.id.bgas_fl_top_part_container,
                    VerificationFragment())
            }
        }

    }

    override fun getLoginButtonView(): View = binding.bgasTvLogin

    /**
     * Paired with an empty verification code and no verification view, so this view supplies only
     * phone and password.
     */
    override fun getLoginMode(): Boolean  = true

    override fun getPhoneNumber(): String {
        // A null field value comes back as "" rather than null.
        return accountInputBean.phoneNumber.get() as String? ?: ""
    }

    override fun getLoginPassword(): String {
        return accountInputBean.passwordInput.get() as String? ?: ""
    }

    override fun getIsUserAgree(): Boolean {
        // A LiveData that was never set counts as not agreed.
        return accountViewModel.isUserAgreementChecked.value ?: false
    }

    override fun setIsUserAgree(bool: Boolean) {

        accountViewModel.isUserAgreementChecked.value = bool
    }

    override fun getVerificationCode(): String = ""

    override fun getVerificationViewForLogin(): TextView? {

        return null
    }




    override fun onResume() {
        super.onResume()


        (activity as LoginTemplateActivity).changeCloseIcon(false)
        (activity as LoginTemplateActivity).showThirdPartPanel()
        // Restores the number last saved by any fragment sharing this view model.
        accountInputBean.phoneNumber.set(accountViewModel.phoneNumberInput)

    }

    override fun onStop() {
        super.onStop()

        // Saving on stop lets the next form's onResume pick the number up; an empty field is
        // stored as "".
        accountViewModel.phoneNumberInput = accountInputBean.phoneNumber.get() as String? ?: ""
    }
}
