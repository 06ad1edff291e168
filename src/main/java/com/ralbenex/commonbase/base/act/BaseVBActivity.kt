/*
 * Inflates a ViewBinding through ViewBindingUtil and uses its root as the content, bypassing
 * getLayoutResId.
 */
package com.ralbenex.commonbase.base.act

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtil

abstract class BaseVBActivity<DB : ViewBinding> : BaseActivity() {

    lateinit var binding: DB
        private set

    override fun getLayoutResId(): Int {
        // Returns 0 so the base class's layout-id path is never taken.
        return 0
    }

    override fun bindContent() {
        val layoutInflater: LayoutInflater = layoutInflater
        // Assigned in bindContent, so the binding is ready before the immersion bar setup and
        // before initUi runs.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
    }
}
