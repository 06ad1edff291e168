/*
 * Runs the account settings screen, which shows the bound phone and third-party bind status,
 * starts new binds, changes or binds the phone, unregisters, signs out, and opens the policy
 * pages. initUi sets row visibility from AccountConfig and from whether a token exists, then asks
 * AccountViewModel for bind status. The view model answers through callbacks that route into
 * companion handlers, and each handler is given the activity and writes into its binding. onResume
 * reruns initUi after the first entry, so status is fetched again when the screen returns. The
 * view model is attached in onCreate, detached in onDestroy, and receives every activity result.
 */
package com.ralbenex.accountservices.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.startBindMobileActivity
import com.ralbenex.accountservices.logic.view.dialog.UnregisterWarningDialog
import com.ralbenex.accountservices.logic.view.dialog.UnregisterWarningDialogListener
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.ui.bean.PermissionDescription
import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBinding
import com.ralbenex.accountservices.ui.fragment.UpdatePhoneFragment
import com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivity
import com.ralbenex.accountservices.ui.util.PermissionHelper
import com.ralbenex.accountservices.utils.ToastUtils
import com.ralbenex.commonbase.base.act.BaseDBActivity

class SettingActivity : BaseDBActivity<BgasActivitySettingBinding>(), View.OnClickListener,
    UnregisterWarningDialogListener {
    /**
     * Holds the last successful bind-status response and is null until applyBindStatus gets one.
     * The bind results below never update it, so click guards use this snapshot until initUi
     * fetches again.
     */
    private var bindStatusData: BindData? = null

    private val accountViewModel: AccountViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.bgas_activity_setting
    }

    override fun initUi() {
        // This add runs each time initUi runs, which includes every resume after the first.
        PermissionHelper.deleteDescriptionMap.add(PermissionDescription(Manifest.permission.REQUEST_INSTALL_PACKAGES))
        // The subscription row starts hidden for Google modules; noLogin may replace this choice
        // with its own isHuawei check.
        binding.bgasLlSubscriptionManage.isVisible=!AccountConfig.getInstance().moduleConfig.isGoogle()
        // A missing token becomes the empty string, so the one isEmpty/isNotEmpty test covers both
        // null and no content.
        var token = AccountDataMeter.getToken() ?: ""
        if (AccountConfig.getInstance().isAccountConnectToServer) {
            // Asynchronous; the result goes to applyBindStatus, which ignores failures and null
            // data.
            accountViewModel.getBindStatus { success, data -> applyBindStatus(this, success, data) }
            if (token.isNotEmpty()) {
                // When logged in, the QQ and WeChat rows show only if their config objects are
                // non-null.
                hideQQ()
                hideWx()
                // An entry of 0 in thirdPartAvailableSet shows bgasLlBindHw and an entry of 1
                // shows bgasLlBindXm. This path only ever makes these rows visible and never hides
                // them.
                if (AccountConfig.getInstance().thirdPartAvailableSet.contains(0)) {
                    binding.bgasLlBindHw.isVisible = true
                }
                if (AccountConfig.getInstance().thirdPartAvailableSet.contains(1)) {
                    binding.bgasLlBindXm.isVisible = true
                }
            }
        }

        //如果token没有内容说明未登录，要隐藏一些设置
        if (token.isEmpty()) {
            // noLogin runs after the block above, so its hiding wins over any visibility set
            // there.
            noLogin()
        }
        initListener()
    }

    private fun hideWx() {
        binding.bgasLlBindWx.isVisible = (AccountConfig.getInstance().wxConfig != null)
    }

    private fun hideQQ() {
        binding.bgasLlBindQq.isVisible = (AccountConfig.getInstance().qqConfig != null)
    }

    private fun noLogin() {
        binding.bgasLlBindQq.isVisible = false
        binding.bgasLlBindWx.isVisible = false
        binding.bgasLlUnregister.isVisible = false
        binding.bgasLlUpdatePhone.isVisible = false
        AccountConfig.getInstance().apply {
            binding.bgasLlSubscriptionManage.isVisible = moduleConfig.run {
                if (isHuawei()) true
                else false
            }
        }
        binding.bgasTvSignOut.isVisible = false
    }

    private fun initListener() {
        binding.bgasLlBindHw.setOnClickListener(this)
        binding.bgasLlBindXm.setOnClickListener(this)
        binding.bgasLlBindQq.setOnClickListener(this)
        binding.bgasLlBindWx.setOnClickListener(this)
        binding.bgasLlUpdatePhone.setOnClickListener(this)
        binding.bgasLlBindPhone.setOnClickListener(this)
        binding.bgasLlRestoreMem.setOnClickListener(this)
        binding.bgasLlUnregister.setOnClickListener(this)
        binding.bgasLlSubscriptionManage.setOnClickListener(this)
        binding.bgasLlUserAgreement.setOnClickListener(this)
        binding.bgasLlPrivacyPolicy.setOnClickListener(this)
        binding.bgasTvSignOut.setOnClickListener(this)
        binding.bgasIvOff.setOnClickListener(this)
        binding.bgasLlPersonalInfo.setOnClickListener(this)
        binding.bgasLlThirdPart.setOnClickListener(this)
        binding.bgasLlSystemPermission.setOnClickListener(this)
    }

    /**
     * Result handlers take the activity as an explicit parameter, so each one reads and writes
     * that instance's binding and state.
     */
    companion object {
        private fun xmBindResult(
            activity: SettingActivity,
            isBindXiaomi: Boolean,
            msg: String
        ) {
            // The label comes from the flag the bind call returned, not from bindStatusData.
            activity.hideLoad()
            activity.toast(msg)
            activity.binding.bgasTvXmBindStatus.text =
                activity.getBindText(isBindXiaomi)
        }

        private fun wxBindResult(
            activity: SettingActivity,
            isBindWechat: Boolean,
            msg: String
        ) {
            activity.hideLoad()
            activity.toast(msg)
            activity.binding.bgasTvWxBindStatus.text =
                activity.getBindText(isBindWechat)
        }

        private fun unregisterResult(
            activity: SettingActivity,
            success: Boolean,
            msg: String
        ) {
            activity.hideLoad()
            activity.toast(msg)
            // The screen closes only when unregistering succeeds; on failure the user stays here
            // with the message toasted.
            if (success) activity.finish()
        }


        private fun applyBindStatus(
            activity: SettingActivity,
            success: Boolean,
            data: BindData?
        ) {
            // On failure or null data nothing changes, so progress bars, labels and bindStatusData
            // keep their previous state.
            if (success && data != null) {
                activity.bindStatusData = data
                val binding = activity.binding
                // The two phone rows are swapped. bgasTvMobile is made visible when bound but is
                // not hidden in the else branch.
                if (data.isBindMobile) {
                    binding.bgasLlUpdatePhone.isVisible = true
                    binding.bgasTvMobile.isVisible = true
                    binding.bgasLlBindPhone.isVisible = false
                } else {
                    binding.bgasLlUpdatePhone.isVisible = false
                    binding.bgasLlBindPhone.isVisible = true
                }

                // All progress bars are hidden and all status texts shown together, replacing the
                // loading state with the fetched labels.
                binding.bgasPbHwBindStatus.isVisible = false
                binding.bgasPbPhoneBindStatus.isVisible = false
                binding.bgasPbQqBindStatus.isVisible = false
                binding.bgasPbWxBindStatus.isVisible = false
                binding.bgasPbXmBindStatus.isVisible = false

                binding.bgasTvHwBindStatus.isVisible = true
                binding.bgasTvQqBindStatus.isVisible = true
                binding.bgasTvWxBindStatus.isVisible = true
                binding.bgasTvXmBindStatus.isVisible = true

                activity.binding.bgasTvHwBindStatus.text =
                    activity.getBindText(data.isBindHuawei)
                activity.binding.bgasTvQqBindStatus.text =
                    activity.getBindText(data.isBindQQ)
                activity.binding.bgasTvWxBindStatus.text =
                    activity.getBindText(data.isBindWechat)
                activity.binding.bgasTvXmBindStatus.text =
                    activity.getBindText(data.isBindXiaomi)
                activity.binding.bgasTvMobile.text = data.mobile
            }
        }

        private fun logoutResult(
            activity: SettingActivity,
            success: Boolean,
            msg: String
        ) {
            // There is no hideLoad here, because the sign-out click does not call showLoad.
            ToastUtils.showToast(activity, msg, 0)
            if (success) activity.finish()
        }

        /**
         * Unlike the Xm and Wx handlers, this one does not toast msg, which is left unused.
         */
        private fun hwBindResult(
            activity: SettingActivity,
            isBindHuawei: Boolean,
            msg: String
        ) {
            activity.hideLoad()
            activity.binding.bgasTvHwBindStatus.text =
                activity.getBindText(isBindHuawei)
        }

        private fun qqBindResult(
            activity: SettingActivity,
            isBindQQ: Boolean,
            msg: String
        ) {
            activity.hideLoad()
            activity.binding.bgasTvQqBindStatus.text =
                activity.getBindText(isBindQQ)
        }

    }

    /**
     * The unregister dialog's confirm path shows loading, and unregisterResult hides it again.
     */
    override fun onConfirm() {
        showLoad()
        accountViewModel.unregister { success, msg -> unregisterResult(this, success, msg) }
    }

    override fun onCancel() {
    }

    /**
     * Maps a bind flag to one of two string resources, for example true to bgas_bind.
     */
    private fun getBindText(isBind: Boolean): String {
        return if (isBind) {
            getString(R.string.bgas_bind)
        } else {
            getString(R.string.bgas_unbind)
        }
    }

    override fun openDataBind() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is attached after super.onCreate and detached after super.onDestroy,
        // spanning the activity's life.
        accountViewModel.attach(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        accountViewModel.detach()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_iv_off -> {
                finish()
            }

            R.id.bgas_ll_update_phone -> {
                // start places UpdatePhoneFragment into the bgas_fl_container view.
                start(R.id.bgas_fl_container, UpdatePhoneFragment())
            }

            R.id.bgas_ll_bind_phone -> startBindMobileActivity(this, false)

            // Only the message is shown; the success flag is ignored.
            R.id.bgas_ll_restore_mem -> accountViewModel.restoreMem { _, msg -> toast(msg) }

            R.id.bgas_ll_subscription_manage -> startActivity(
                Intent(
                    this,
                    SubscriptionManageActivity::class.java
                )
            )

            R.id.bgas_ll_unregister -> {
                val unregisterWarningDialog = UnregisterWarningDialog()
                // Picks the dialog text. Connected with 0 in the set gives the _hw_server text,
                // and not connected gives the _hw text. Connected without 0 leaves the dialog's
                // own content.
                if (AccountConfig.getInstance().isAccountConnectToServer) {
                    if (AccountConfig.getInstance().thirdPartAvailableSet.contains(0)) {
                        unregisterWarningDialog.changeDisplayContent(getString(R.string.bgas_unregister_content_hw_server))
                    }
                } else {
                    unregisterWarningDialog.changeDisplayContent(getString(R.string.bgas_unregister_content_hw))
                }
                unregisterWarningDialog.show(supportFragmentManager, "UnregisterWarningDialog")
            }

            // Each bind row starts a bind only when not known to be bound. A null bindStatusData
            // makes the safe call yield null, which is != true, so binding proceeds. The toast is
            // shown right after the call starts, before any result.
            R.id.bgas_ll_bind_qq -> if (bindStatusData?.isBindQQ != true) {
                showLoad()
                accountViewModel.bindQQ { isBind, msg -> qqBindResult(this, isBind, msg) }
                ToastUtils.showToast(this, "开始绑定QQ", 0)
            }

            R.id.bgas_ll_bind_hw -> if (bindStatusData?.isBindHuawei != true) {
                showLoad()
                accountViewModel.bindHW { isBind, msg -> hwBindResult(this, isBind, msg) }
                ToastUtils.showToast(this, "开始绑定华为", 0)
            }

            R.id.bgas_ll_bind_xm -> if (bindStatusData?.isBindXiaomi != true) {
                showLoad()
                accountViewModel.bindXM { isBind, msg -> xmBindResult(this, isBind, msg) }
                ToastUtils.showToast(this, "开始绑定小米", 0)
            }

            R.id.bgas_ll_bind_wx -> if (bindStatusData?.isBindWechat != true) {
                showLoad()
                accountViewModel.bindWechat { isBind, msg -> wxBindResult(this, isBind, msg) }
                ToastUtils.showToast(this, "开始绑定微信", 0)
            }

            R.id.bgas_ll_user_agreement -> {
                val userAgreement = AccountConfig.getInstance().userAgreementUrl
                // toUri parses the configured string, and ACTION_VIEW leaves it to whatever app
                // handles that URI.
                startActivity(Intent(Intent.ACTION_VIEW, userAgreement.toUri()))
            }

            R.id.bgas_ll_privacy_policy -> {
                val privacy = AccountConfig.getInstance().privacyUrl
                startActivity(Intent(Intent.ACTION_VIEW, privacy.toUri()))
            }

            R.id.bgas_ll_personal_info -> {
                val personalInfo = AccountConfig.getInstance().personalInfoListUrl
                startActivity(Intent(Intent.ACTION_VIEW, personalInfo.toUri()))
            }

            R.id.bgas_ll_third_part -> {
                val thirdPartShare = AccountConfig.getInstance().thirdPartShareUrl
                startActivity(Intent(Intent.ACTION_VIEW, thirdPartShare.toUri()))
            }

            // Sign-out runs without a loading indicator, and logoutResult closes the screen on
            // success.
            R.id.bgas_tv_sign_out -> accountViewModel.logout { success, msg -> logoutResult(this, success, msg) }
            R.id.bgas_ll_system_permission -> startActivity(Intent(this, PermissionActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the base handling so the view model sees every result delivered to this
        // activity.
        accountViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        //第一次进入的时候不刷新，其它时刻都要刷新
        if (!isFirstEnter) {
            initUi()
        }
    }
}
