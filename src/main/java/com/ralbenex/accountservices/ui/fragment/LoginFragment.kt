/*
 * Builds the login screen shell around the activity-scoped AccountViewModel. On first creation it
 * puts a VerificationFragment into the top container, so that form is shown first. The agreement
 * checkbox stays in sync both ways: its listener writes isUserAgreementChecked, and an observer
 * pushes each value back into the view. ThirdLoginController gets this fragment as its view, takes
 * the logos and the list container from it, and shows or hides the third-party panel through it.
 * The close button's behaviour depends on currentRes, which changeCloseIcon sets.
 */
package com.ralbenex.accountservices.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.logic.view.IAgreementViewListener
import com.ralbenex.accountservices.logic.viewCtl.login.ThirdLoginController
import com.ralbenex.accountservices.logic.viewCtl.login.ThirdLoginControllerView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstLoginBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

/**
 * 登录界面 UI 模版
 */
class LoginFragment : BaseDBFragment<BgasFragmentFirstLoginBinding>() ,ThirdLoginControllerView {
    /**
     * Shared with every fragment of the same activity, so the agreement state and phone input
     * survive switching between login forms.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    private lateinit var binding: BgasFragmentFirstLoginBinding
    override fun initUi() {
        // The !! requires the base class to have created the binding before initUi runs; every
        // later binding access depends on it.
        binding = getBinding()!!
        initAgreement()

        // The third-party controller is only wired when the host is a BaseActivity; otherwise the
        // list stays empty and showThirdPartPanel never reveals it.
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            ThirdLoginController(baseActivity, accountViewModel).init(this)
        }

        binding.bgasIvOff.setOnClickListener {

            // currentRes works as a mode flag: with the close icon the whole activity ends, and
            // with the back arrow only one back step is taken.
            if (currentRes == R.mipmap.bgas_template_1_close) {
                activity?.finish()
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()

                // Show the third-party login panel again when a verification-code page is among the fragments
                for (fragment in parentFragmentManager.fragments.reversed()){


                    if (fragment is BaseDBFragment<*>){

                        if (fragment is VerificationFragment){

                            showThirdPartPanel()
                            break
                        }
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed, while
        // the value itself lives in the activity's view model.
        accountViewModel.isUserAgreementChecked.apply {
            observe(viewLifecycleOwner) {
                binding.bgasTvAgreement.changeState(it)
            }
        }
    }


    /**
     * If the fragment's view is still null when this runs, the safe call skips it and no listener
     * is attached.
     */
    private fun initAgreement() {
        view?.findViewById<AgreementView>(R.id.bgas_tv_agreement)
            ?.setAgreementViewListener(object : IAgreementViewListener {
                override fun getSelectOnIcon(): Int  = R.mipmap.bgas_btn_selection_on

                override fun getSelectOffIcon(): Int  = R.mipmap.bgas_btn_selection_off

                override fun onAgreementChecked(ifAgree: Boolean) {
                    // Only writes the shared LiveData; the observer in initUi then redraws the
                    // view.
                    accountViewModel.isUserAgreementChecked.value = ifAgree
                }

                override fun onPrivacyClick() {
                    // Hands the configured URL to whatever app handles ACTION_VIEW for it.
                    val uri: Uri = Uri.parse(AccountConfig.getInstance().privacyUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

                override fun onAgreementClick() {
                    val uri: Uri = Uri.parse(AccountConfig.getInstance().userAgreementUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

            })

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = super.onCreateView(inflater,container,savedInstanceState)


        // After a restore the fragment manager brings back the earlier child itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null){

            start(parentFragmentManager,R.id.bgas_fl_top_part_container,
                VerificationFragment(),false)
        }

        return binding
    }

    override fun getLayoutResId(): Int = R.layout.bgas_fragment_first_login

    /**
     * Starts as the close icon, so until changeCloseIcon is called the button finishes the
     * activity.
     */
    private var currentRes: Int = R.mipmap.bgas_template_1_close

    fun changeCloseIcon(isClose: Boolean) {
        currentRes = if (isClose) {
            R.mipmap.bgas_template_1_close
        } else {
            R.mipmap.bgas_arrow_back
        }
        // Both the image and the click branch read currentRes, so they cannot disagree.
        binding.bgasIvOff.setImageResource(currentRes)

    }


    fun hideThirdPartPanel(){
        binding.bgasTvOtherLogin.visibility = View.GONE
        binding.bgasListView.visibility = View.GONE
    }

    fun showThirdPartPanel(){

        // A list without children (no providers added by the controller) stays hidden even when
        // asked to show.
        if (binding.bgasListView.childCount>0){
            binding.bgasTvOtherLogin.visibility = View.VISIBLE
            binding.bgasListView.visibility = View.VISIBLE
        }

    }


    override fun getWxLoginLogo(): Int? = R.mipmap.bgas_ic_template_1_wx

    override fun getQQLoginLogo(): Int?  = R.mipmap.bgas_ic_template_1_qq

    override fun getHWLoginLogo(): Int?  = R.mipmap.bgas_ic_template_1_hw

    override fun getXMLoginLogo(): Int?  = R.mipmap.bgas_ic_template_1_xm

    /**
     * The controller fills this container with one entry per login option.
     */
    override fun getThirdPartLoginViewGroup(): ViewGroup {
        return binding.bgasListView
    }

    override fun startBindPhone() {
        start(parentFragmentManager, R.id.bgas_fl_container, BindPhoneFragment())
    }

    override fun hideThirdPartLoginPanel() {

        binding.bgasListView.visibility = View.GONE
        binding.bgasTvOtherLogin.visibility = View.GONE

    }

    override fun displayThirdPartLoginPanel() {

        binding.bgasListView.visibility = View.VISIBLE
        binding.bgasTvOtherLogin.visibility = View.VISIBLE

    }

    /**
     * Tells the base class to inflate through data binding, which getBinding relies on.
     */
    override fun openDataBind(): Boolean  = true
}
