/*
 * Shows the auto-renewal agreement page by setting the title, making the back button close the
 * activity and loading a bundled HTML asset into the WebView. When the page finishes loading, the
 * company name, a short name, the email and the contract signer are pushed into it through its
 * JavaScript setter functions. The company name, email and signer come from AccountConfig, so the
 * page must define setCompany, setCompany1, setEmail and setSignContract.
 */
package com.ralbenex.accountservices.logic.web.agreement

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.databinding.BgasSubAgreementWebloadLayoutBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity

class SubAgreementAct :
    BaseVBActivity<BgasSubAgreementWebloadLayoutBinding>(){

    override fun initUi() {

        binding.tvTitle.text = "自动续费服务协议"

        binding.ibLeft.setOnClickListener { finish() }


        val companyName = AccountConfig.instance.agreementConfig.companyName
        // This is a fixed short name passed to setCompany1, while the other values are read from
        // the config.
        val companyName1 = "本公司" //更公司的简称
        val email = AccountConfig.instance.agreementConfig.email
        val signContractName = AccountConfig.instance.agreementConfig.signContractName
        // Because this is blank, the setOtherInfo call below is skipped.
        val otherInfo = ""
        // JavaScript must be enabled, or the evaluateJavascript calls in onPageFinished have no
        // effect.
        binding.webMain.settings.javaScriptEnabled = true
        binding.webMain.webChromeClient = WebChromeClient()
        binding.webMain.webViewClient = object : WebViewClient() {
            // The setters are called here, after the asset has loaded, so that the page has
            // already defined them.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webMain.evaluateJavascript("javascript:setCompany('${companyName}')") { }
                binding.webMain.evaluateJavascript("javascript:setCompany1('${companyName1}')") { }
                binding.webMain.evaluateJavascript("javascript:setEmail('${email}')") { }
                binding.webMain.evaluateJavascript("javascript:setSignContract('${signContractName}')") { }
                if(otherInfo.isNotBlank()){
                    binding.webMain.evaluateJavascript("javascript:setOtherInfo('${otherInfo}')") { }
                }
            }
        }
        binding.webMain.loadUrl("file:///android_asset/html/SubServiceAgreement.html")
    }
}
