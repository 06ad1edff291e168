/*
 * Records purchase-funnel analytics events through the inherited buriedPoint(...).commit() calls,
 * each one under a key that the caller sets beforehand with the setter methods. Source and
 * product-click calls store `source` and `product`, and the later order and pay calls reuse both
 * through detailBuriedPoint, which emits extra detail events only once a source is set. The
 * channel and membership flags make each detail event repeat with the agreement channel, the
 * mState code or both put in front. Order and pay outcomes refresh mState after logging, so a
 * newly computed code appears in the next detail event.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.analytics.IAnalytics
import unnamed.RuntimeHelper.throwIllegalArgument

/**
 * 功能介绍：
 * 设置key
 * setProductClickKey
 * setProductOrderKey
 * setSourceKey
 * setOrderStateKey
 * setPayStateKey
 * setDetailKey
 * ----------------
 * 支付异常  payFail()
 * 支付取消  payCancel()
 * 支付成功 paySuccess()
 * 支付页面返回　payPageBack()
 * 其他状态 payState(state)
 * 订单状态标记 orderState()
 * ------------------------
 * 订单数量 payOrderBuriedPoint
 * 订单异常 orderFail
 * 订单成功orderSuccess
 */
class PurchaseBuriedPoint(
    lifecycleOwner: LifecycleOwner?,
    iAnalytics: IAnalytics?,
    eventID: String,
    map: HashMap<String, Any>?,
    sb: StringBuilder?
) : BuriedPoint(lifecycleOwner, iAnalytics, eventID, map, sb) {

    /**
     * 商品点击，商品订阅
     */
    var product: String? = null

    /**
     * 标记来源
     */
    var source: String? = null


    /**
     * Every KEY_* starts blank; a blank order, pay or product-order key goes to
     * throwIllegalArgument, while a blank source or click key makes that event skip until its
     * setter runs.
     */
    private var KEY_SOURCE = ""

    //商品点击时传参
    private var KEY_PRODUCT_CLICK = ""

    //商品订阅时传参
    private var KEY_PRODUCT_ORDER = ""

    /**
     * 订单状态
     */
    private var KEY_ORDER_STATE = ""

    /**
     * 支付状态
     */
    private var KEY_PAY_STATE = ""


    /**
     * 详细状态
     */
    private var KEY_DETAIL = ""


    /**
     * When true, detail events also get a copy with AccountConfig's agreement channel in front.
     */
    private var isDaileAddChannel = false
    /**
     * When true, detail events also get a copy with mState in front, and updateMState calls JniLib
     * instead of setting "NNN".
     */
    private var isDaileAddMem = false


    /**
     * Code placed in detail events: "M" at first, then "NNN" with the member flag off, "NMM" or
     * "SMM" from the two callbacks, or "EMM" if the call throws.
     */
    private var mState = "M"

    companion object {
        /**
         * Builds an instance with no lifecycle owner, analytics sink, map or builder and a blank
         * eventID, which checkEventID reports as an error.
         */
        fun ofEmpty(): PurchaseBuriedPoint {
            return PurchaseBuriedPoint(null, null, "", null, null)
        }

    }


    private fun checkEventID(): Boolean {
        if (eventID.isBlank()) {
            AsLog.loge("eventID is blank, please set eventID first")
            return false
        }
        return true
    }

    private fun checkKey(flag: Boolean, block: () -> Unit) {
        if (flag) block()
    }


    /**
     * Unlike checkSource and checkProductClick, a blank key here goes to throwIllegalArgument
     * rather than a logged false.
     */
    private fun checkOrderState() {
        checkEventID()
        if (KEY_ORDER_STATE.isBlank()) {
            throwIllegalArgument("请先设置支付状态key KEY_ORDER_STATE")
        }
    }

    private fun checkPayState() {
        checkEventID()
        if (KEY_PAY_STATE.isBlank()) {
            throwIllegalArgument("请先设置支付状态key KEY_PAY_STATE")
        }
    }


    /**
     * Guards payOrderBuriedPoint on KEY_PRODUCT_ORDER, which setProductOrderKey fills.
     */
    private fun checkProduct() {
        checkEventID()
        if (KEY_PRODUCT_ORDER.isBlank()) {
            throwIllegalArgument("请先设置商品key KEY_PRODUCT")
        }
    }

    /**
     * A false result makes productClick return without storing the product or logging anything.
     */
    private fun checkProductClick(): Boolean {
        checkEventID()
        if (KEY_PRODUCT_CLICK.isBlank()) {
            AsLog.loge("请先设置商品key KEY_PRODUCT_Click")
            return false
        }
        return true
    }

    /**
     * A false result makes sourceBuriedPoint skip and leaves `source` null, which turns every
     * detailBuriedPoint call into a no-op.
     */
    private fun checkSource(): Boolean {
        checkEventID()
        if (KEY_SOURCE.isBlank()) {
            AsLog.loge("请先设置来源key KEY_SOURCE,否则不执行来源埋点")
            return false
        }
        return true
    }


    /**
     * Commits the state alone, then again with msg appended, then the detail events; e.g.
     * payState("PayFail", "timeout") commits [PayFail] and [PayFail, timeout] under KEY_PAY_STATE.
     */
    private fun payState(state: String, vararg msg: String) {
        checkPayState()
        buriedPoint(KEY_PAY_STATE, state).commit()
        if (msg.isNotEmpty()) {
            buriedPoint(KEY_PAY_STATE, state, *msg).commit()
        }
        detailBuriedPoint(state, *msg)
        AsLog.loge1("UMAnalytics", "")
        AsLog.loge1("UMAnalytics", "")
    }


    /**
     * With the member flag off this only sets "NNN"; returns this for chaining.
     */
    private fun updateMState(): PurchaseBuriedPoint {
        if (!isDaileAddMem) {
            mState = "NNN"
            return this
        }
        try {
            // mState becomes "NMM" if the first callback runs and "SMM" if the second does.
            JniLib.m(AccountConfig.appContext, {
                mState = "NMM"
            }, {
                mState = "SMM"
            })
        } catch (e: Exception) {
            e.printStackTrace()
            mState = "EMM"
        }

        return this
    }


    /**
     * Does nothing while source is null; a null product is sent as the text "null".
     */
    fun detailBuriedPoint(state: String?, vararg msg: String): PurchaseBuriedPoint {
        if (source == null) return this
        val sb = if (product == null) "null" else product!!
        // Without a state: commits [source, product, msg...], then the channel/mState copies
        // without msg; with msg it repeats the base without msg and the copies with msg. Both
        // flags, msg "x": [s,p,x], [ch,m,s,p], [s,p], [ch,m,s,p,x].
        if (state.isNullOrBlank()) {
            buriedPoint(KEY_DETAIL, source!!, sb, *msg).commit()
            // Both flags give one combined event with the channel before mState rather than two
            // separate events.
            if (isDaileAddChannel && isDaileAddMem) {
                buriedPoint(KEY_DETAIL, AccountConfig.instance.agreementConfig.channel, mState, source!!, sb)
                    .commit()
            } else {
                if (isDaileAddChannel) {
                    buriedPoint(KEY_DETAIL, AccountConfig.instance.agreementConfig.channel, source!!, sb)
                        .commit()
                }

                if (isDaileAddMem) {
                    buriedPoint(KEY_DETAIL, mState, source!!, sb)
                        .commit()
                }
            }

            if (msg.isNotEmpty()) {
                buriedPoint(KEY_DETAIL, source!!, sb)
                    .commit()
                if (isDaileAddChannel && isDaileAddMem) {
                    buriedPoint(KEY_DETAIL, AccountConfig.instance.agreementConfig.channel, mState, source!!, sb, *msg)
                        .commit()
                } else {
                    if (isDaileAddChannel) {
                        buriedPoint(KEY_DETAIL, AccountConfig.instance.agreementConfig.channel, source!!, sb, *msg)
                            .commit()
                    } else if (isDaileAddMem) {
                        buriedPoint(KEY_DETAIL, mState, source!!, sb, *msg)
                            .commit()
                    }
                }
            }
        } else {
            // With a state the same pattern runs with the state after the product, e.g.
            // [s,p,OrderFail,msg...], then [ch,s,p,OrderFail] when only the channel flag is on.
            buriedPoint(KEY_DETAIL, source!!, sb, state, *msg).commit()
            if (isDaileAddChannel && isDaileAddMem) {
                buriedPoint(KEY_DETAIL, AccountConfig.instance.agreementConfig.channel, mState, source!!, sb, state)
                    .commit()
            } else {
                if (isDaileAddChannel) {
                    buriedPoint(KEY_DETAIL, AccountConfig.instance.agreementConfig.channel, source!!, sb, state)
                        .commit()
                }

                if (isDaileAddMem) {
                    buriedPoint(KEY_DETAIL, mState, source!!, sb, state)
                        .commit()
                }
            }

            if (msg.isNotEmpty()) {
                buriedPoint(KEY_DETAIL, source!!, sb, state)
                    .commit()
                if (isDaileAddChannel && isDaileAddMem) {
                    buriedPoint(
                        KEY_DETAIL,
                        AccountConfig.instance.agreementConfig.channel,
                        mState,
                        source!!,
                        sb,
                        state,
                        *msg
                    ).commit()
                } else {
                    if (isDaileAddChannel) {
                        buriedPoint(KEY_DETAIL, AccountConfig.instance.agreementConfig.channel, source!!, sb, state, *msg)
                            .commit()
                    } else if (isDaileAddMem) {
                        buriedPoint(KEY_DETAIL, mState, source!!, sb, state, *msg)
                            .commit()
                    }
                }

            }
        }
        return this
    }


    /**
     * The refreshed mState shows only in later detail events, not in the ones this call commits.
     */
    fun orderFail(vararg msg: String): PurchaseBuriedPoint {
        orderState("OrderFail", *msg)
        updateMState()
        return this
    }

    /**
     * Public counterpart of payState for order results, checked against KEY_ORDER_STATE instead of
     * the pay key.
     */
    fun orderState(state: String, vararg msg: String) {
        checkOrderState()
        buriedPoint(KEY_ORDER_STATE, state).commit()
        if (msg.isNotEmpty()) {
            buriedPoint(KEY_ORDER_STATE, state, *msg).commit()
        }
        detailBuriedPoint(state, *msg)
    }

    fun orderSuccess(vararg msg: String): PurchaseBuriedPoint {
        orderState("OrderSuccess", *msg)
        updateMState()
        return this
    }

    fun payCancel(vararg msg: String): PurchaseBuriedPoint {
        payState("PayCancel", *msg)
        updateMState()
        return this
    }

    fun payFail(vararg msg: String): PurchaseBuriedPoint {
        payState("PayFail", *msg)
        updateMState()
        return this
    }

    /**
     * 支付产品次数
     */
    fun payOrderBuriedPoint(productName: String, vararg msg: String): PurchaseBuriedPoint {
        // The product is stored before the detail events so they carry this name, tagged with
        // state "order".
        checkProduct()
        product = productName
        buriedPoint(KEY_PRODUCT_ORDER, productName, *msg).commit()
        detailBuriedPoint("order", *msg)
        AsLog.loge1("UMAnalytics", "")
        AsLog.loge1("UMAnalytics", "")
        return this
    }

    /**
     *  订阅返回
     */
    fun payPageBack(vararg msg: String): PurchaseBuriedPoint {
        // Unlike the other outcomes, mState is refreshed before the pay-state events, so these
        // already carry the new code.
        updateMState()
        payState("订阅退出", *msg)
        return this
    }


    fun paySuccess(vararg msg: String): PurchaseBuriedPoint {
        payState("PaySuccess", *msg)
        updateMState()
        return this
    }

    /**
     * Stores productName for later detail events; this call's own detail events get the state
     * "click".
     */
    fun productClick(productName: String, vararg msg: String): PurchaseBuriedPoint {
        if (!checkProductClick()) return this
        product = productName
        buriedPoint(KEY_PRODUCT_CLICK, productName, *msg).commit()
        detailBuriedPoint("click", *msg)
        AsLog.loge1("UMAnalytics", "")
        AsLog.loge1("UMAnalytics", "")
        return this
    }


    /**
     *是否添加渠道
     */
    fun setDaileAddChannel(isAdd: Boolean): PurchaseBuriedPoint {
        isDaileAddChannel = isAdd
        return this
    }


    /**
     * 是否添加用户身份
     */
    fun setDaileAddMem(isAdd: Boolean): PurchaseBuriedPoint {
        isDaileAddMem = isAdd
        // Turning the flag on computes mState at once, so the first detail event does not carry
        // the initial "M".
        if (isAdd) updateMState()
        return this
    }

    /**
     * Unlike the order, pay and product keys, KEY_DETAIL is not checked before detail events
     * commit.
     */
    fun setDetailKey(key: String): PurchaseBuriedPoint {
        KEY_DETAIL = key
        return this
    }

    fun setOrderStateKey(key: String): PurchaseBuriedPoint {
        KEY_ORDER_STATE = key
        return this
    }

    fun setPayStateKey(key: String): PurchaseBuriedPoint {
        KEY_PAY_STATE = key
        return this
    }

    fun setProductClickKey(key: String): PurchaseBuriedPoint {
        KEY_PRODUCT_CLICK = key
        return this
    }

    fun setProductOrderKey(key: String): PurchaseBuriedPoint {
        KEY_PRODUCT_ORDER = key
        return this
    }

    fun setSourceKey(key: String): PurchaseBuriedPoint {
        KEY_SOURCE = key
        return this
    }


    /**
     * Overrides the base source event; the stored `from` enables detail events, which all place it
     * before the product.
     */
    override fun sourceBuriedPoint(from: String, vararg msg: String): PurchaseBuriedPoint {
        if (!checkSource()) return this
        source = from
        buriedPoint(KEY_SOURCE, from, *msg).commit()
        AsLog.loge1("UMAnalytics", "")
        return this
    }


}
