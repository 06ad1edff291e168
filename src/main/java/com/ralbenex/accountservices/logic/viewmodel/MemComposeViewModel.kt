/*
 * Drives a membership purchase screen. UI state is kept in a StateFlow, and one-shot events go to
 * the host through a buffered channel. User input enters through onAction and store-side purchase
 * outcomes through onPurchaseEvent. On visibility, membership is refreshed and products are
 * loaded; each load result passes through onProductsResult, applyProducts and
 * applySelectedProduct, which derive the selection, description, button text and agreement flags.
 * A purchase sets isPaying, emits LaunchPurchase and waits for the host to report back.
 * requestPaymentMethod suspends on a CompletableDeferred until the picker resolves through
 * completePaymentMethod or the model is cleared. Selection, payment method, product shaping and
 * back handling can be taken over by the injected policy.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.compose.mem.LoadMemProductsResult
import com.ralbenex.accountservices.logic.compose.mem.LoadMemProductsUseCase
import com.ralbenex.accountservices.logic.compose.mem.MemComposeAction
import com.ralbenex.accountservices.logic.compose.mem.MemComposePolicy
import com.ralbenex.accountservices.logic.compose.mem.MemComposeUiEvent
import com.ralbenex.accountservices.logic.compose.mem.MemComposeUiState
import com.ralbenex.accountservices.logic.compose.mem.MemPurchaseEvent
import com.ralbenex.accountservices.logic.compose.mem.RefreshMembershipUseCase
import com.ralbenex.accountservices.logic.compose.mem.RestoreMembershipUseCase
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralbenex.accountservices.utils.AsLog

/**
 * The use cases are constructor parameters so they can be swapped; Factory supplies fresh default
 * instances.
 */
