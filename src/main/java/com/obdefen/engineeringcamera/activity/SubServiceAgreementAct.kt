/*
 * Shows a bundled HTML agreement page in a WebView under a titled bar, then fills the page's
 * placeholders by calling its JavaScript functions. onCreate sets up the system bars and views and
 * installs a WebViewClient whose onPageFinished passes the company, email and optional extra text
 * into the page. It loads the asset URL only after that, so the client is in place before any page
 * event arrives.
 */
package com.obdefen.engineeringcamera.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.obdefen.engineeringcamera.R

import kotlin.text.isBlank
import unnamed.SystemBarUtils

class SubServiceAgreementAct : AppCompatActivity() {

    private lateinit var tbMain: TextView

    /**
     * Assigned in onCreate and read later inside the onPageFinished callback, so it must be set
     * before the page loads.
     */
    lateinit var webMain: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.initSystemBars(this)
        SystemBarUtils.setSystemBarStyle(this, 0)
        setContentView(R.layout.activity_sub_ervice)
        tbMain = findViewById(R.id.tv_title)
        webMain = findViewById(R.id.web_main)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        val appName = getString(R.string.automatic_renewal_agreement)
        val company = "示例企业"
        val email = "contact@mail.example"
        val mySpecialInformation = ""

        tbMain.text = appName

        // Without JavaScript enabled, the evaluateJavascript calls below could not run the page's
        // setter functions.
        webMain.settings.javaScriptEnabled = true
        webMain.webChromeClient = WebChromeClient()

        // Fills the agreement placeholders once the local HTML has loaded
        webMain.webViewClient = object : WebViewClient() {
            // Runs after the asset page finishes loading, so the page's setter functions exist by
            // the time they are called.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                webMain.evaluateJavascript("javascript:setCompany('$company')") {}
                webMain.evaluateJavascript("javascript:setCompany1('本公司')") {}
                webMain.evaluateJavascript("javascript:setEmail('$email')") {}
                webMain.evaluateJavascript("javascript:setSignContract('$company')") {}
                // The extra-info setter is called only when the text has at least one
                // non-whitespace character.
                if (!mySpecialInformation.isBlank()) {
                    webMain.evaluateJavascript("javascript:setOtherInfo('$mySpecialInformation')") {}
                }
            }
        }

        // Loaded last, after the WebViewClient is installed, so onPageFinished fires for this
        // page.
        webMain.loadUrl("file:///android_asset/html/SubServiceAgreement.html")
    }
}
