/*
 * Binds content through a view binding inflated from the class's generic type argument, with
 * layoutId fixed at 0. binding is usable only after onCreate has run bindContent.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtil

abstract class BaseVBDialog<T : ViewBinding>(context: Context) : BaseDialog(context) {

    override val layoutId: Int
        get() = 0

    lateinit var binding: T
        private set

    override fun bindContent() {
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
    }
}
