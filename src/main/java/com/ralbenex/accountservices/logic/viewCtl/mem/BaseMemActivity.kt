/*
 * Base for membership screens that builds a MemViewController from the subclass's product adapter
 * and this activity's account and purchase view models. initUi registers the activity as the
 * controller's product-info update target before calling init, so the target is already set when
 * init runs.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.commonbase.base.act.BaseVBActivity

abstract class BaseMemActivity<V : ViewBinding> : BaseVBActivity<V>(), GetMemView, ProductInfoReqAdapterUpdate {

    companion object {
        /**
         * The lazy memCtl delegate defers this call until first access, so the abstract
         * createProductAdapter runs after construction rather than during it.
         */
        private fun <V : ViewBinding> BaseMemActivity<V>.createMemController(): MemViewController {
            return MemViewController(this, createProductAdapter(), accountViewModel, purchaseViewModel)
        }
    }

    private val purchaseViewModel: PurchaseViewModel by viewModels()

    private val accountViewModel: AccountViewModel by viewModels()

    val memCtl: MemViewController by lazy {
        createMemController()
    }

    override fun initUi() {
        memCtl.productInfoReqUpdate = this
        memCtl.init(this)
    }

    abstract fun createProductAdapter(): BaseProductAdapter

}
