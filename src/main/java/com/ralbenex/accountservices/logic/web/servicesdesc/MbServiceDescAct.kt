/*
 * Shows the membership service description page in the same layout as the agreement screen. After
 * the bundled HTML asset finishes loading, it passes the app name to two setters and then the
 * configured email. It then passes each entry of the configured member service list to the page's
 * JavaScript. The page therefore depends on setAppName, setAppName1, setEmail and
 * addVipServicesDesc being defined.
 */
package com.ralbenex.accountservices.logic.web.servicesdesc

import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.databinding.BgasSubAgreementWebloadLayoutBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.AppUtils

class MbServiceDescAct :
    BaseVBActivity<BgasSubAgreementWebloadLayoutBinding>(){


    override fun initUi() {

        binding.tvTitle.text = "会员服务说明"

        binding.ibLeft.setOnClickListener { finish() }

        // Both names come from the same AppUtils call, so setAppName and setAppName1 receive the
        // same text.
        val appName = AppUtils.getAppName()
        val appName1 = AppUtils.getAppName()
        val email = AccountConfig.instance.agreementConfig.email
        val services = AccountConfig.instance.agreementConfig.memServiceList

        binding.webMain.settings.javaScriptEnabled = true
        binding.webMain.webChromeClient = WebChromeClient()
        binding.webMain.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webMain.evaluateJavascript("javascript:setAppName('${appName}')") { }
                binding.webMain.evaluateJavascript("javascript:setAppName1('${appName1}')") { }
                binding.webMain.evaluateJavascript("javascript:setEmail('${email}')") { }
                Log.e(TAG, "onPageFinished: $services", )


                // This makes one addVipServicesDesc call per list entry, in list order, using each
                // entry's string form. An empty list adds nothing.
                services.forEach { service ->
                    binding.webMain.evaluateJavascript("javascript:addVipServicesDesc('${service}')") { }
                }


            }
        }
        binding.webMain.loadUrl("file:///android_asset/html/MbServiceDescription.html")

    }
}
