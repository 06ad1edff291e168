/*
 * Shows a subscription description screen: when the UI is set up, it fills three text views from
 * string resources formatted with the app's name, and the back control closes the activity.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.google

import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.AppUtils

class GoogleSubDescActivity : BaseVBActivity<BgasSubDescriptionGoogleBinding>() {

    override fun initUi() {

        // The app's display name is the one format argument shared by all three strings.
        val sub = AppUtils.getAppName()

        binding.apply {

            tv1.text = getString(R.string.bgas_subscribe_explain_text_9, sub)

            tv5.text = getString(R.string.bgas_subscribe_explain_text_13, sub)

            tv7.text = getString(R.string.bgas_subscribe_explain_text_15, sub)

            subInstructionBack.setOnClickListener { finish() }

        }
    }
}
