/*
 * Gathers a user's active subscriptions from four sources queried in parallel: the Alipay, Xiaomi
 * and Huawei server endpoints, called only when a token is present, and the Huawei SDK, which is
 * always queried. The server records are tagged with the channel codes "ali", "xm" and "hw". The
 * lists are merged, and a Huawei SDK record is dropped when the server already returned its
 * productId. Only records whose status counts as active for their channel are kept, and these are
 * mapped to SubscriptionItem. cancelSubscription later routes an item back to the matching
 * OrderServicesV2 call by that same subType code.
 */
package com.ralbenex.accountservices.logic.purchase

import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.moudle.v2.SubStateData
import com.ralbenex.accountservices.servicesV2.OrderServicesV2
import com.ralbenex.accountservices.utils.AsLog
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 订阅管理器
 * 提供统一的订阅查询和取消接口，支持支付宝/小米/华为服务端订阅和华为SDK订阅
 */
object SubscriptionManager {
    private const val TAG = "SubscriptionManager"

    /**
     * 订阅项数据类
     */
    data class SubscriptionItem(
        val subType: String,
        val productId: String,
        val subStatus: String,
        val outTradeNo: String? = null,
        val subscriptionId: String? = null,
        val purchaseToken: String? = null,
        val productName: String? = null,
        /** 展示名称，默认为 subType 对应的支付渠道名 */
        val displayName: String = when (subType) {
            "ali" -> "支付宝"
            "xm" -> "小米"
            "hw", "hw_sdk" -> "华为"
            else -> "未知"
        }
    )

    /**
     * 查询所有当前有效的订阅（服务端 + SDK），统一转换为 SubscriptionItem 列表
     * @return 当前有效的订阅列表
     */
    suspend fun queryAllSubscriptions(): List<SubscriptionItem> = coroutineScope {
        // Login is judged only by a non-blank token. Without one, the three server queries return
        // empty lists without calling the service, while the SDK query still runs.
        val isLoggedIn = !AccountDataMeter.getToken().isNullOrBlank()

        // 并行查询：服务端三个通道（仅已登录时）+ SDK一个通道
        val aliDeferred = async {
            if (!isLoggedIn) return@async emptyList<SubStateData>()
            try {
                // getOrNull turns a failed Result into null, so the elvis yields an empty list,
                // and the catch handles thrown exceptions. Each channel fails on its own, so one
                // channel's error never empties the others.
                val response = OrderServicesV2.aliSubQuerys(false).getOrNull()
                // Overwriting subType with the channel code matters, because isActiveSubscription,
                // cancelSubscription and displayName all branch on it.
                response?.data?.map { it.copy(subType = "ali") } ?: emptyList()
            } catch (e: Exception) {
                AsLog.loge("SubscriptionManager aliSubQuerys error: ${e.message}")
                emptyList()
            }
        }

        val miDeferred = async {
            if (!isLoggedIn) return@async emptyList<SubStateData>()
            try {
                val response = OrderServicesV2.miSubQuerys(false).getOrNull()
                response?.data?.map { it.copy(subType = "xm") } ?: emptyList()
            } catch (e: Exception) {
                AsLog.loge("SubscriptionManager miSubQuerys error: ${e.message}")
                emptyList()
            }
        }

        val hwServerDeferred = async {
            if (!isLoggedIn) return@async emptyList<SubStateData>()
            try {
                val response = OrderServicesV2.hwSubQuerys(false).getOrNull()
                response?.data?.map {
                    // The Huawei server marks a normal subscription with "0". It is rewritten to
                    // "NORMAL" and any other value becomes null, which isActiveSubscription
                    // rejects. For example, "0" is kept and "2" is dropped.
                    it.copy(subType = "hw", subStatus = if (it.subStatus == "0") "NORMAL" else null)
                } ?: emptyList()
            } catch (e: Exception) {
                AsLog.loge("SubscriptionManager hwSubQuerys error: ${e.message}")
                emptyList()
            }
        }

        // SDK records are not retagged, so they keep whatever subType queryActiveSubscriptions
        // returns.
        val hwSdkDeferred = async {
            try {
                AccountManagerDispatcherV2.getInstance().queryActiveSubscriptions()
            } catch (e: Exception) {
                AsLog.loge("SubscriptionManager hwSdk queryActiveSubscriptions error: ${e.message}")
                emptyList()
            }
        }

        // 收集结果
        val aliList = aliDeferred.await()
        // All four jobs are already running, so awaiting them in sequence does not serialise the
        // queries.
        val miList = miDeferred.await()
        val hwServerList = hwServerDeferred.await()
        val hwSdkList = hwSdkDeferred.await()

        AsLog.logd("SubscriptionManager hwServerList: $hwServerList")
        AsLog.logd("SubscriptionManager hwSdkList: $hwSdkList")

        // 合并列表
        val mergedList = mutableListOf<SubStateData>().apply {
            addAll(aliList)
            addAll(miList)
            addAll(hwServerList)
            // 对于华为 SDK 的订阅，如果服务端已经包含，则不再重复添加
            // 对华为订阅做去重处理，避免同一订阅同时出现在服务端和SDK查询结果中
            val serverHwProductIds = hwServerList.mapNotNull { it.productId }.toSet()
            AsLog.logd("SubscriptionManager serverHwProductIds: $serverHwProductIds")
            // The server id set is built before filtering, so any Huawei server record suppresses
            // the SDK entry with the same productId, even an inactive one. For example, a server
            // "vip_month" with status "2" still hides an active SDK "vip_month". SDK records with
            // a null productId are never added.
            hwSdkList.forEach { sdkSub ->
                if (sdkSub.productId != null && sdkSub.productId !in serverHwProductIds) {
                    add(sdkSub)
                }
            }
        }

        // 过滤有效订阅
        val activeList = mergedList.filter { isActiveSubscription(it) }

        // 转换为 SubscriptionItem
        activeList.mapNotNull { toSubscriptionItem(it) }
    }

