/*
 * Shows the screen for binding a phone number and hands its input to the binding logic. The
 * fragment fills a data-bound layout from an AccountInputBean, and passes itself to
 * BindPhoneController as the view. The controller then reads the phone number and code through the
 * getters below and drives the code and bind views. The phone number is stored in the
 * activity-scoped AccountViewModel on stop and read back on resume, so typed digits survive
 * leaving the screen.
 */
package com.ralbenex.accountservices.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewCtl.login.AliBindController
import com.ralbenex.accountservices.logic.viewCtl.login.BindPhoneController
import com.ralbenex.accountservices.logic.viewCtl.login.BindPhoneControllerView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.bean.AccountInputBean
import com.ralbenex.accountservices.ui.databinding.BgasFragmentBindPhoneBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import unnamed.RuntimeHelper.reportError

/**
 * 绑定手机号页面
 *
 * @constructor Create empty Bind phone fragment
 */
class BindPhoneFragment : BaseDBFragment<BgasFragmentBindPhoneBinding>(), BindPhoneControllerView {

    private lateinit var binding: BgasFragmentBindPhoneBinding

    private val accountViewModel: AccountViewModel by activityViewModels()

    private val accountInputBean = AccountInputBean()

    //是否绑定后登录，从参数 "isBindAndLogin" 读取
    var isBindAndLogin = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If there are no arguments, null != false gives true. A bundle without the key gives
        // getBoolean's default of false, so the flag becomes false.
        isBindAndLogin = arguments?.getBoolean("isBindAndLogin") != false
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun initUi() {

        // If the binding is null, the lateinit field stays unset, and the view getters below would
        // then throw when called.
        val binding = getBinding()
        if (binding == null) {
            reportError("binding is null")
            return
        }
        this.binding = binding
        binding.account = accountInputBean

        (activity as? BaseActivity)?.let {
            // The controller is only set up when the host is a BaseActivity; otherwise the getters
            // are never used.
            BindPhoneController(it, accountViewModel).init(this, isBindAndLogin)
        }

        //防止点击穿透
        this.binding.clRoot.setOnClickListener { }

        this.binding.bgasIvOff.setOnClickListener {
            activity?.finish()
        }

        // The one-key bind flow is added alongside the manual form only when the global config
        // enables it.
        if (AccountConfig.getInstance().isEnableAliOneKeyLogin) {
            AliBindController().init(
                requireActivity(),
                accountViewModel,
                R.mipmap.bgas_arrow_back,
                isBindAndLogin
            )
        }
    }

    override fun getLayoutResId() = R.layout.bgas_fragment_bind_phone

    override fun openDataBind() = true

    override fun onResume() {
        super.onResume()

        //恢复手机号
        accountInputBean.phoneNumber.set(accountViewModel.phoneNumberInput)
    }

    override fun onStop() {
        super.onStop()

        //保存手机号
        accountViewModel.phoneNumberInput = accountInputBean.phoneNumber.get() ?: ""
    }

    override fun getPhoneNumber(): String {
        return accountInputBean.phoneNumber.get() ?: ""
    }

    override fun getVerificationCode(): String {
        return accountInputBean.verificationInput.get() ?: ""
    }

    override fun getVerificationViewForBindPhone(): TextView {
        return binding.bgasTvGetCode
    }

    override fun getBindView(): View {
        return binding.bgasTvBind
    }

    companion object {
        fun newInstance(
            isBindAndLogin: Boolean = true
        ): BindPhoneFragment {

            val fragment = BindPhoneFragment()
            val bundle = Bundle()
            // This key must match the one read in onCreateView, or the flag falls back to false.
            bundle.putBoolean("isBindAndLogin", isBindAndLogin)
            fragment.arguments = bundle
            return fragment
        }
    }
}
