/*
 * Shows a confirm and cancel dialog: cancel just dismisses, while confirm runs the callback set
 * through the chainable setConfirmCallback and then dismisses.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.ralbenex.accountservices.logic.R

import androidx.appcompat.app.AppCompatDialog

class ToOtherAppDialog(context: Context) : AppCompatDialog(context, 0) {

    private var rootLayout: View? = null
    private var confirmCallBack: (() -> Unit)? = null

    /**
     * Returns this so the call can be chained after the constructor, for example before show().
     */
    fun setConfirmCallback(callBack: (() -> Unit)) : ToOtherAppDialog{
        this.confirmCallBack = callBack
        return this
    }

    private val onCancelClick = View.OnClickListener {
        dismiss()
    }

    private val onConfirmClick = View.OnClickListener {
        confirmCallBack?.invoke()
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.bgas_dialog_to_other_app_tip, null, false)
        setContentView(view)
        rootLayout = view

        view.findViewById<View>(R.id.bgas_tv_cancel).setOnClickListener(onCancelClick)
        // The confirm view is looked up null-safely, so a layout without it still shows with only
        // cancel wired.
        view.findViewById<View>(R.id.bgas_tv_confirm)?.also { tv->
            tv.setOnClickListener(onConfirmClick)
        }
    }
}
