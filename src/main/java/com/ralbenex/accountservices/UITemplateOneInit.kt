/*
 * Supplies the default screens for the account SDK as an IInit module. Once consent is given, it
 * fills each activity slot in the membership, login, settings and permission configs with a
 * built-in activity class, but only where the slot is still null, so any class the app set earlier
 * wins. The two other init hooks do nothing.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.PermissionActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.mem.SplashSubscriptionComposeActivity
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity
import com.ralbenex.accountservices.utils.AsLog

class UITemplateOneInit : IInit {


    /**
     * Left empty, so init and activityInit in SdkInitializer have no effect for this module.
     */
    override fun init(context: Context) {

    }


    /**
     * When loaded as an IInit service, this runs from SdkInitializer.initAfterPrivacyAgree, so the
     * defaults are filled only after consent.
     */
    override fun needAgreePrivacyInit(application: Application?) {
        AsLog.loge("UI Init")
        if (AccountConfig.instance.memConfig.memActivity == null)
            AccountConfig.instance.memConfig.setMemActivity(MemActivity::class.java)

        if (AccountConfig.instance.memConfig.splashSubscriptionActivity == null)
            AccountConfig.instance.memConfig.setSplashSubscriptionActivity(
                SplashSubscriptionComposeActivity::class.java)

        if (AccountConfig.instance.memConfig.uninstallMenuDiscountMemActivity == null)
            AccountConfig.instance.memConfig.setUninstallMenuDiscountMemActivity(
                UninstallMenuDiscountActivity::class.java)

        if (AccountConfig.instance.loginConfig.loginActivity == null)
            AccountConfig.instance.loginConfig.loginActivity = LoginTemplateActivity::class.java

        if (AccountConfig.instance.loginConfig.bindPhoneActivity == null)
            AccountConfig.instance.loginConfig.bindPhoneActivity = BindPhoneActivity::class.java



        if (AccountConfig.instance.userSettingConfig.settingActivity == null)
            AccountConfig.instance.userSettingConfig.settingActivity = SettingActivity::class.java

        if (AccountConfig.instance.systemPermissionConfig.permissionActivity == null )
            AccountConfig.instance.systemPermissionConfig.permissionActivity = PermissionActivity::class.java
    }


    override fun init(activity: Activity) {

    }


}
