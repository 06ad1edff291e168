/*
 * Drives a two-step password reset form: step one checks the phone number locally, then step two
 * is shown for the code and new password. The inputs are bound to an AccountInputBean through data
 * binding. The phone number is copied to and from the shared AccountViewModel so it survives
 * leaving the screen. A ForgetPSDController gets this fragment as its view and reads the inputs
 * and action views through the ForgetPSDControllerView getters.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.util.AccountVerifyTool
import com.ralbenex.accountservices.logic.viewCtl.login.ForgetPSDController
import com.ralbenex.accountservices.logic.viewCtl.login.ForgetPSDControllerView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.bean.AccountInputBean
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstForgetPdBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import unnamed.Assertions

class ForgetPDFragment : BaseDBFragment<BgasFragmentFirstForgetPdBinding>(), View.OnClickListener,
    ForgetPSDControllerView {

    /**
     * Holds the values the layout is bound to; it belongs to the fragment instance, not the view.
     */
    private val accountInputBean = AccountInputBean()
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Set in initUi; onClick and the view getters throw UninitializedPropertyAccessException if
     * used before then.
     */
    private lateinit var binding: BgasFragmentFirstForgetPdBinding


    override fun initUi() {
        val binding = getBinding()
        if (binding != null) {
            this.binding = binding
            binding.account = accountInputBean
            initListener()

            // 在controller里面处理
            val baseActivity = activity as? BaseActivity
            if (baseActivity != null) {
                ForgetPSDController(baseActivity, accountViewModel).init(this)
            }
        } else {
            // In this branch neither the click listener nor the controller is set up.
            Assertions.fail("binding is null")
        }
    }

    private fun initListener() {
        binding.bgasTvPdNext.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_tv_pd_next -> {
                // The !! needs a non-null phone value, which onResume has set from the view model.
                // A valid number hides step 1 and shows step 2; an invalid one shows a toast and
                // stays on step 1.
                if (AccountVerifyTool.validatePhoneNumber(accountInputBean.phoneNumber.get()!!)) {
                    binding.bgasClStep1.visibility = View.GONE
                    binding.bgasClStep2.visibility = View.VISIBLE
                } else {
                    toast(R.string.bgas_require_correct_phone_number)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.bgas_fragment_first_forget_pd
    }

    override fun openDataBind(): Boolean {
        return true
    }

    /**
     * Each return to the screen overwrites the bean's phone number with the shared value, so edits
     * made elsewhere through phoneNumberInput appear here.
     */
    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).changeCloseIcon(false)
        (activity as LoginTemplateActivity).hideThirdPartPanel()

        // set phone data
        accountInputBean.phoneNumber.set(accountViewModel.phoneNumberInput)
    }

    /**
     * A null phone field is saved as an empty string.
     */
    override fun onStop() {
        super.onStop()

        // save phone data
        accountViewModel.phoneNumberInput = accountInputBean.phoneNumber.get()?.toString() ?: ""
    }


    /**
     * Like the next two getters, this turns a null field into an empty string.
     */
    override fun getPhoneNumber(): String {
        return accountInputBean.phoneNumber.get()?.toString() ?: ""
    }

    override fun getVerificationCode(): String {
        return accountInputBean.verificationInput.get()?.toString() ?: ""
    }

    override fun getNewPassword(): String {
        return accountInputBean.passwordInput.get()?.toString() ?: ""
    }

    override fun getVerificationViewForResetPSD(): TextView {
        return binding.bgasTvGetCode
    }

    override fun getResetView(): View {
        return binding.bgasTvPdConfirm
    }
}