    /**
     * 取消订阅
     * @param item 要取消的订阅项
     * @return 取消结果，成功/失败信息
     */
    suspend fun cancelSubscription(item: SubscriptionItem): Result<Any?> {
        // The "hw" and "hw_sdk" branches apply identical checks and both cancel through hwUnSub.
        // An unknown subType fails without any network call.
        return when (item.subType) {
            "ali" -> OrderServicesV2.aliUnSub(item.productId)
            "xm" -> {
                val outTradeNo = item.outTradeNo
                // A null or blank outTradeNo returns a failure before miUnSub is reached.
                if (outTradeNo.isNullOrBlank()) {
                    Result.failure(Exception("小米取消订阅缺少 outTradeNo"))
                } else {
                    OrderServicesV2.miUnSub(item.productId, outTradeNo)
                }
            }
            "hw" -> {
                val subscriptionId = item.subscriptionId
                val purchaseToken = item.purchaseToken
                if (subscriptionId.isNullOrBlank() || purchaseToken.isNullOrBlank()) {
                    Result.failure(Exception("华为取消订阅缺少 subscriptionId 或 purchaseToken"))
                } else {
                    OrderServicesV2.hwUnSub(subscriptionId, purchaseToken)
                }
            }
            "hw_sdk" -> {
                val subscriptionId = item.subscriptionId
                val purchaseToken = item.purchaseToken
                if (subscriptionId.isNullOrBlank() || purchaseToken.isNullOrBlank()) {
                    Result.failure(Exception("华为SDK取消订阅缺少 subscriptionId 或 purchaseToken"))
                } else {
                    // 使用后端服务取消
                    OrderServicesV2.hwUnSub(subscriptionId, purchaseToken)
                }
            }
            else -> Result.failure(Exception("未知的订阅类型: ${item.subType}"))
        }
    }

    /**
     * 判断订阅是否有效
     * @param data 订阅数据
     * @return 是否有效的订阅
     */
    private fun isActiveSubscription(data: SubStateData): Boolean {
        // A missing status or type makes a record inactive. Xiaomi also counts its grace-period
        // status as active.
        val subStatus = data.subStatus ?: return false
        val subType = data.subType ?: return false
        return when (subType) {
            "ali" -> subStatus == "NORMAL"
            "xm" -> subStatus in listOf("SUBSCRIBE_PERIOD", "SUBSCRIBE_PERIOD_GRACE")
            "hw", "hw_sdk" -> subStatus == "NORMAL"
            else -> false
        }
    }

    /**
     * 将 SubStateData 转换为 SubscriptionItem
     * @param data 订阅数据
     * @return 转换后的 SubscriptionItem，若缺少必要字段则返回 null
     */
    private fun toSubscriptionItem(data: SubStateData): SubscriptionItem? {
        // Records lacking productId or subType are silently dropped from the result. Because only
        // filtered records reach here, the "" status fallback does not apply to them.
        val productId = data.productId ?: return null
        val subType = data.subType ?: return null
        val subStatus = data.subStatus ?: ""

        return SubscriptionItem(
            subType = subType,
            productId = productId,
            subStatus = subStatus,
            outTradeNo = data.outTradeNo,
            subscriptionId = data.subscriptionId,
            purchaseToken = data.purchaseToken,
            productName = data.subject ?: parseProductName(productId)
        )
    }

    /**
     * 根据 productId 解析出展示名称（周期中文名）
     * 匹配顺序：周 -> 月 -> 年 -> 季度 -> 兜底返回原始 productId
     */
    private fun parseProductName(productId: String): String {
        // Lowercasing lets "Monthly" match "month". The first matching keyword wins, so
        // "pro_week_yearly" resolves to the week string. A productId with no keyword is returned
        // unchanged, and resolving a name needs AccountConfig's context to be available.
        val productIdLower = productId.lowercase()
        // 根据产品ID中的关键词确定周期
        val periodName = when {
            productIdLower.contains("week") -> ContextCompat.getString(
                AccountConfig.instance.requireContext, R.string.bgas_sub_period_week
            )
            productIdLower.contains("month") -> ContextCompat.getString(
                AccountConfig.instance.requireContext, R.string.bgas_sub_period_month
            )
            productIdLower.contains("year") || productIdLower.contains("annual") -> ContextCompat.getString(
                AccountConfig.instance.requireContext, R.string.bgas_sub_period_year
            )
            productIdLower.contains("quarter") || productIdLower.contains("season") -> ContextCompat.getString(
                AccountConfig.instance.requireContext, R.string.bgas_sub_period_quarter
            )
            else -> null
        }

        return periodName ?: productId
    }
}
