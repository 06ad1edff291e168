/*
 * Sets up a one-key login screen whose state lives in an AccountViewModel shared with the host
 * activity. initUi gives the fragment to a FastLoginController as its view. It then picks the
 * platform tag, logo and label from the configured third-party set, sets the app icon and the
 * close button, and ties the agreement checkbox to the shared checked flag in both directions. The
 * controller reaches the screen through the FastLoginControllerView overrides, which return the
 * login views or switch to normal login or phone binding.
 */
package com.ralbenex.accountservices.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.logic.view.IAgreementViewListener
import com.ralbenex.accountservices.logic.viewCtl.login.FastLoginController
import com.ralbenex.accountservices.logic.viewCtl.login.FastLoginControllerView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseFragment
import com.blankj.utilcode.util.AppUtils

class FastLoginFragment : BaseFragment(), FastLoginControllerView {

    /**
     * 使用activityViewModels, 与宿主Activity共享同一个view model
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun getLayoutResId(): Int {
        return R.layout.bgas_fragment_fast
    }

    override fun bindContent(inflater: LayoutInflater, container: ViewGroup?) {
    }

    override fun initUi() {


        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            // No controller is created when the host is not a BaseActivity.
            FastLoginController(baseActivity, accountViewModel).init(this)
        }

        // 获取当前 Fragment 的根视图
        val rootView = view

        // When view is null, only initAgreement runs, and it then does nothing.
        if (rootView != null) {
            // config third part available
            val thirdPartAvailableSet = AccountConfig.instance.thirdPartAvailableSet
            val hwIsAvailable = thirdPartAvailableSet.contains(0)
            val xmIsAvailable = thirdPartAvailableSet.contains(1)
            // set default tag
            accountViewModel.currentTag = (
                if (hwIsAvailable) 0 else
                    1
            )


            // 立即登录的icon 跟文字发生变化
            if (hwIsAvailable) {

                // 使用 findViewById 获取视图并进行操作
                val imageView: ImageView = rootView.findViewById(R.id.bgas_iv_platform_logo)
                imageView.setImageResource(R.mipmap.bgas_hw_logo)

                // 使用 findViewById 获取 TextView 并进行操作
                val fastLoginTextView: TextView = rootView.findViewById(R.id.bgas_tv_fast_login)
                // The prefix is added in front of the layout's label text rather than replacing
                // it.
                fastLoginTextView.text = "华为" + fastLoginTextView.text
            }


            // if hw is not available and xm is available
            else if (xmIsAvailable) {
                // 使用 findViewById 获取视图并进行操作
                val imageView: ImageView = rootView.findViewById(R.id.bgas_iv_platform_logo)
                imageView.setImageResource(R.mipmap.bgas_ic_template_1_xm)

                // 使用 findViewById 获取 TextView 并进行操作
                val fastLoginTextView: TextView = rootView.findViewById(R.id.bgas_tv_fast_login)
                fastLoginTextView.text = "小米" + fastLoginTextView.text
            }


            // set app icon
            val bgasIvLogo = rootView.findViewById<ImageView>(R.id.bgas_iv_logo)
            if (bgasIvLogo != null) {
                val drawable = AppUtils.getAppIcon()
                // Without an app icon, the layout's own image stays.
                if (drawable != null) {
                    bgasIvLogo.setImageDrawable(drawable)
                }
            }


            // handle back click
            val ivOff = rootView.findViewById<View>(R.id.bgas_iv_off)
            if (ivOff != null) {
                ivOff.setOnClickListener {
                    // Sends the close click through the activity's back dispatcher so registered
                    // back callbacks handle it like the system back key; it does nothing once the
                    // fragment is detached.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }


            // The view's lifecycle is the owner, so updates arrive only while the view is started. The
            // checkbox also picks up the current shared value, for example one set on another
            // screen.
            accountViewModel.isUserAgreementChecked.observe(viewLifecycleOwner) { isChecked ->
                // 处理 isChecked 的变化
                val bgasTvAgreement = rootView.findViewById<AgreementView>(R.id.bgas_tv_agreement)
                // onAgreementChecked in initAgreement writes to this same LiveData, so a tap goes
                // through the view model and comes back here to the checkbox.
                bgasTvAgreement.changeState(isChecked)
            }
        }

        // Runs outside the null check; with no view, the ?. call leaves the listener unset.
        initAgreement()
    }

    private fun initAgreement() {
        view?.findViewById<AgreementView>(R.id.bgas_tv_agreement)
            ?.setAgreementViewListener(object : IAgreementViewListener {
                override fun onAgreementClick() {
                    val uri = AccountConfig.instance.userAgreementUrl
                    // Opens the configured address with whatever app the system picks for
                    // ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                }

                override fun onPrivacyClick() {
                    val uri = AccountConfig.instance.privacyUrl
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                }

                override fun onAgreementChecked(ifAgree: Boolean) {
                    // setValue must run on the main thread, which a click callback does; it
                    // triggers the observer registered in initUi.
                    accountViewModel.isUserAgreementChecked.value = ifAgree
                }

                override fun getSelectOffIcon(): Int {
                    return R.mipmap.bgas_btn_selection_off
                }

                override fun getSelectOnIcon(): Int {
                    return R.mipmap.bgas_btn_selection_on
                }
            })
    }

    /**
     * The host must be LoginTemplateActivity; the cast is unchecked and throws ClassCastException
     * for any other host.
     */
    override fun startNormalLogin() {
        (activity as LoginTemplateActivity).switchToNormalLogin()
    }

    override fun startBindPhone() {
        start(parentFragmentManager, R.id.bgas_fl_container, BindPhoneFragment())
    }

    override fun getLoginView(): View {
        // requireView throws IllegalStateException before the view exists or after it is
        // destroyed, so both getters only work while the view is alive.
        return requireView().findViewById<View>(R.id.bags_ll_one_key_login)
    }

    override fun getOtherLoginView(): View {
        return requireView().findViewById<View>(R.id.bgas_tv_other_login)
    }

}
