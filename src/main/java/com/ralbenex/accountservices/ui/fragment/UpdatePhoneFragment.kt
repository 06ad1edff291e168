/*
 * Screen for binding a phone number: initUi attaches an AccountInputBean to the layout and hands
 * this fragment to an UpdatePhoneController. The controller reads the bind view, the get-code view
 * and the typed phone and code back through the UpdatePhoneControllerView getters. The phone
 * number is shared through the activity-scoped AccountViewModel, copied in on resume and written
 * back on stop.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewCtl.login.UpdatePhoneController
import com.ralbenex.accountservices.logic.viewCtl.login.UpdatePhoneControllerView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.bean.AccountInputBean
import com.ralbenex.accountservices.ui.databinding.BgasFragmentUpdatePhoneBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

/**
 * <pre>
 *     文 件 名 : UpdatePhoneFragment
 *     模 块 : 绑定手机号
 * </pre>
 */
class UpdatePhoneFragment : BaseDBFragment<BgasFragmentUpdatePhoneBinding>(), UpdatePhoneControllerView {
    private lateinit var binding: BgasFragmentUpdatePhoneBinding
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val accountInputBean = AccountInputBean()


    override fun getLayoutResId(): Int = R.layout.bgas_fragment_update_phone

    override fun initUi() {
        // requireNotNull throws IllegalArgumentException with "binding is null" if getBinding
        // returns null, so the lateinit field only ever holds a real binding.
        binding = requireNotNull(getBinding()) { "binding is null" }
        binding.account = accountInputBean
        (activity as? BaseActivity)?.let { UpdatePhoneController(it, accountViewModel).init(this) }

        binding.bgasIvOff.setOnClickListener {
            // Going through the back dispatcher lets registered back callbacks run as they would
            // for a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        accountInputBean.phoneNumber.set(accountViewModel.phoneNumberInput)
    }

    override fun onStop() {
        super.onStop()
        // Saving in onStop keeps the number when another fragment covers this one; a null field is
        // stored as "".
        accountViewModel.phoneNumberInput = accountInputBean.phoneNumber.get() ?: ""
    }

    override fun getBindView(): View {
        return binding.bgasTvBind
    }
    override fun getVerificationViewForUpdate(): TextView {
        return binding.bgasTvGetCode
    }

    override fun getPhoneNumber(): String {
        // Null becomes "", so the controller always receives a non-null string.
        return accountInputBean.phoneNumber.get() ?: ""
    }

    override fun getVerificationCode(): String {
        return accountInputBean.verificationInput.get() ?: ""
    }

    override fun openDataBind(): Boolean {
        return true
    }


}
