package com.ralbenex.accountservices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.ralbenex.accountservices.interfaces.IComment
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.accountservices.utils.ServiceLoaderProvider
import java.util.Locale

/**
 * 跳转评论
 *
 */


object CommentKit {
    /**
     * Cached across calls and settable from outside; when it is loaded here, the last service
     * returned wins.
     */
    var iComment: IComment? = null

    /**
     * Returns longVersionCode on API 28 and above and the int versionCode below that; it returns
     * -1 when the package is not installed.
     */
    private fun getVersionCode(context: Context, packageName: String): Long {
        var versionCode: Long = -1
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            if (packageInfo != null) {
                versionCode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionCode
    }


    /**
     * Returns true once a review flow or a store activity has been started, and false only when
     * building or starting a store intent throws.
     */
    suspend fun openAppMarket(context: Activity): Boolean {
        AsLog.loge1(
            "openAppMarket",
            "isGoogle:${AccountConfig.getInstance().agreementConfig.isGoogle},iComment:${iComment == null}"
        )
        if (AccountConfig.getInstance().agreementConfig.isGoogle) {

            if (iComment == null) {
                ServiceLoaderProvider.loadServices(
                    IComment::class.java as Class<Any>
                ).forEach {
                    iComment = it as IComment
                }
            }
            AsLog.loge1("openAppMarket", "iComment:${iComment}")
            iComment?.let {
                try {

                    // An exception from toReview is printed and treated like a false result, so
                    // the store intent path still runs.
                    if (it.toReview(context)) {
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        AsLog.loge1("openAppMarket", "---------")
        try {
            var marketPkg = ""
            var marketUrl = ""
            // Locale.ROOT keeps brand matching independent of the device locale.
            when (Build.BRAND.lowercase(Locale.ROOT)) {
                "xiaomi", "redmi" -> {
                    // no dedicated store package, the default market link is used
                }

                "huawei" -> {
                    marketPkg =
                        "com.huawei.appmarket"
                }

                "honor" -> {
                    marketPkg = "com.hihonor.appmarket"
                }

                "vivo" -> {
                    marketPkg = "com.bbk.appstore"
                    marketUrl = "market://details?th_name=need_comment&id="
                }

                "oppo", "oneplus", "realme" -> {
                    // use a market app only if its version code is at least 84000
                    if (getVersionCode(context, "com.heytap.market") >= 84000) {
                        marketPkg = "com.heytap.market"
                    }
                    if (getVersionCode(context, "com.oppo.market") >= 84000) {
                        marketPkg = "com.oppo.market"
                    }
                    marketUrl = "oaps://mk/developer/comment?pkg="
                }

                else -> {}
            }
            marketUrl = if (TextUtils.isEmpty(marketUrl)) "market://details?id=" else marketUrl
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(marketUrl + context.packageName)
            )
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }

            // The brand intent is started only if some activity resolves it and the query returns
            // a non-empty list.
            if (intent.resolveActivity(context.packageManager) != null) {
                val list =
                    context.packageManager.queryIntentActivities(intent, 0)
                if (list.isNotEmpty()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    return true
                }
            }

            // Otherwise a generic market link with no package is started; if nothing handles it,
            // startActivity throws, which the catch below turns into false.
            val intent1 = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + context.packageName
                )
            )

            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent1)

        } catch (e: Exception) {
            e.printStackTrace()
            AsLog.loge1("CommentKit", "手机无应用商店")
            return false
        }


        return true
    }


    /**
     * Opens the market details page for this app; every branch starts the same URI, and any
     * exception is swallowed without logging.
     */
    fun toAppStore(context: Context, keyName: String? = null) {
        val uri = "market://details?id=" + context.packageName
        val uri3 = Uri.parse("$uri")
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri3)
            if (intent.resolveActivity(
                    context.packageManager
                ) != null
            ) {
                val list = context.packageManager.queryIntentActivities(intent, 0)
                if (list.isNotEmpty()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    val intent1 = Intent(Intent.ACTION_VIEW, uri3)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent1)
                }
            } else {
                val intent1 = Intent(Intent.ACTION_VIEW, uri3)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent1)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun toGrade(context: Context, packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // If the first start throws, one more start with a freshly built intent for the same URI
        // is tried, and a second failure is only printed.
        try {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goToMarket)
        } catch (e: Exception) {
            try {
                val goToMarket2 = Intent(Intent.ACTION_VIEW, uri)
                goToMarket2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(goToMarket2)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

}