class MemComposeViewModel(
    application: Application,
    private val policy: MemComposePolicy,
    private val loadProductsUseCase: LoadMemProductsUseCase,
    private val refreshMembershipUseCase: RefreshMembershipUseCase,
    private val restoreMembershipUseCase: RestoreMembershipUseCase,
) : AndroidViewModel(application) {
    /**
     * Read once at construction. It decides whether agreement checks apply, how the subscribe
     * button is built and whether restore is offered.
     */
    private val isGoogle = AccountConfig.instance.moduleConfig.isGoogle()
    /**
     * Kotlin initializes properties in declaration order, so isGoogle must stay above this line.
     * buildInitialState reads it, and if it were declared later it would still be false when the
     * initial state is built.
     */
    private val _uiState = MutableStateFlow(buildInitialState())
    val uiState: StateFlow<MemComposeUiState> = _uiState.asStateFlow()
    /**
     * receiveAsFlow delivers each event to a single collector. trySend in sendEvent drops an event
     * once the buffer is full instead of suspending.
     */
    private val _uiEvent = Channel<MemComposeUiEvent>(Channel.BUFFERED)
    val uiEvent: Flow<MemComposeUiEvent> = _uiEvent.receiveAsFlow()

    private var loadProductsJob: Job? = null
    private var refreshMembershipJob: Job? = null
    /**
     * Holds at most one outstanding payment-method request. A newer request completes the older
     * one with 0.
     */
    private var pendingPayMethod: CompletableDeferred<Int>? = null
    /**
     * Shared by the pay, back and restore actions, so a tap on any one of them within the interval
     * blocks the others too.
     */
    private var lastFastActionTime = 0L

    /**
     * Reported with Finish events. It changes on login failure, back button and purchase success,
     * and stays at the sideslip value otherwise.
     */
    var backType = "SideslipBack"
        private set

    /**
     * Created once on first use, and loadProducts reuses it. policy.updateProductInfoReq therefore
     * mutates the same request object on every load.
     */
    private val defaultRequest by lazy { createDefaultRequest() }

    private companion object {
        const val BACK_TYPE_SIDESLIP = "SideslipBack"
        const val BACK_TYPE_PAY = "PayBack"
        const val BACK_TYPE_LOGIN = "LoginBack"
        const val BACK_TYPE_BUTTON = "BtnBack"
        const val FAST_ACTION_INTERVAL_MILLIS = 300L
    }

    class Factory(
        private val application: Application,
        private val policy: MemComposePolicy,
    ) : ViewModelProvider.Factory {
        /**
         * Throws for any class that MemComposeViewModel is not assignable to. The unchecked cast
         * is valid only because of that check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            if (modelClass.isAssignableFrom(MemComposeViewModel::class.java)) {
                return MemComposeViewModel(
                    application,
                    policy,
                    LoadMemProductsUseCase(),
                    RefreshMembershipUseCase(),
                    RestoreMembershipUseCase(),
                ) as T
            } else {
                throw IllegalArgumentException("不支持的 ViewModel 类型: ${modelClass.name}")
            }
        }
    }

    /**
     * Only pay, back and restore go through the debounce; selection, retry, agreement and dialog
     * actions run on every call.
     */
    fun onAction(action: MemComposeAction) {


        when (action) {
            is MemComposeAction.SelectProduct -> selectProduct(action.index)
            is MemComposeAction.PayProduct -> launchPurchase(action.product)
            is MemComposeAction.AgreementCheckedChange -> _uiState.update {
                it.copy(agreementChecked = action.checked)
            }

            MemComposeAction.PayClick -> runFastAction(::onPayClick)
            MemComposeAction.RetryProducts -> loadProducts()
            MemComposeAction.ConfirmAgreement -> confirmAgreementAndPay()
            MemComposeAction.DismissAgreementConfirm -> _uiState.update {
                it.copy(showAgreementConfirmDialog = false)
            }

            is MemComposeAction.PaymentMethodSelected -> completePaymentMethod(action.payMethod)
            // Dismissing resolves the pending request with 0, the same value used when a request
            // is superseded or the model is cleared.
            MemComposeAction.DismissPaymentMethod -> completePaymentMethod(0)
            MemComposeAction.BackClick -> runFastAction(::onBackClick)
            MemComposeAction.RestoreMembershipClick -> runFastAction(::restoreMembership)
            MemComposeAction.ProtocolClick -> sendEvent(MemComposeUiEvent.OpenAutomaticRenewalAgreement)
            MemComposeAction.ServiceDescriptionClick -> sendEvent(MemComposeUiEvent.OpenMembershipServiceDescription)
            is MemComposeAction.LoginResult -> onLoginResult(action.success)
        }
    }

    /**
     * Every branch except Completed clears isPaying here. Completed clears it inside
     * handlePurchaseCompleted or handlePurchaseSuccess.
     */
    fun onPurchaseEvent(event: MemPurchaseEvent) {

        when (event) {
            MemPurchaseEvent.LaunchCancelled,
            MemPurchaseEvent.Skipped,
                -> _uiState.update { it.copy(isPaying = false) }

            is MemPurchaseEvent.LaunchFailed -> {
                _uiState.update { it.copy(isPaying = false) }
                // A blank or null failure message produces no toast, unlike the Message branch,
                // which always toasts.
                if (!event.message.isNullOrBlank()) {
                    sendEvent(MemComposeUiEvent.ToastText(event.message))
                }
            }

            is MemPurchaseEvent.OrderFailed -> _uiState.update {
                it.copy(isPaying = false)
            }

            is MemPurchaseEvent.Completed -> handlePurchaseCompleted(event)
            is MemPurchaseEvent.Message -> {
                _uiState.update { it.copy(isPaying = false) }
                sendEvent(MemComposeUiEvent.ToastText(event.message))
            }
        }
    }


    /**
     * The refresh is skipped while one is running, but the product load always cancels and
     * restarts.
     */
    fun onVisible() {
        refreshMembership()
        loadProducts()
    }

    suspend fun requestPaymentMethod(product: ProductDataV2): Int {
        // Runs on the main dispatcher so pendingPayMethod and the state are touched on the same
        // thread as onAction and completePaymentMethod.
        return withContext(Dispatchers.Main.immediate) {
            val payMethod = policy.choosePaymentMethod(product)
            // A non-null policy choice skips the picker entirely and returns at once.
            if (payMethod != null) {
                return@withContext payMethod
            }

            // Releases an earlier caller still waiting, so it resumes with 0 instead of hanging.
            pendingPayMethod?.takeIf { !it.isCompleted }
                ?.complete(0)

            val deferred = CompletableDeferred<Int>()
            pendingPayMethod = deferred

            // Setting paymentMethodProduct is what shows the picker. The caller then suspends
            // until completePaymentMethod completes the deferred.
            _uiState.update { it.copy(paymentMethodProduct = product) }

            deferred.await()
        }

    }

    override fun onCleared() {
        // Completes any waiting request with 0 so its caller resumes after the screen is gone.
        pendingPayMethod?.takeIf { !it.isCompleted }
            ?.complete(0)
        super.onCleared()
    }

    private fun onLoginResult(success: Boolean) {
        if (success) {
            loadProducts()
        } else {
            // Login failure closes the screen with result 1 and the login back type.
            backType = BACK_TYPE_LOGIN
            sendEvent(MemComposeUiEvent.Finish(1, BACK_TYPE_LOGIN))
        }
    }

    /**
     * 底部支付CTA仍需点击后校验协议，避免用户直接支付订阅商品。
     */
    private fun onPayClick() {
        val state = _uiState.value
        if (state.isPaying) {
            return
        }

        val product = policy.getSelectedProduct(state)
        if (product == null) {
            return
        }

        // The agreement gate applies only to subscription products outside Google builds, matching
        // the showAgreement flag set in applySelectedProduct.
        if (product.isSub && !state.agreementChecked && !isGoogle) {
            sendEvent(MemComposeUiEvent.ToastRes(R.string.bgas_mem_please_read_confirm_protocol))
            _uiState.update { it.copy(showAgreementConfirmDialog = true) }
            return
        }

        launchPurchase(product)
    }

    /**
     * Marks the agreement as accepted and closes the dialog before launching, so onPayClick's gate
     * would pass on a later tap too.
     */
    private fun confirmAgreementAndPay() {
        val product = policy.getSelectedProduct(_uiState.value)
        if (product == null) {
            return
        }

        _uiState.update {
            it.copy(
                agreementChecked = true,
                showAgreementConfirmDialog = false,
            )
        }
        launchPurchase(product)
    }

    private fun runFastAction(action: () -> Unit) {
        val now = System.currentTimeMillis()
        // Example: a tap at 1000 ms runs, and one at 1200 ms is dropped (200 < 300). Because a
        // dropped tap does not update the timestamp, a tap at 1350 ms runs (350 ms).
        if (now - lastFastActionTime < FAST_ACTION_INTERVAL_MILLIS) {
            return
        }

        lastFastActionTime = now
        action()
    }

    /**
     * An out-of-range index, the already selected index and a policy interception all leave the
     * state untouched and send no tracking event.
     */
    private fun selectProduct(index: Int) {
        val state = _uiState.value
        val product = state.products.getOrNull(index)
        if (product == null) {
            return
        }

        if (index == state.selectedIndex) {
            return
        }

        if (policy.interceptProductClick(index, product, state)) {
            return
        }

        _uiState.update { it.copy(selectedIndex = index) }
        // A user-driven change of product always clears the agreement checkbox.
        applySelectedProduct(product = product, resetAgreement = true)
        sendEvent(MemComposeUiEvent.TrackProductClick(product.subject ?: "null"))
    }

    private suspend fun onProductsResult(result: LoadMemProductsResult) {
        when (result) {
            LoadMemProductsResult.Loading -> _uiState.update {
                it.copy(
                    isLoadingProducts = true,
                    errorMessage = null,
                )
            }

            is LoadMemProductsResult.Products -> applyProducts(
                products = result.products,
                isLoading = result.isLoading,
            )

            is LoadMemProductsResult.Failure -> {
                // The raw message is stored in the state, but the toast falls back to the
                // bad-network string when it is blank.
                _uiState.update {
                    it.copy(
                        isLoadingProducts = false,
                        errorMessage = result.message,
                    )
                }
                val message = if (result.message.isNullOrBlank()) {
                    getApplication<Application>().getString(com.ralbenex.accountservices.R.string.account_services_bad_network)
                } else {
                    result.message
                }
                sendEvent(MemComposeUiEvent.ToastText(message))
                // Any load failure closes the screen with result 1 and whatever back type has been
                // set so far.
                sendEvent(MemComposeUiEvent.Finish(1, backType))
            }
        }
    }

    private suspend fun applyProducts(products: List<ProductDataV2>, isLoading: Boolean) {
        // Product shaping by the policy runs off the main thread. The state is read only after it
        // returns, so the snapshot is current.
        val updatedProducts = withContext(Dispatchers.IO) {
            policy.updateProductData(products)
        }
        val state = _uiState.value
        val productState = policy.updateProductState(state, updatedProducts)
        // A non-null state from the policy replaces the whole state as is, and
        // applySelectedProduct is not run for it.
        if (productState != null) {
            _uiState.value = productState.copy(
                isLoadingProducts = isLoading,
                errorMessage = null,
            )
            return
        }

        val lastProduct = state.selectedProduct
        // Keeps the previous selection across reloads by matching pid and productId. Example: if
        // the old pick is now at index 2, selectedIndex becomes 2 and the agreement state is kept.
        // If it is absent, index 0 is chosen and the agreement is reset. If the list is empty, the
        // index is -1 and the product fields are cleared.
        val selectedCandidate = updatedProducts.indexOfFirst { product ->
            sameProduct(product, lastProduct)
        }
        val nextSelectedIndex = when {
            selectedCandidate >= 0 -> selectedCandidate
            updatedProducts.isEmpty() -> -1
            else -> 0
        }
        _uiState.update {
            it.copy(
                products = updatedProducts,
                selectedIndex = nextSelectedIndex,
                isLoadingProducts = isLoading,
                errorMessage = null,
            )
        }
        applySelectedProduct(updatedProducts.getOrNull(nextSelectedIndex), resetAgreement = selectedCandidate < 0)

        // Fires only for the first automatic selection, sending the name both plain and with the
        // default prefix.
        if (lastProduct == null && nextSelectedIndex >= 0) {
            val productName = updatedProducts[nextSelectedIndex].subject ?: "null"
            sendEvent(MemComposeUiEvent.TrackProductClick(productName))
            sendEvent(MemComposeUiEvent.TrackProductClick("默认-$productName"))
        }
    }

    private fun sameProduct(product: ProductDataV2, selectedProduct: ProductDataV2?): Boolean {
        // With no previous selection, nothing matches, so applyProducts falls back to index 0.
        val selected = selectedProduct ?: return false
        return product.pid == selected.pid && product.productId == selected.productId
    }

    private fun applySelectedProduct(product: ProductDataV2?, resetAgreement: Boolean) {
        // Null or empty products clear the description and hide both agreement and subscription
        // text, but keep the last button text.
        if (product == null || product.isEmpty()) {
            _uiState.update {
                it.copy(
                    productDescription = "",
                    showAgreement = false,
                    showSubscriptionInstructions = false,
                )
            }
            return
        }

        // The discount description wins only when the product has a discount and that description
        // is non-empty; otherwise desc, or an empty string, is used.
        val descriptionText =
            product.discount?.discountDesc?.takeIf { product.isHasDiscount && it.isNotEmpty() }
                ?: product.desc.orEmpty()

        // In debug builds, subscription products without a description, and product type 1002
        // without any description or button text, throw to fail fast.
        if (AccountConfig.instance.isDebug) {
            AsLog.loge1("MemComposeViewModel", "applySelectedProduct: product=$product, description=$descriptionText")
            // 订阅商品没设置描述
            if (product.isSub && descriptionText.isBlank()) {
                throw IllegalStateException("订阅型商品一点要设置商品说明，订阅型一般设置为：\"到期以xx元/x自动续费，可随时取消。\"")
            }

            // 1002类型商品的描述和按钮文案都没设置
            if (product.productType == 1002 && descriptionText.isBlank() && (product.buttonDesc.isNullOrBlank() && product.discount?.buttonDesc.isNullOrBlank())) {
                throw IllegalStateException("开屏订阅页中在按钮或者商品描述中一定要表明当前购买的是什么商品")
            }
        }


        // Priority: discount button text when discounted, then the product's own button text, both
        // parsed as HTML. After that comes the pay label for non-subscriptions and the subscribe
        // label for subscriptions. A Google subscription with a description adds that description
        // on a second line at half size.
        val buttonText = if (product.isHasDiscount && !product.discount?.buttonDesc.isNullOrBlank()) {
            htmlText(product.discount?.buttonDesc.orEmpty())
        } else if (!product.buttonDesc.isNullOrBlank()) {
            htmlText(product.buttonDesc.orEmpty())
        } else if (!product.isSub) {
            AnnotatedString(getString(R.string.bgas_mem_btn_pay))
        } else {
            val text = getString(R.string.bgas_mem_btn_sub)
            if (!isGoogle || descriptionText.isBlank()) {
                AnnotatedString(text)
            } else {
                buildAnnotatedString {
                    append(text)
                    append("\n")
                    withStyle(
                        SpanStyle(
                            fontSize = 0.5.em,
                        ),
                        block = {
                            append(descriptionText)
                        })
                }

            }
        }
        // The agreement row shows only for non-Google subscriptions, while subscription
        // instructions show for every subscription.
        _uiState.update {
            it.copy(
                payButtonText = buttonText,
                productDescription = descriptionText,
                showAgreement = product.isSub && !isGoogle,
                showSubscriptionInstructions = product.isSub,
                agreementChecked = if (resetAgreement) false else it.agreementChecked,
                showAgreementConfirmDialog = false,
            )
        }
    }

    private fun launchPurchase(product: ProductDataV2) {
        // isPaying blocks a second launch until onPurchaseEvent or the completion handling clears
        // it.
        if (_uiState.value.isPaying) {
            return
        }

        _uiState.update { it.copy(isPaying = true) }
        sendEvent(MemComposeUiEvent.LaunchPurchase(product))
    }

    private fun handlePurchaseCompleted(event: MemPurchaseEvent.Completed) {
        val resultCode = event.result.code
        // Only result codes 1000 and 3001 count as success. Every other code just clears isPaying,
        // and 1006 or 2005 also trigger a discount-only refresh.
        val success = resultCode == 1000 || resultCode == 3001

        if (!success) {
            if (resultCode == 1001) {
                _uiState.update { it.copy(isPaying = false) }
            } else if (resultCode == 1006 || resultCode == 2005) {
                _uiState.update { it.copy(isPaying = false) }
                viewModelScope.launch {
                    refreshMembershipUseCase.refreshDiscountOnly()
                }
            } else {
                _uiState.update { it.copy(isPaying = false) }
            }
            return
        }

        handlePurchaseSuccess(event.product)
    }

    private fun handlePurchaseSuccess(product: ProductDataV2?) {
        // Without a product, the success cannot be processed further, so the screen is only
        // unlocked.
        if (product == null) {
            _uiState.update { it.copy(isPaying = false) }
            return
        }

        viewModelScope.launch {
            // Set inside the coroutine, so the later Finish reports the pay back type.
            backType = BACK_TYPE_PAY
            sendEvent(MemComposeUiEvent.ShowGlobalLoading)
            // Product type 1001 skips the membership refresh and reports result 0 through
            // SetResult without a Finish event.
            if (product.productType == 1001) {
                _uiState.update { it.copy(isPaying = false) }
                sendEvent(MemComposeUiEvent.HideGlobalLoading)
                sendEvent(MemComposeUiEvent.TrackPurchaseSuccess)
                sendEvent(MemComposeUiEvent.SetResult(0))
                return@launch
            }

            // Waits 1 s before refreshing. If membership is still not active, it waits another 1.5
            // s and refreshes once more, so there are at most two refreshes before the screen
            // finishes with result 0.
            delay(1_000)
            refreshMembershipUseCase()
            // 会员状态未生效时再等待并刷新一次
            if (!Mem.mem(getApplication())) {
                delay(1_500)
                refreshMembershipUseCase()
            }
            _uiState.update { it.copy(isPaying = false) }
            sendEvent(MemComposeUiEvent.HideGlobalLoading)
            sendEvent(MemComposeUiEvent.TrackPurchaseSuccess)
            sendEvent(MemComposeUiEvent.Finish(0, backType))
        }
    }

    private fun restoreMembership() {
        viewModelScope.launch {
            val result = restoreMembershipUseCase()
            // A successful restore refreshes membership. Failures prefer the returned message and
            // fall back to a generic failure string.
            if (result.success) {
                sendEvent(MemComposeUiEvent.ToastRes(R.string.bgas_restore_mem_success))
                refreshMembership()
            } else if (!result.message.isNullOrBlank()) {
                sendEvent(MemComposeUiEvent.ToastText(result.message))
            } else {
                sendEvent(MemComposeUiEvent.ToastRes(R.string.bgas_restore_mem_failed))
            }
        }
    }

    private fun refreshMembership() {
        // Drops the call while a refresh is still running, so repeated visibility changes do not
        // stack refreshes.
        if (refreshMembershipJob?.isActive == true) {
            return
        }

        refreshMembershipJob = viewModelScope.launch {
            refreshMembershipUseCase()
        }
    }

    private fun onBackClick() {
        // When the policy handles back, backType is left unchanged and no Finish is sent.
        if (policy.interceptBack()) {
            return
        }

        backType = BACK_TYPE_BUTTON
        sendEvent(MemComposeUiEvent.Finish(2, BACK_TYPE_BUTTON))
    }

    private fun completePaymentMethod(payMethod: Int) {
        // The picker is hidden first, then the waiting caller is resumed and the reference
        // cleared, so a later dismiss finds nothing to complete.
        _uiState.update { it.copy(paymentMethodProduct = null) }
        pendingPayMethod?.takeIf { !it.isCompleted }
            ?.complete(payMethod)
        pendingPayMethod = null
    }

    private fun sendEvent(event: MemComposeUiEvent) {
        // The trySend result is ignored, so an event that cannot be buffered is lost.
        _uiEvent.trySend(event)
    }

    private fun loadProducts() {
        val req = defaultRequest
        policy.updateProductInfoReq(req)
        // Cancelling the previous collection keeps stale load results from overwriting the state
        // of a newer load.
        loadProductsJob?.cancel()
        loadProductsJob = viewModelScope.launch {
            loadProductsUseCase(req).collect { result ->
                onProductsResult(result)
            }
        }
    }

    private fun createDefaultRequest(): ProductInfoReq {

        val product = ProductInfoReq
            .createMemReq()
            .setNotCache(false)
            .setNeedLoginCallback {
                sendEvent(MemComposeUiEvent.ToastRes(R.string.bgas_please_login))
                sendEvent(MemComposeUiEvent.RequestLogin)
            }

        // Product classes 2 and 64 sort results by price. Class 16 restricts the request to the
        // configured product ids only when Huawei-only mode is on and the list is non-null.
        when (product.productClass) {
            2 -> product.setResultSortByPrice(true)
            16 -> {
                val memConfig = AccountConfig.instance.memConfig
                if (memConfig.isOnlyHuaweiApi) {
                    val productIds = memConfig.allProductIdList
                    if (productIds != null) {
                        product.setReqProductIDs(productIds)
                    }
                }
            }

            64 -> product.setResultSortByPrice(true)
            else -> {}
        }
        product.setPreUseLocalData(AccountConfig.instance.memConfig.isPreUseLocalData)
        return product
    }

    private fun getString(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    private fun htmlText(html: String): AnnotatedString {
        return AnnotatedString.Companion.fromHtml(html)
    }

    private fun buildInitialState(): MemComposeUiState {
        // Reads the class from a static on ProductInfoReq, so the subtitle reflects whatever class
        // is current when the model is constructed.
        val productClass = ProductInfoReq.currentProductClass
        val subtitle = when (productClass) {
            4 -> {
                getString(R.string.bgas_mem_sub_desc_xiaomi)
            }

            16 -> {
                getString(R.string.bgas_mem_sub_desc_huawei)
            }

            32 -> {
                getString(R.string.bgas_mem_sub_desc_ali_sub)
            }

            64 -> {
                getString(R.string.bgas_mem_sub_subscribe_tip) + "\n" + getString(
                    R.string.bgas_mem_sub_desc_google
                )
            }

            else -> {
                ""
            }
        }
        return MemComposeUiState(
            payButtonText = AnnotatedString(getString(R.string.bgas_mem_btn_pay)),
            subscriptionInstructions = subtitle,
            agreementText = htmlText(getString(R.string.bgas_mem_read_confirm_protocol)),
            serviceDescriptionText = if (isGoogle) {
                AnnotatedString(getString(R.string.bgas_subscribe_explain_text_7))
            } else {
                htmlText(getString(R.string.bgas_mem_services_desc))
            },
            showRestoreMembership = isGoogle,
            backVisible = AccountConfig.instance.agreementConfig.isHuawei || AccountConfig.instance.remoteConfig?.memBackBtnVisible ?: true,
        )
    }

}
