/*
 * Builds analytics event parameters as &-joined strings in a map supplied by the caller and hands
 * them to an IAnalytics for submission. The constructor stores the map, the StringBuilder and the
 * IAnalytics. It can tie the IAnalytics reference to a lifecycle owner so the reference is dropped
 * when that owner is destroyed. Callers set keys with setSourceAndDetailKey, fill entries with the
 * buriedPoint overloads, then call commit (submit and clear) or push (submit and recycle).
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.AnalyticsHelp
import com.ralbenex.analytics.IAnalytics

/**
 * @param eventID 事件名称
 * @param map 参数信息
 * @param sb 拼接用的StringBuilder
 */
open class BuriedPoint(
    lifecycleOwner: LifecycleOwner?,
    iAnalytics: IAnalytics?,
    eventID: String,
    map: HashMap<String, Any>?,
    sb: StringBuilder?
)  {

    /**
     * With no map or StringBuilder, buriedPoint records nothing, and with no IAnalytics, commit
     * submits nothing; ofEmpty relies on this.
     */
    constructor(eventID: String) : this(null, null, eventID, null, null)

    private var iAnalytics: IAnalytics? = null
    var eventID: String = eventID
    var map: HashMap<String, Any>? = null
        private set
    var sb: StringBuilder? = null
        private set
    private var detailKey: String? = null

    private var sourceKey: String? = null
    private var source: String? = null

    init {
        tryBlock {
            // The observer removes itself on ON_DESTROY and nulls iAnalytics, so later commit or
            // push calls stop submitting.
            lifecycleOwner?.let { owner ->
                owner.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(lifecycleSource: LifecycleOwner, event: Lifecycle.Event) {
                        // 页面销毁时解除引用
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            owner.lifecycle.removeObserver(this)
                            this@BuriedPoint.iAnalytics = null
                        }
                    }
                })
            }
            // The fields are assigned after the observer is added; if adding it throws, tryBlock
            // swallows the exception and all three fields stay null.
            this.iAnalytics = iAnalytics
            // The caller's HashMap is kept by reference, so commit clears that same map.
            this.map = map
            this.sb = sb
        }

    }


    fun tryBlock(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsHelp.crashBackError(e)

        }
    }


    /**
     * 设置来源（key） 还有详情页key；
     */
    fun setSourceAndDetailKey(sourceKey: String, detailKey: String): BuriedPoint {
        this.sourceKey = sourceKey
        this.detailKey = detailKey
        return this
    }


    /**
     * 来源的埋点方法。
     */
    open fun sourceBuriedPoint(source: String, vararg msg: String): BuriedPoint {
        this.source = source;
        // If no source key has been set, the private overload throws IllegalStateException from
        // error, outside any tryBlock, after source has already been stored.
        sourceBuriedPoint(sourceKey, source, *msg)
        return this
    }

    private fun sourceBuriedPoint(
        key: String? = sourceKey,
        source: String,
        vararg msg: String
    ): BuriedPoint? {
        return if (null != key) {
            this.source = source
            tryBlock {
                buriedPoint(key, source, *msg).commit()
            }
            this
        } else {
            error("\u6765\u6e90key\u4e3a\u7a7a\uff0c\u8bf7\u5148\u8c03\u7528setSourceAndDetailKey\u65b9\u6cd5\u8bbe\u7f6e\u6765\u6e90\u548c\u8be6\u60c5key\uff0c \u6216\u8005\u4f20\u5165key\u53c2\u6570")
        }
    }

    /**
     * 来源+详情 埋点 ，有source那就调用这个方法
     */
    fun buriedPointAddWithDetail(key: String, vararg msg: String): BuriedPoint? {
        return detailKey?.let {
            // The named detailKey argument selects the private overload, which writes both entries
            // and commits.
            return buriedPointAddWithDetail(key, detailKey = it, msg = *msg).commit()
        } ?: kotlin.run {
            error("\u8be6\u60c5key detailKey\u4e3a\u7a7a\uff0c\u8bf7\u5148\u8c03\u7528setSourceAndDetailKey\u65b9\u6cd5\u8bbe\u7f6e\u8be6\u60c5key\uff0c \u6216\u8005\u8c03\u7528\u542b\u6709\u4f20\u5165detailKey\u53c2\u6570\u7684\u51fd\u6570")
        }
    }

    /**
     * 来源+详情 埋点
     */
    private fun buriedPointAddWithDetail(
        key: String,
        detailKey: String,
        vararg msg: String
    ): BuriedPoint {
        tryBlock {
            // The plain key gets only msg, while detailKey gets the source first. For example,
            // source "home" and msg ["a=1", "b=2"] give key="a=1&b=2" and
            // detailKey="home&a=1&b=2", sent in one commit.
            buriedPoint(key, *msg)
            buriedPoint(detailKey, source ?: "null", *msg).commit()
        }

        return this;
    }


    /**
     *  @param msg 参数数组 例如 “key=value, key1=value1，。。。。”
     *  eg： 活动类型=22
     *  buriedPoint("key=value！", "key1=value1")
     */
    fun buriedPoint(msg: Array<out String>): BuriedPoint {
        tryBlock {
            // Writes the entry under the eventID given at construction.
            buriedPoint(eventID, *msg)
        }

        return this@BuriedPoint;
    }

    /**
     * 带事件的埋点——————————————————————————————————————
     *  @param key 事件key
     * @param msg 参数数组

     */
    fun buriedPoint(key: String, vararg msg: String): BuriedPoint {
        tryBlock {
            // Nothing is recorded unless both sb and map are non-null. The StringBuilder is reset
            // on each call, so it only serves as scratch space.
            this.sb?.let { sb ->
                this.map?.let { p ->
                    sb.setLength(0)
                    msg.forEach {
                        // For ["a=1", "b=2"] the builder holds "a=1&b=2&"; the trailing separator
                        // is removed below, giving "a=1&b=2".
                        sb.append(it).append("&")
                    }
                    if (sb.startsWith("&")) {
                        sb.deleteCharAt(0)
                    }
                    if (sb.endsWith("&")) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    // Assignment replaces any earlier value stored under the same key.
                    p[key] = sb.toString().trimStart().trimEnd()
                }
            }
        }
        return this@BuriedPoint;
    }


    /**
     * 提交埋点并清空数据
     */
    fun commit(): BuriedPoint {
        // Any exception from endBuriedPoint is swallowed without a report.
        try {
            //提交
            iAnalytics?.endBuriedPoint(this)


        } catch (e: Exception) {

        } finally {
            // Runs in finally, so the map and builder are emptied even when submission fails.
            try {
                //清空数据
                map?.clear()
                this.sb?.setLength(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        return this;
    }


    /**
     * 提交并且 回收对象池
     */
    fun push(): BuriedPoint {
        // Unlike commit, push does not clear the map or builder and is not wrapped in try.
        iAnalytics?.endBuriedPoint(this)
        iAnalytics?.recycleBuriedPoint(this)
        return this;

    }








    companion object {
        fun ofEmpty(): BuriedPoint {
            return BuriedPoint("")
        }
    }
}
