/*
 * Builds the view from the fragment's ViewBinding type argument through ViewBindingUtil and uses
 * its root. Because of that, getLayoutResId returns 0 and onCreateView never needs its layout-id
 * fallback. Reading binding before bindContent runs throws.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtil

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {

    lateinit var binding: VB

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun bindContent(inflater: LayoutInflater, container: ViewGroup?) {
        val bind = ViewBindingUtil.inflateWithGeneric<VB>(this, inflater, container, false)
        rootLayout = bind.root
        binding = bind
    }
}
