/*
 * Holds the privacy-agreement settings: a privacy name, optional company contact details and the
 * AgreementConfig built from them. setPrivacyName must run before requirePrivacyName is read.
 * Company details may be given before or after initAgreement, since setCompany both updates an
 * existing config and caches the values for a config built later. The URL getters dereference
 * agreementConfig with !!, so reading them before initAgreement throws a NullPointerException.
 */
package com.ralbenex.accountservices

import android.app.Application
import java.util.Locale

internal class PrivacyAgreementManager {
    var agreementConfig: AgreementConfig? = null
        private set
    private var privacyName: String? = null
    private var companyName = ""
    private var signContractName = ""
    private var email = ""
    private var mServiceDesc: List<String> = mutableListOf()

    /**
     * Computed once on first read, so a locale change afterwards is not reflected here or in
     * configs built later.
     */
    val isLocaleLanguageToChinese: Boolean by lazy {
        Locale.getDefault().language == Locale.CHINESE.language
            || Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language
            || Locale.getDefault().language == Locale.TRADITIONAL_CHINESE.language
    }

    val userAgreementUrl: String
        get() = agreementConfig!!.userAgreementUrl

    val privacyUrl: String
        get() = agreementConfig!!.privacyPoliceUrl

    val personalInfoListUrl: String
        get() = agreementConfig!!.personalInfoListUrl

    val thirdPartShareUrl: String
        get() = agreementConfig!!.thirdPartShareUrl

    fun initAgreement(appCtx: Application, privacyName: String) {
        agreementConfig = AgreementConfig(isLocaleLanguageToChinese, appCtx, privacyName).apply {
            // Cached company details are copied only when all three strings are non-blank;
            // otherwise the new config keeps its own values, even if mServiceDesc was set.
            if (this@PrivacyAgreementManager.companyName.isNotBlank()
                && this@PrivacyAgreementManager.signContractName.isNotBlank()
                && this@PrivacyAgreementManager.email.isNotBlank()
            ) {
                this.companyName = this@PrivacyAgreementManager.companyName
                this.signContractName = this@PrivacyAgreementManager.signContractName
                this.email = this@PrivacyAgreementManager.email
                this.memServiceList = this@PrivacyAgreementManager.mServiceDesc
            }
        }
    }

    fun setPrivacyName(name:String){
        this@PrivacyAgreementManager.privacyName = name
    }


    fun setCompany(companyName:String, signContractName:String ,email:String,mServiceDesc :List<String>) {
       agreementConfig.apply {
            if (this != null){
                this.companyName = companyName
                this.signContractName = signContractName
                this.email = email
                this.memServiceList = mServiceDesc
            }
        }.also {
           this@PrivacyAgreementManager.companyName = companyName
           this@PrivacyAgreementManager.signContractName = signContractName
           this@PrivacyAgreementManager.email = email
           this@PrivacyAgreementManager.mServiceDesc = mServiceDesc
        }
    }

    /**
     * Returns the stored name, or throws IllegalArgumentException through require when
     * setPrivacyName was never called.
     */
    fun requirePrivacyName(): String? {
        privacyName?.let { return it }
        require(false) {
            "privacyName must be set before calling AccountConfig.init(). Call setPrivacyName(...) first."
        }
        return null
    }
}
