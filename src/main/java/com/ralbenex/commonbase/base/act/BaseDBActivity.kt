/*
 * Swaps BaseActivity's plain setContentView for DataBindingUtil.setContentView when openDataBind
 * returns true. The resulting binding is exposed through a getter that fails when no binding was
 * created.
 */
package com.ralbenex.commonbase.base.act

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBActivity<DB : ViewDataBinding> : BaseActivity() {

    private var bindingField: DB? = null

    val binding: DB
        get() = bindingField ?: error("binding is null,Please check if openDataBind is true")

    override fun bindContent() {
        if (getLayoutResId() != 0) {
            if (openDataBind()) {
                bindingField = DataBindingUtil.setContentView(this, getLayoutResId())
            } else {
                super.bindContent()
            }
        }
    }

    /**
     * true 开启db设置layoutId，false 不使用databinding
     */
    abstract fun openDataBind(): Boolean
}
