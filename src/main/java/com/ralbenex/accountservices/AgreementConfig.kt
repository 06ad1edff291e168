package com.ralbenex.accountservices

import android.app.Application
import android.content.pm.PackageManager
import com.ralbenex.accountservices.net.Net

/**
 * The app's agreement settings: its distribution channel (the UMENG_CHANNEL meta-data of the
 * manifest), the store the channel stands for, the addresses of its agreement pages and the
 * company details shown in the membership agreement.
 */
class AgreementConfig(isChinese: Boolean, app: Application, privacyName: String) {

    val channel: String = try {
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    val isHuawei: Boolean get() = channel == "huawei"
    val isXiaomi: Boolean get() = channel == "xiaomi"
    val isVivo: Boolean get() = channel == "vivo"
    val isOppo: Boolean get() = channel == "oppo"
    val isGoogle: Boolean get() = channel == "google"
    val isQQ: Boolean get() = channel == "qq"

    private val pageQuery =
        "?name=$privacyName&os=android&language=${if (isChinese) "zh" else "en"}" +
            (if (channel.isEmpty()) "" else "&channelNo=$channel")

    val userAgreementUrl: String = "$PAGE_ROOT/userAgreement$pageQuery"
    val privacyPoliceUrl: String = "$PAGE_ROOT/privacy$pageQuery"
    val personalInfoListUrl: String = "$PAGE_ROOT/userInfo$pageQuery"
    val thirdPartShareUrl: String = "$PAGE_ROOT/thirdSDK$pageQuery"

    var companyName: String = ""
    var signContractName: String = ""
    var email: String = ""
    var memServiceList: List<String> = emptyList()

    /** Set by an app that shows its own automatic-renewal agreement instead of SubAgreementAct. */
    var automaticRenewalAgreementEventAction: (() -> Unit)? = null

    private companion object {
        // The pages' server is the one the account API uses (the "account.server.url" setting).
        val PAGE_ROOT: String get() = "${Net.getBaseUrl()}/app"
    }
}
