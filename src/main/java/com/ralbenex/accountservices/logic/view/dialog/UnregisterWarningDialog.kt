/*
 * Shows an unregister warning as a dialog fragment with cancel and confirm buttons and optional
 * replacement text. Button clicks go to the hosting activity when it implements
 * UnregisterWarningDialogListener, and the dialog then dismisses.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ralbenex.accountservices.logic.R

class UnregisterWarningDialog : DialogFragment() {

    /**
     * If the host does not implement the listener, the cast yields null and the click only
     * dismisses.
     */
    private val onCancelClick = View.OnClickListener {
        (activity as? UnregisterWarningDialogListener)?.onCancel()
        dismiss()
    }

    private val onConfirmClick = View.OnClickListener {
        (activity as? UnregisterWarningDialogListener)?.onConfirm()
        dismiss()
    }

    private  var content: String = ""
    /**
     * Must be called before the view is created, because onViewCreated reads it; an empty string
     * keeps the layout's own text.
     */
    fun changeDisplayContent(content: String) : UnregisterWarningDialog{
        this.content = content
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bgas_dialog_unregister_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bgas_tv_cancel).setOnClickListener(onCancelClick)
        view.findViewById<View>(R.id.bgas_tv_confirm).setOnClickListener(onConfirmClick)

        if(content.isNotEmpty()){
            val txtContent = view.findViewById<TextView>(R.id.bgas_tv_unregister_content)
            txtContent.text = content
        }
        // Color 0 makes the window background transparent.
        dialog?.window?.decorView?.setBackgroundColor(0)
    }
}
