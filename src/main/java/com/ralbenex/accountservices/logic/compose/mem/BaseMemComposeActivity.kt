/*
 * Base activity for a Compose membership page: it builds a ViewModel from a policy that subclasses
 * may override, renders the subclass's MemContent from the ViewModel's state, and sends user
 * actions back to the ViewModel. One-time events from the ViewModel are collected while the page
 * is started and turned into toasts, loading indicators, login, purchase flows, navigation and
 * result codes. Purchases and tracking go through one MemPurchaseLauncher, which reports the back
 * type and is released in onDestroy. The lazy policy is created only when the ViewModel factory
 * first runs.
 */
package com.ralbenex.accountservices.logic.compose.mem

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.launchLoginActivityGetResult
import com.ralbenex.accountservices.logic.viewCtl.mem.google.GoogleSubDescActivity
import com.ralbenex.accountservices.logic.viewmodel.MemComposeViewModel
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.launch

/**
 * Compose 版 Mem 页面基类。
 */
abstract class BaseMemComposeActivity : BaseActivity() {

    /**
     * 页面策略，由 [createMemComposePolicy] 创建。
     */
    private val memComposePolicy: MemComposePolicy by lazy { createMemComposePolicy() }

    /**
     * 支付与埋点由共享 launcher 处理。
     */
    private val purchaseLauncher: MemPurchaseLauncher by lazy { MemPurchaseLauncher(this) }

    /**
     * 页面状态与一次性事件的来源。
     */
    val memComposeViewModel by viewModels<MemComposeViewModel> {
        // Because memComposePolicy is lazy, createMemComposePolicy runs once, at the first access
        // of memComposeViewModel. An override must not depend on state that is set later.
        MemComposeViewModel.Factory(application, memComposePolicy)
    }

