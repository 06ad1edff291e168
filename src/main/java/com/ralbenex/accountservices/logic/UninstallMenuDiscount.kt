/*
 * Keeps a dynamic launcher shortcut that opens the launcher activity with a discount label, and
 * decides from remote config and the user's order records whether it should exist.
 * autoManageUninstallMenuDiscount is the entry point. It calls judgeCanAddUninstallMenuDiscount,
 * which also copies the remote values into MMKV and fetches the product into _DiscountProductData.
 * It then either adds the shortcut, or clears the show flag and removes it. The getters prefer
 * remote config and fall back to the MMKV copies, and a separate show flag expires countdown
 * milliseconds after it is enabled.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.interfaces.IRemoteConfig
import com.ralbenex.accountservices.logic.purchase.PurchaseKit
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.proxy.req.ProductInfoReq
import com.ralbenex.accountservices.utils.AsLog
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.blankj.utilcode.util.ActivityUtils

object UninstallMenuDiscount {

    /**
     * The same string serves as the shortcut id, the MMKV instance id, the intent extra key and
     * the prefix of the stored keys ending in "_product" and "_point".
     */
    private const val SHORTCUT_ID = "uninstall_menu_discount"

    /**
     * Only a successful fetch in getDiscountProductData writes this. An empty result list sets it
     * to null, while a failed fetch or an exception leaves the previous product in place.
     */
    private var _DiscountProductData: ProductDataV2? = null

    // 倒计时 24小时
    val countdown: Long = 24 * 60 * 60 * 1000L

    /**
     * A dedicated MMKV file named after SHORTCUT_ID. It holds the copied remote values plus the
     * enable_show_discount flag and its timestamp.
     */
    private var mmkv: MMKV = MMKV.mmkvWithID(SHORTCUT_ID)

    private fun addUninstallMenuDiscount() {
        try {
            // Remote config, label text, context and launcher class name must all be present. If
            // any one is missing, the method returns without touching shortcuts.
            val remoteConfig = AccountConfig.getInstance().remoteConfig ?: return
            val content = remoteConfig.uninstallMenuDiscount ?: return
            val context = AccountConfig.getInstance().context ?: return
            val launcherClass = ActivityUtils.getLauncherActivity()
            val className = launcherClass?.takeIf { it.isNotEmpty() }
                ?: return
            // Class.forName throws for a name that cannot be loaded, and the catch below absorbs
            // that like any other failure.
            val cls: Class<*> = Class.forName(className)
            if (isCurSystemVersionSupport()) {
                val dynamicShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
                val packageShortcuts = dynamicShortcuts.find { it.id == SHORTCUT_ID }

                // An existing shortcut with this id is left as it is, so a new label from remote
                // config does not reach a shortcut that is already pinned here.
                if (packageShortcuts != null) return

                // 构建卸载菜单快捷方式
                // The intent is built with ACTION_MAIN and then switched to ACTION_VIEW.
                // The extra marks a launch that came from this shortcut.
                val mainAc = Intent(Intent.ACTION_MAIN, null, context, cls)
                mainAc.action = Intent.ACTION_VIEW
                mainAc.putExtra(SHORTCUT_ID, true)
                // build() throws into the catch below for an empty label or a missing intent, so
                // a bad shortcut only prints a stack trace.
                val packageShortcut = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
                    .setShortLabel(content)
                    .setIcon(IconCompat.createWithResource(context, R.drawable.bgas_uninstall_menu_icon))
                    .setRank(1)
                    .setIntent(mainAc)
                    .build()
                ShortcutManagerCompat.addDynamicShortcuts(context, listOf(packageShortcut))
            }
        } catch (e: Exception) {
            // Every failure only prints a stack trace, and the caller gets no signal that nothing
            // was added.
            e.printStackTrace()
        }

    }

    private fun readLocalUninstallMenuDiscount(): String? {
        return mmkv.decodeString(SHORTCUT_ID)
    }

    /**
     * When the point was never stored or was removed, MMKV returns its default of 0.0.
     */
    private fun readLocalUninstallMenuDiscountPoint(): Double {
        return mmkv.decodeDouble(SHORTCUT_ID + "_point")
    }

    private fun readLocalUninstallMenuDiscountProductId(): String? {
        return mmkv.decodeString(SHORTCUT_ID + "_product")
    }

    /**
     * Removes by id through the platform ShortcutManager. A null context or an API level below 25
     * leaves shortcuts untouched.
     */
    private fun removeUninstallMenuDiscount() {
        try {
            if (isCurSystemVersionSupport()) {
                val context = AccountConfig.getInstance().context
                if (context != null) {
                    val shortcutManager =
                        context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
                    shortcutManager.removeDynamicShortcuts(listOf(SHORTCUT_ID))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors the remote values into MMKV while the remote flag is on. When config is null or the
     * flag is off, all three keys are deleted, so the getters' local fallbacks follow the last
     * config seen.
     */
    private fun storageUninstallMenuDiscountLocal() {
        val config = AccountConfig.getInstance().remoteConfig
        if (config != null && config.isUninstallMenuDiscount) {
            mmkv.encode(SHORTCUT_ID, config.uninstallMenuDiscount)
            mmkv.encode(
                SHORTCUT_ID + "_product",
                config.uninstallMenuDiscountProductId
            )
            // A null point is not written, so a point stored by an earlier config stays in place.
            config.uninstallMenuDiscountPoint?.let {
                mmkv.encode(SHORTCUT_ID + "_point", it)
            }
        } else {
            mmkv.removeValuesForKeys(
                arrayOf(
                    SHORTCUT_ID,
                    SHORTCUT_ID + "_product",
                    SHORTCUT_ID + "_point"
                )
            )
        }
    }

    suspend fun autoManageUninstallMenuDiscount() {
        // Without a payment method, the method returns before touching either shortcuts or the
        // show flag.
        if (!AccountConfig.getInstance().moduleConfig.hasPay()) {
            AsLog.loge("当前没有支付方式，跳出")
            return
        }
        if (judgeCanAddUninstallMenuDiscount()) {
            addUninstallMenuDiscount()
        } else {
            // The show flag is cleared before the shortcut is removed, so isShowDiscountEnabled
            // reports false once the shortcut is gone.
            disableShowDiscount()
            removeUninstallMenuDiscount()
        }
    }

    fun disableShowDiscount() {
        AsLog.logi(
            "disableShowDiscount: ${
                mmkv.decodeBool(
                    "enable_show_discount",
                    false
                )
            }"
        )
        // Returns early when the flag is already off. Otherwise it clears the flag and resets the
        // timestamp to 0.
        if (!mmkv.decodeBool("enable_show_discount", false)) return

        mmkv.encode("enable_show_discount", false)
        mmkv.encode("enable_show_discount_time", 0)
    }

    fun enableShowDiscount() {
        // Only the first call while the flag is off records the time, so repeated calls do not
        // restart the countdown window.
        if (mmkv.decodeBool("enable_show_discount", false)) return

        mmkv.encode("enable_show_discount", true)
        mmkv.encode("enable_show_discount_time", System.currentTimeMillis())
    }


    fun getCurrentDiscountProductData(): ProductDataV2? {
        return _DiscountProductData
    }

    /**
     * Fetches only when the remote flag is on and the product id is non-empty, and it asks
     * PurchaseKit with setNotCache(true). The return value is the field, which may hold an older
     * product when this call fetched nothing.
     */
    suspend fun getDiscountProductData(): ProductDataV2? {
        try {
            val config = AccountConfig.getInstance().remoteConfig
            if (config != null && config.isUninstallMenuDiscount) {
                val productId = config.uninstallMenuDiscountProductId
                if (!productId.isNullOrEmpty()) {
                    val req = ProductInfoReq.createMemReq(*arrayOf(config.uninstallMenuDiscountProductId!!))
                    req.setNotCache(true)
                    val result = PurchaseKit.obtainProductInfo(req)
                    result.onSuccess {
                        // Only the first product of the result is kept.
                        _DiscountProductData = it.getOrNull(0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return _DiscountProductData
    }

    fun getShowDiscountTime(): Long {
        // Returns 0 when the flag was never enabled or has been disabled.
        return mmkv.decodeLong("enable_show_discount_time", 0)
    }

    fun getUninstallMenuDiscount(): String? {
        // The local copy is used only when remote config or its label is null.
        return AccountConfig.getInstance().remoteConfig?.uninstallMenuDiscount
            ?: readLocalUninstallMenuDiscount()
    }

    fun getUninstallMenuDiscountPoint(): Double {
        // When both remote config and the local copy lack a point, the MMKV default 0.0 is
        // returned.
        return AccountConfig.getInstance().remoteConfig?.uninstallMenuDiscountPoint
            ?: readLocalUninstallMenuDiscountPoint()
    }

    fun getUninstallMenuDiscountProductId(): String? {
        return AccountConfig.getInstance().remoteConfig?.uninstallMenuDiscountProductId
            ?: readLocalUninstallMenuDiscountProductId()
    }

    /**
     * ShortcutManager exists from API 25 (N_MR1). Adding, removing and the eligibility check all
     * test this first.
     */
    fun isCurSystemVersionSupport(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }

    fun isShowDiscountEnabled(): Boolean {
        // Example: the flag is enabled at 1,000 ms and checked at 86,401,001 ms. The gap of
        // 86,400,001 exceeds countdown (86,400,000), so the flag is cleared and false is returned.
        // At a gap of exactly 86,400,000 it still counts as enabled.
        if (mmkv.decodeBool("enable_show_discount", false)) {
            val savedTime = mmkv.decodeLong("enable_show_discount_time", 0)
            if (System.currentTimeMillis() - savedTime > countdown) {
                disableShowDiscount()
                return false
            }
        }
        return mmkv.decodeBool("enable_show_discount", false)
    }

    // 判断是否能加卸载优惠
    suspend fun judgeCanAddUninstallMenuDiscount(): Boolean {
        // Checks run in order: Google agreement, context, API level, remote config, then purchase
        // history. A null remote config skips the config checks entirely, so the purchase checks
        // may run with _DiscountProductData still null.
        AsLog.loge1("UninstallMenuDiscount", "开始判断是否可以添加卸载菜单优惠")
        val agConfig = AccountConfig.getInstance().agreementConfig
        if (agConfig.isGoogle) return false
        val context = AccountConfig.getInstance().context ?: return false

        if (!isCurSystemVersionSupport()) {
            AsLog.loge1("UninstallMenuDiscount", "当前系统版本不支持卸载菜单优惠")
            return false
        }


        // 查询配置
        val remoteConfig = AccountConfig.getInstance().remoteConfig
        if (remoteConfig != null) {
            AsLog.loge1(
                "UninstallMenuDiscount",
                "remote：${remoteConfig.uninstallMenuDiscount} ${remoteConfig.uninstallMenuDiscountProductId} ${remoteConfig.uninstallMenuDiscountPoint} ${remoteConfig.isUninstallMenuDiscount}"
            )

            // Storing and fetching happen here as side effects. The fetch's return value is
            // ignored, and the field is read instead.
            if (remoteConfig.isUninstallMenuDiscount) {

                // 存储本地
                storageUninstallMenuDiscountLocal()

                // 查询商品数据
                getDiscountProductData()
                if (_DiscountProductData == null) {
                    AsLog.loge1(
                        "UninstallMenuDiscount",
                        "未查询到卸载菜单优惠商品数据"
                    )
                    return false
                }
            } else {
                AsLog.loge1("UninstallMenuDiscount", "远程配置未开启卸载菜单优惠")
                return false
            }

        }

        // 已登录或华为渠道，判断是否购买过优惠商品
        if (Login.getInstance().isLogin() || AccountConfig.getInstance().agreementConfig.isHuawei) {

            // 先看是否是永久会员
            if (JniLib.c(context)) {
                AsLog.loge1(
                    "UninstallMenuDiscount",
                    "当前用户是永久会员，不允许添加卸载菜单优惠"
                )
                return false
            }

            // 查询是否有平台特定订单记录
            val recordData =
                AccountManagerDispatcherV2.getInstance().queryPlatformSpecificOrderRecord()
            // A null list skips this step. An empty list allows the shortcut outright, and a
            // non-empty list refuses it on a productId match or otherwise falls through to the
            // next query.
            if (recordData != null) {
                if (recordData.isEmpty()) {
                    AsLog.loge1(
                        "UninstallMenuDiscount",
                        "当前用户没有平台特定订单记录，允许添加卸载菜单优惠"
                    )
                    return true
                } else {
                    for (record in recordData) {
                        // If _DiscountProductData is null, this compares against null, so only
                        // records with a null productId match.
                        if (record.productId == _DiscountProductData?.productId) {
                            AsLog.loge1(
                                "UninstallMenuDiscount",
                                "当前用户已经购买过卸载菜单优惠商品，禁止添加"
                            )
                            return false
                        }
                    }
                }
            }

            // 再从账号服务订单中查询并且判断时间是否过期
            val recordData2 =
                AccountManagerDispatcherV2.getInstance().queryAccountServiceOrderRecord()
            // The first account-service record for the discount product decides the result. A
            // missing validTime, or one that parses to a future instant, returns false. An expired
            // or unparsable time returns true without reaching queryOrderRecord.
            recordData2.forEach { record ->
                if (record.productId == _DiscountProductData?.productId) {
                    AsLog.loge1(
                        "UninstallMenuDiscount",
                        "当前用户已经购买过卸载菜单优惠商品，禁止添加"
                    )
                    val validTime = record.validTime
                    val validTimeStr = if (validTime != null && validTime.isNotEmpty()) {
                        validTime
                    } else null
                    if (validTimeStr != null) {
                        // 判断是否过期 (validTime 格式：yyyy-MM-dd HH:mm:ss)
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        try {
                            val validTimeDate = dateFormat.parse(validTimeStr)
                            if (validTimeDate != null && validTimeDate.time > System.currentTimeMillis()) {
                                AsLog.loge1(
                                    "UninstallMenuDiscount",
                                    "当前用户购买的卸载菜单优惠商品仍在有效期内，禁止添加"
                                )
                                return false
                            }
                        } catch (e: Exception) {
                            AsLog.loge1(
                                "UninstallMenuDiscount",
                                "解析购买记录时间失败：$validTimeStr"
                            )
                        }
                    } else {
                        return false
                    }

                    return true
                }
            }

            // 最后查询订单记录中是否有卸载菜单优惠商品
            val recordData3 = AccountManagerDispatcherV2.getInstance().queryOrderRecord()
            // A null or empty order list allows the shortcut. Otherwise, only a record matching
            // the discount productId refuses it.
            if (recordData3 == null || recordData3.isEmpty()) {
                AsLog.loge1(
                    "UninstallMenuDiscount",
                    "当前用户没有订单记录，允许添加卸载菜单优惠"
                )
                return true
            } else {
                for (record in recordData3) {
                    if (record.productId == _DiscountProductData?.productId) {
                        AsLog.loge1(
                            "UninstallMenuDiscount",
                            "当前用户已经购买过卸载菜单优惠商品，禁止添加"
                        )
                        return false
                    }
                }
                AsLog.loge1(
                    "UninstallMenuDiscount",
                    "当前用户没有购买过卸载菜单优惠商品，允许添加"
                )
                return true
            }

        } else {
            // Users who are neither logged in nor on the Huawei agreement are allowed without any
            // purchase lookup.
            AsLog.loge1(
                "UninstallMenuDiscount",
                "当前未登录，允许添加卸载菜单优惠"
            )
            return true
        }
    }
}
