/*
 * Builds ViewBinding instances by reflection from a binding class given as a generic type argument
 * in the caller's class hierarchy. Each public helper passes withGenericBindingClass a block that
 * calls the static bind or inflate method of a candidate class. withGenericBindingClass walks the
 * generic superclasses upward and returns the first result that succeeds. A resulting
 * ViewDataBinding then gets a lifecycle owner: the view lifecycle owner for a Fragment, or the
 * activity itself for a ComponentActivity.
 */
package com.ralbenex.commonbase.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    /**
     * Bind with generic
     * @receiver Any
     * @param view View
     * @return VB
     */
    @JvmStatic
    fun <VB : ViewBinding> Any.bindWithGeneric(view: View): VB =
        withGenericBindingClass<VB> {
            it.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
        }.apply {
            if (this@bindWithGeneric is Fragment && this@apply is ViewDataBinding) {
                lifecycleOwner = this@bindWithGeneric.viewLifecycleOwner
            }
        }

    /**
     * Bind with generic view binding class
     * @receiver Any
     * @param block (Class<*>) -> ViewBinding
     * @return VB
     */
    private fun <VB : ViewBinding> Any.withGenericBindingClass(block: (Class<*>) -> ViewBinding): VB {
        // Example: for class A : BaseActivity<ActivityMainBinding>(), type starts as
        // BaseActivity<ActivityMainBinding> and supper as BaseActivity.
        var type = this::class.java.genericSuperclass
        var supper = this::class.java.superclass

        while (supper != null) {
            if (type is ParameterizedType) {
                // Type arguments are tried in declaration order, so the first argument whose bind
                // or inflate call succeeds wins.
                type.actualTypeArguments.forEach { t ->
                    kotlin.runCatching {
                        @Suppress("UNCHECKED_CAST")
                        return block(t as Class<*>) as VB
                    }.onFailure {
                        // Not a binding class: try the next type argument
                        if (it is NoSuchMethodException || it is ClassCastException) return@forEach
                        // A failure inside bind or inflate arrives wrapped. Unwrap the nested
                        // InvocationTargetExceptions and rethrow the root cause.
                        if (it is InvocationTargetException) {
                            var targetEx: Throwable? = it
                            while (targetEx is InvocationTargetException) {
                                targetEx = targetEx.cause
                            }
                            throw targetEx ?: throw IllegalArgumentException("ViewBinding generic was found, but creation failed.")
                        }
                        // Any other failure stops the search rather than trying the next argument.
                        throw it
                    }
                }
            }

            type = supper.genericSuperclass
            supper = supper.superclass
        }

        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }

    @JvmStatic
    fun <VB : ViewBinding> Any.inflateWithGeneric(parent: ViewGroup): VB {
        val inflater = LayoutInflater.from(parent.context)
        // The parent only supplies the context and layout params; the view is not attached.
        return inflateWithGeneric<VB>(this, inflater, parent, false)
    }

    /**
     * Inflate with generic
     * @receiver Any
     * @param layoutInflater LayoutInflater
     * @param parent ViewGroup?
     * @param attachToParent Boolean
     * @return VB
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        return owner.withGenericBindingClass<VB> {
            // The parameter must be the primitive boolean class to match the generated static
            // inflate(LayoutInflater, ViewGroup, boolean).
            it.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, parent, attachToParent) as ViewBinding
        }.apply {
            if (owner is Fragment && this@apply is ViewDataBinding) {
                lifecycleOwner = owner.viewLifecycleOwner
            }
        }
    }

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, layoutInflater: LayoutInflater): VB {
        return owner.withGenericBindingClass<VB> {
            it.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewBinding
        }.apply {
            if (owner is ComponentActivity && this@apply is ViewDataBinding) {
                lifecycleOwner = owner
            }
        }
    }
}
