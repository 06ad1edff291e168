/*
 * Handles the uninstall_menu_discount boolean extra. handleIntent turns on the discount, tags
 * Mem's source page and reroutes the incoming Intent, while transferIntent copies the flag onto
 * another Intent.
 */
package com.ralbenex.accountservices.logic

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig

object UninstallMenuDiscountIntentHandle {
    /**
     * 处理拓展菜单Intent
     */
    fun handleIntent(activity: ComponentActivity, intent: Intent): Boolean{
        try {
            // The Intent is reused through setClass, so its extras travel along. The method
            // returns true whenever the flag is set, even if no activity is configured.
            if (intent.getBooleanExtra("uninstall_menu_discount", false)) {
                UninstallMenuDiscount.enableShowDiscount()
                Mem.getInstance().fromSourcePage = "溢出菜单"
                AccountConfig.getInstance().memConfig.uninstallMenuDiscountMemActivity?.let {
                    intent.setClass(activity, it)
                    activity.startActivity(intent)
                }
                return true
            }
        }catch (e: Exception){
            // Any exception yields false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * 传递Intent
     */
    fun transferIntent(activityIntent: Intent, needTransferIntent: Intent){
        needTransferIntent.putExtra("uninstall_menu_discount", activityIntent.getBooleanExtra("uninstall_menu_discount", false))
    }
}
