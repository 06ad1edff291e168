/*
 * Shows a one-field remark dialog and, once the text passes a sensitive-word check, saves it into
 * the App field chosen by the type argument. onCreateView inflates the layout and logs whether
 * album or custom mode is on. For the device-id type it also limits input to at most five Chinese
 * characters, using a length filter and a text watcher. The keyboard's editor action and the
 * confirm button both run the word check in lifecycleScope and store the text if it passes;
 * confirm also records analytics, calls ActionTracker.show and dismisses. The dismiss button only
 * records and closes.
 */
package com.obdefen.engineeringcamera.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.launch
import unnamed.ActionTracker
import unnamed.AnalyticsHolder
import androidx.fragment.app.DialogFragment
import unnamed.DispatcherHolder
import unnamed.KeyValueStore
import unnamed.SensitiveWordChecker
import unnamed.showToast

/**
 * type picks the App field the text is saved to: 0 label, 1 deviceToken, DEVICE_ID_TYPE_INDEX
 * deviceId, any other value cachedName.
 */
class WatermarkRemarkDialog() : DialogFragment() {
    // Kept in the arguments, so a dialog that the framework re-creates saves to the same field.
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }
    /**
     * Read from the arguments on each access; requireArguments throws if the dialog was built with
     * the no-argument constructor and never given arguments.
     */
    private val type: Int get() = requireArguments().getInt("type")
    private var rootView: View? = null
    var editText: EditText? = null
    private var currentDialog: Dialog? = null
    companion object {
        private const val  DEVICE_ID_TYPE_INDEX = 7
    }

    // Keeps only Chinese characters and trims the result.
    @Throws(PatternSyntaxException::class)
     fun String(input: String): String {
        // Matches every character outside the range, so all of them are removed; for example "ab中文
        // 1" becomes "中文".
        val pattern = Pattern.compile("[^\u4e00-\u9fa5]")
        val matcher = pattern.matcher(input)
        val sanitized = matcher.replaceAll("")
        return sanitized.trim { it <= ' ' }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_textremark, null)
        // Both flags are read once here and captured by the confirm callbacks below; album mode
        // wins when both are on.
        val isAlbum = KeyValueStore.isAlbumEnabled()
        val isCustom = KeyValueStore.isCustomEnabled()
        if (isAlbum) {
            DispatcherHolder.trackMode("相册")
        } else if (isCustom) {
            DispatcherHolder.trackMode("自定义")
        }

        editText = rootView?.findViewById(R.id.et_remark)
        // Only the device-id type gets the hint, the five-character cap and the Chinese-only
        // watcher.
        if (type == DEVICE_ID_TYPE_INDEX) {
            editText!!.setHint(R.string.input_title)
            editText!!.filters = arrayOf(InputFilter.LengthFilter(5))
            editText!!.addTextChangedListener(object : TextWatcher {
                var str: String? = null
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                        // Reads the whole field rather than the changed span, so pasted text is
                        // cleaned as a unit.
                        val originalStr = editText!!.text.toString()
                        str = String(originalStr)
                        // setText re-enters onTextChanged, but the second pass finds the text
                        // already clean and stops here. For example, typing "中a" gives "中",
                        // setText("中") fires again, and "中" equals "中", so nothing more happens.
                        if (originalStr != str) {
                            if (str!!.length > 5) {
                               str = str!!.substring(0,5)
                            }
                            editText!!.setText(str)
                            // setText puts the cursor back at the start, so it is moved to the end
                            // of the cleaned text.
                            editText!!.setSelection(str!!.length)
                        }
                    }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                 }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs; the value is stored once the word check completes.
        editText!!.setOnEditorActionListener { _, _, _ ->
            val context = context ?: return@setOnEditorActionListener false
            val text = editText!!.text.toString()
            // The check runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment's lifecycle ends before it finishes.
            lifecycleScope.launch {
                if (SensitiveWordChecker.containsSensitiveWords(context, text)) {
                    showToast(context, getString(R.string.sensitive_words_prompt))
                } else if (type == 0) {
                    App.label = text
                } else if (type == 1) {
                    App.deviceToken = text
                } else if (type == DEVICE_ID_TYPE_INDEX) {
                    // An empty entry leaves the earlier device id in place.
                    if (text != "") {
                        App.deviceId = text
                    }
                } else {
                    App.cachedName = text
                }
            }
            false
        }
        // Cancelling closes the dialog without saving anything.
        rootView?.findViewById<View>(R.id.tv_dismiss)?.setOnClickListener {
            AnalyticsHolder.instance.record("Operate","取消")
            AnalyticsHolder.instance.send()
            DispatcherHolder.trackOperation("返回")
            dismiss()
        }
        rootView?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            // Does nothing if the fragment is no longer attached.
            val context = context ?: return@setOnClickListener
            lifecycleScope.launch {
                if (SensitiveWordChecker.containsSensitiveWords(context, editText?.text.toString())) {
                    showToast(context, getString(R.string.sensitive_words_prompt))
                } else {
                    DispatcherHolder.trackOperation("确定")
                    AnalyticsHolder.instance.record("Operate","确定")
                    AnalyticsHolder.instance.send()
                    // The first lambda records the non-member confirm result and the second the
                    // member one; the mode tag comes from the flags captured at view creation.
                    ActionTracker.show(
                        context,
                        {
                            AnalyticsHolder.instance.record("Details", "非会员&确定")
                            AnalyticsHolder.instance.send()
                            if (isAlbum) {
                                DispatcherHolder.trackResult("相册&确定&备注&非会员")
                            } else if (isCustom) {
                                DispatcherHolder.trackResult("自定义&确定&备注&非会员")
                            }
                        },
                        {
                            AnalyticsHolder.instance.record("Details", "会员&确定")
                            AnalyticsHolder.instance.send()
                            if (isAlbum) {
                                DispatcherHolder.trackResult("相册&确定&备注&会员")
                            } else if (isCustom) {
                                DispatcherHolder.trackResult("自定义&确定&备注&会员")
                            }
                        }
                    )
                    // The text is saved right after ActionTracker.show returns, not inside its
                    // callbacks, and the dialog is dismissed whichever callback later runs.
                    if (type == 0) {
                        App.label = editText!!.text.toString()
                    } else if (type == 1) {
                        App.deviceToken = editText!!.text.toString()
                    } else if (type == DEVICE_ID_TYPE_INDEX) {
                        if (editText!!.text.toString() != "") {
                            App.deviceId = editText!!.text.toString()
                        }
                    } else {
                        App.cachedName = editText!!.text.toString()
                    }
                    dismiss()
                }
            }
        }

        return rootView
    }
}