    /**
     * 页面初始化顺序：
     * 1. 设置默认结果码
     * 2. 记录页面来源
     * 3. 收集 ViewModel 输出
     * 4. 给子类一个初始化锚点
     */
    final override fun initUi() {
        // 默认结果码。
        setResult(1)

        // 记录页面来源。
        purchaseLauncher.trackPageSource(Mem.getInstance().fromSourcePage)

        // 一次性事件在 STARTED 状态下通过 Flow 收集。
        lifecycleScope.launch {
            // Collection is cancelled when the page drops below STARTED and restarts when it
            // returns, so events are handled only while the page is at least started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                memComposeViewModel.uiEvent.collect { event ->
                    handleUiEvent(event)
                }
            }
        }

        // 子类初始化锚点。
        onMemComposeInitialized(memComposeViewModel)
    }

    /**
     * 处理 ViewModel 发出的一次性事件。
     */
    private suspend fun handleUiEvent(event: MemComposeUiEvent) {
        when (event) {
            is MemComposeUiEvent.ToastText -> toast(event.message)
            is MemComposeUiEvent.ToastRes -> toast(event.resId)
            // Login is awaited in lifecycleScope, so the login page covering this page does not
            // cancel the wait for its result.
            MemComposeUiEvent.RequestLogin -> lifecycleScope.launch { handleLoginRequest() }
            is MemComposeUiEvent.LaunchPurchase -> launchPurchase(event.product)
            is MemComposeUiEvent.TrackProductClick -> purchaseLauncher.trackProductClick(event.subject)
            MemComposeUiEvent.TrackPurchaseSuccess -> purchaseLauncher.trackPurchaseSuccess()
            MemComposeUiEvent.ShowGlobalLoading -> showLoad()
            MemComposeUiEvent.HideGlobalLoading -> hideLoad()
            MemComposeUiEvent.OpenAutomaticRenewalAgreement -> openAgreementPage()
            MemComposeUiEvent.OpenMembershipServiceDescription -> openServiceDescriptionPage()
            is MemComposeUiEvent.SetResult -> setResult(event.resultCode)
            is MemComposeUiEvent.Finish -> {
                // The result code is set before finish so the caller receives it.
                setResult(event.resultCode)
                finish()
            }
        }
    }

    /**
     * 启动登录页并把结果回传给 ViewModel（结果码 888 表示登录成功）。
     */
    private suspend fun handleLoginRequest() {
        // 登录流程出错时按失败处理。
        val loginResult = runCatching {
            // Any exception while launching or awaiting the login page becomes Int.MIN_VALUE,
            // which is never 888. For example, a result of 888 sends LoginResult(true), while a
            // failure or any other code sends LoginResult(false).
            launchLoginActivityGetResult(this, activityResultRegistry)
        }.getOrDefault(Int.MIN_VALUE)
        memComposeViewModel.onAction(
            MemComposeAction.LoginResult(loginResult == 888)
        )
    }

    /**
     * 通过 launcher 发起支付并收集支付事件。
     */
    private fun launchPurchase(product: ProductDataV2) {
        // Runs in lifecycleScope rather than inside repeatOnLifecycle, so the purchase flow keeps
        // being collected while a payment UI covers this page. The ViewModel's
        // requestPaymentMethod is passed to the launcher as a callback.
        lifecycleScope.launch {
            purchaseLauncher
                .purchase(product, memComposeViewModel::requestPaymentMethod)
                .collect { event ->
                    // 完成时先回调子类，再交给 ViewModel。
                    if (event is MemPurchaseEvent.Completed) {
                        // The subclass hook sees the completed result before the ViewModel handles
                        // the same event.
                        onPurchaseResult(event.result)
                    }
                    memComposeViewModel.onPurchaseEvent(event)
                }
        }
    }

    /**
     * App 可覆写TOS页面，默认回退到SDK自带协议页。
     */
    private fun openAgreementPage() {
        val action = AccountConfig
            .instance
            .agreementConfig
            .automaticRenewalAgreementEventAction
        // A configured action replaces the built-in page; the return stops SubAgreementAct from
        // also opening.
        if (action != null) {
            action.invoke()
            return
        }
        startActivity(Intent(this, SubAgreementAct::class.java))
    }

    /**
     * 按模块配置选择 Google 或 MB 的服务说明页。
     */
    private fun openServiceDescriptionPage() {
        // When isGoogle() is true, GoogleSubDescActivity opens; any other module configuration
        // opens MbServiceDescAct.
        val descActivityCls = if (AccountConfig.instance.moduleConfig.isGoogle()) {
            GoogleSubDescActivity::class.java
        } else {
            MbServiceDescAct::class.java
        }
        startActivity(Intent(this, descActivityCls))
    }

    /**
     * 绑定 Compose 内容。
     */
    final override fun bindContent() {
        // collectAsStateWithLifecycle reads uiState only while the page is at least started. Each
        // new state recomposes MemContent, and onAction forwards every action straight to the
        // ViewModel.
        setContent {
            MemContent(
                state = memComposeViewModel.uiState.collectAsStateWithLifecycle().value,
                onAction = memComposeViewModel::onAction
            )
        }
    }

    /**
     * 页面可见时通知 ViewModel。
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the login, agreement and description pages
        // started here.
        memComposeViewModel.onVisible()
    }

    /**
     * 销毁时上报返回埋点并释放 launcher。
     */
    override fun onDestroy() {
        // The back event is tracked before release, using the backType the ViewModel holds at
        // destruction time, and both calls run before super.onDestroy.
        purchaseLauncher.trackPageBack(memComposeViewModel.backType)
        purchaseLauncher.release()
        super.onDestroy()
    }

    /**
     * Compose 版 Mem Activity 不使用布局资源。
     */
    final override fun getLayoutResId(): Int = 0

    /**
     * 不为内容视图设置顶部内边距。
     */
    final override fun disableSetContentViewPaddingTop(): Boolean = true

    /**
     * 默认页面策略，子类可覆盖。
     */
    open fun createMemComposePolicy(): MemComposePolicy {
        // The shared DefaultMemComposePolicy is used unless a subclass overrides this method.
        return DefaultMemComposePolicy
    }

    /**
     * 子类初始化入口。
     */
    open fun onMemComposeInitialized(viewModel: MemComposeViewModel) = Unit

    /**
     * 子类实现的页面内容。
     */
    @Composable
    abstract fun MemContent(
        state: MemComposeUiState,
        onAction: (MemComposeAction) -> Unit
    )

    /**
     * 支付完成时回调，
     * App 可按具体状态补充业务逻辑。
     */
    open fun onPurchaseResult(result: PurchaseResult) = Unit
}
