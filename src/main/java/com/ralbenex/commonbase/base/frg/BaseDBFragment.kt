/*
 * In bindContent, inflates getLayoutResId itself. Only when openDataBind returns true does it bind
 * data binding to that root. getBinding therefore stays null when binding is off, or before the
 * view is created.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBFragment<DB : ViewDataBinding> : BaseFragment() {

    private var binding: DB? = null

    override fun bindContent(inflater: LayoutInflater, container: ViewGroup?) {

        // Inflated with attachToRoot false, so the layout's own root becomes the view that
        // onCreateView returns.
        rootLayout = inflater.inflate(getLayoutResId(), container, false)

        if (rootLayout != null && openDataBind()) {
            binding = DataBindingUtil.bind(rootLayout!!)
        }

        // Consume clicks on the root so they don't reach views below it
        rootLayout?.setOnClickListener { }
    }

    abstract fun openDataBind(): Boolean
    
    open fun getBinding(): DB? {
        return binding
    }
}
