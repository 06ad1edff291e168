/*
 * Opens a server-hosted document page (user agreement, privacy, user info or third-party SDK list)
 * in a WebView. Callers use startActivity with one of the companion keys, which travels as the
 * "webKey" extra. onCreate reads that extra and resolves the channel from manifest meta-data. It
 * then calls url, which sets the title and builds the address from the account API base URL, the
 * app name, the language and the channel. channel must be assigned before url runs, because url
 * reads it.
 */
package com.obdefen.engineeringcamera.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.databinding.WebloadLayoutBinding
import com.ralbenex.accountservices.net.Net

import java.util.Locale

class WebLoadActivity : AppCompatActivity() {
    companion object {

        const val USER_AGREEMENT = "userAgreement"

        const val PRIVACY = "privacy"

        const val USER_INFO = "userInfo"

        const val THIRD_SDK = "thirdSDK"

        /**
         * Only the four constants set a title; any other type still loads base/app/type with the
         * title left unchanged.
         */
        @JvmStatic
        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, WebLoadActivity::class.java)
            intent.putExtra("webKey", type)
            context.startActivity(intent)
        }
    }

    private val name = "myw-engineering-camera"
    /**
     * On first access this inflates the layout and sets it as the content view, which happens in
     * onCreate through binding.ibLeft.
     */
    private val binding: WebloadLayoutBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.webload_layout)
    }

    private lateinit var channel: String
    private lateinit var uri: String

    /**
     * All three Locale constants share the language code "zh", so any Chinese default locale
     * selects zh. The result is computed once.
     */
    private val isLocaleLanguageToChinese: Boolean by lazy {
        java.util.Locale.getDefault().language == Locale.CHINESE.language
                || java.util.Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language
                || java.util.Locale.getDefault().language == Locale.TRADITIONAL_CHINESE.language
    }

    private fun url(type: String): String {

        when (type) {
            USER_AGREEMENT -> binding.tvTitle.setText(getString(R.string.user_agreement))
            PRIVACY -> binding.tvTitle.setText(getString(R.string.privacy))
            USER_INFO -> binding.tvTitle.setText(getString(R.string.user_info))
            THIRD_SDK -> binding.tvTitle.setText(getString(R.string.third_SDK))
        }

        // The pages' server is the one the account API uses (the "account.server.url" setting).
        uri =
            "${Net.getBaseUrl()}/app/$type?name=$name&os=android${if (isLocaleLanguageToChinese) "&language=zh" else "&language=en"}"

        // channelNo is appended only for a non-empty channel. For example, privacy in an English
        // locale with channel x gives
        // base/app/privacy?name=myw-engineering-camera&os=android&language=en&channelNo=x.
        if (!TextUtils.isEmpty(channel)) {
            uri += "&channelNo=$channel"
        }

        return uri
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val webKey = intent.getStringExtra("webKey")

        binding.ibLeft.setOnClickListener { finish() }

        binding.webMain.settings.javaScriptEnabled = true

        val manager = App.getContext().packageManager
        // Only NameNotFoundException is caught, and in that case the channel becomes empty.
        channel = try {
            val packageName = App.getContext().packageName
            val info = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // If the key is absent, concatenating the null value gives the text "null", which is
            // non-empty and is therefore appended as the channel.
            val key = "UMENG_CHANNEL"
            "" + info.metaData[key]
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        binding.webMain.run {

            webChromeClient = WebChromeClient()

            // Setting a WebViewClient keeps link navigation inside this WebView.
            webViewClient = WebViewClient()

            // A missing webKey extra makes the !! throw, so the activity needs that extra, which
            // startActivity supplies.
            loadUrl(url(webKey!!))
        }
    }
}
