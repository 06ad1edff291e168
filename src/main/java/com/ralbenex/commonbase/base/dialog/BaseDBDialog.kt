/*
 * A BaseDialog whose content view is inflated lazily with data binding from layoutId and set as
 * the dialog content when the dialog is created.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBDialog<T : ViewDataBinding>(context: Context) : BaseDialog(context) {
    open val binding: T by lazy {
        DataBindingUtil.inflate<T>(layoutInflater, layoutId, null, false)
    }

    override fun bindContent() {
        setContentView(binding.root)
    }

}
