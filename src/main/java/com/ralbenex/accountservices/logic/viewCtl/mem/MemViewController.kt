/*
 * Wires a membership page's views to the product list and to a purchase flow. init must run first:
 * it stores the GetMemView used by every later method, attaches the adapter, sets the listeners,
 * observes the product and finish LiveData of the PurchaseViewModel, and requests the products. A
 * tap on an item, or a product load, calls updateUI. The pay button resolves the product through
 * getSelectProduct and either shows the renewal dialog or calls pay. pay collects
 * MemPurchaseEvents from the launcher and asks ChooseDialog for a payment method on the UI thread.
 * A completed purchase with code 1000 or 3001 refreshes the membership before the page finishes.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.compose.mem.MemPurchaseEvent
import com.ralbenex.accountservices.logic.compose.mem.MemPurchaseLauncher
import com.ralbenex.accountservices.logic.compose.mem.RefreshMembershipUseCase
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.view.dialog.MemProtocolDialog
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.logic.viewCtl.mem.google.GoogleSubDescActivity
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The view-based membership page: loads the products into the adapter, shows the chosen one and
 * buys it through MemPurchaseLauncher. The page's result is 1 until a purchase succeeds (0).
 */
class MemViewController(
    val activity: BaseMemActivity<*>,
    val adapter: BaseProductAdapter,
    val accountViewModel: AccountViewModel,
    val purchaseViewModel: PurchaseViewModel,
) {
    /**
     * An optional hook; set it before init so it can change the request and take over showing the
     * products.
     */
    var productInfoReqUpdate: ProductInfoReqAdapterUpdate? = null

    /**
     * Set by init; calling updateUI or pay before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getMemView: GetMemView

    /** Picks the product the pay button buys; by default the adapter's selected one. */
    private var getSelectProduct: () -> ProductDataV2? = { adapter.selectItem }

    /**
     * The pay button calls the picker at tap time, so replacing it after init still takes effect.
     */
    fun setGetSelectProduct(block: () -> ProductDataV2?) {
        getSelectProduct = block
    }

    /**
     * Built on first use, which is the trackPageSource call in init.
     */
    private val purchaseLauncher by lazy { MemPurchaseLauncher(activity) }

    fun init(getMemView: GetMemView) {
        this.getMemView = getMemView
        activity.setResult(1)
        purchaseLauncher.trackPageSource(Mem.getInstance().fromSourcePage)

        getMemView.backView.setOnClickListener { activity.finish() }
        // A single row laid out horizontally, so the products scroll sideways.
        getMemView.productItem.layoutManager =
            GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)
        getMemView.productItem.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val product = adapter.getItem(position)
            updateUI(product)
            // subject may be null, in which case the tracker receives the text "null".
            purchaseLauncher.trackProductClick(product.subject ?: "null")
        }
        // A tap anywhere in the row flips the check box.
        getMemView.linerLayoutCheckProtocol.setOnClickListener {
            getMemView.agreementCheckBox.toggle()
        }
        getMemView.tvProtocol.setOnClickListener { openAgreementPage() }
        getMemView.tvMemServiceDesc.setOnClickListener {
            // When moduleConfig reports Google, GoogleSubDescActivity opens; otherwise
            // MbServiceDescAct opens.
            val cls = if (AccountConfig.instance.moduleConfig.isGoogle()) {
                GoogleSubDescActivity::class.java
            } else {
                MbServiceDescAct::class.java
            }
            activity.startActivity(Intent(activity, cls))
        }
        getMemView.payButton.setOnClickListener {
            // CheckFastClick is one shared object, so a tap within 500 ms of any other checked
            // tap, including the restore entry's, is ignored.
            if (CheckFastClick.isFastClick()) return@setOnClickListener
            // With no selected product, the tap does nothing.
            val product = getSelectProduct() ?: return@setOnClickListener
            // A subscription is bought only after the renewal agreement is confirmed.
            if (product.isSub && !getMemView.agreementCheckBox.isChecked && !AccountConfig.instance.moduleConfig.isGoogle()) {
                // The dialog's callback ticks the box before paying, so a later tap on the same
                // product pays directly.
                MemProtocolDialog(activity) { agreeAndPay(getMemView, product) }.show()
            } else {
                pay(product)
            }
        }

        // The entry is optional; when it is null, no listener is set.
        getMemView.restoreVipView?.setOnClickListener {
            if (CheckFastClick.isFastClick()) return@setOnClickListener
            activity.showLoad()
            accountViewModel.restoreMem { _, msg ->
                activity.hideLoad()
                activity.toast(msg)
            }
        }

        purchaseViewModel.productInfoDatas.observe(activity) { list ->
            if (productInfoReqUpdate?.proxyUpdateProductDataUI(list) == true) return@observe
            // A null list is shown as an empty one.
            val products = list ?: emptyList()
            adapter.setList(products)
            if (products.isNotEmpty()) {
                // Keeps the earlier selection while it is still in range. For example, selectIndex
                // 3 with two new products falls back to 0.
                val index = adapter.selectIndex.takeIf { it in products.indices } ?: 0
                adapter.setSelectIndex(index)
                updateUI(products[index])
            }
        }
        // Only true finishes the page; null or false is ignored.
        purchaseViewModel.activityFinish.observe(activity) { finish ->
            if (finish == true) activity.finish()
        }

        val req = ProductInfoReq.createMemReq()
            .setPreUseLocalData(AccountConfig.instance.memConfig.isPreUseLocalData)
            .setNeedLoginCallback { activity.toast(R.string.bgas_please_login) }
        // The hook can change the request before it is sent.
        productInfoReqUpdate?.updateProductInfoReq(req)
        purchaseViewModel.obtainProductInfo(req)
    }

    /** Shows the description, subscription notes and pay text of the product. */
    fun updateUI(product: ProductDataV2) {
        // The agreement row and subscription notes show only for subscriptions. A null desc
        // becomes empty text, while a null buttonDesc keeps the earlier pay text.
        getMemView.productDesc.text = product.desc ?: ""
        getMemView.tvSubInstructions.visibility = if (product.isSub) View.VISIBLE else View.GONE
        getMemView.linerLayoutCheckProtocol.visibility = if (product.isSub) View.VISIBLE else View.GONE
        product.buttonDesc?.let { getMemView.payButton.text = it }
    }

    private fun agreeAndPay(getMemView: GetMemView, product: ProductDataV2) {
        getMemView.agreementCheckBox.isChecked = true
        pay(product)
    }

    private fun openAgreementPage() {
        // When automaticRenewalAgreementEventAction is null, SubAgreementAct opens instead.
        AccountConfig.instance.agreementConfig.automaticRenewalAgreementEventAction?.invoke()
            ?: activity.startActivity(Intent(activity, SubAgreementAct::class.java))
    }

    private fun pay(product: ProductDataV2) {
        // Collection runs in the activity's lifecycleScope, so it stops when the activity is
        // destroyed. Events other than the three listed are ignored.
        activity.lifecycleScope.launch {
            purchaseLauncher.purchase(product, ::choosePaymentMethod).collect { event ->
                when (event) {
                    is MemPurchaseEvent.Completed -> onPurchaseResult(event.result)
                    is MemPurchaseEvent.LaunchFailed -> event.message?.let { activity.toast(it) }
                    is MemPurchaseEvent.Message -> event.message?.let { activity.toast(it) }
                    else -> Unit
                }
            }
        }
    }

    /** Asks which of Ali or WeChat pay to use; 0 when the dialog is closed. */
    private suspend fun choosePaymentMethod(product: ProductDataV2): Int =
        suspendCancellableCoroutine { cont ->
            activity.runOnUiThread {
                // A choice, a close and a dismiss can each fire. The isActive check lets only the
                // first one resume the coroutine, so a dismiss after a choice keeps that choice.
                ChooseDialog(activity).apply {
                    setDataV2(product)
                    onChooseListener = { if (cont.isActive) cont.resume(it) }
                    onCloseListener = { if (cont.isActive) cont.resume(0) }
                    setOnDismissListener { if (cont.isActive) cont.resume(0) }
                }.show()
            }
        }

    private fun onPurchaseResult(result: PurchaseResult) {
        result.msg?.takeIf { it.isNotBlank() }?.let { activity.toast(it) }
        // Codes 1000 and 3001 count as success; any other code only shows its message.
        if (result.code == 1000 || result.code == 3001) {
            purchaseLauncher.trackPurchaseSuccess()
            // The result 0 is set, and the page finished, only after the membership refresh
            // returns.
            activity.lifecycleScope.launch {
                RefreshMembershipUseCase()()
                activity.setResult(0)
                activity.finish()
            }
        }
    }

}
