/*
 * Records ad-attribution events (login, register, payment submit and payment finish) by setting
 * the inherited eventID, chaining key-value pairs and committing them. The fields carry state
 * between calls: submitPayment stores the order, product and amount, and the argument-less
 * finishPayment reports them together with userid. That overload therefore needs a prior
 * submitPayment, or it sends the fields' initial values. Every method except register runs its
 * work inside tryBlock.
 */
package com.ralbenex.umeng.analytics

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.IADTrackBuriedPoint

/**
 * The superclass gets a null owner, null analytics, null map and builder, and a blank event ID, so
 * each method assigns eventID before adding pairs.
 */
class UMAndDouYinADTrackBuriedPoint : BuriedPoint(null, null, "", null, null),IADTrackBuriedPoint {

    /**
     * Set by login, submitPayment and the four-argument finishPayment, and read by
     * finishPayment().
     */
    var userid:String = ""
    var orderid:String = ""
    var item:String = ""
    var amount:String = ""

    override fun active() {

    }

    override fun finishPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {
        tryBlock{
            // A blank user ID is reported as "无"
            userid = if (userID.isBlank()) "无" else userID
            eventID = "__finish_payment"
            buriedPoint("userid",userid).buriedPoint("orderid",orderID)
                .buriedPoint("item",productName)
                .buriedPoint("amount",currencyAmount)
                .commit()
        }
    }

    override fun login(userID: String) {
        tryBlock {
            userid = if (userID.isBlank()) "无" else userID
            eventID = "__login"
            buriedPoint("userid",userID).commit()
        }

    }

    override fun register(userID: String) {
        eventID = "__register"
        buriedPoint("userid",userID).commit()

    }

    override fun submitPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {
        // Example: channel "c1" and product "vip" give item "c1-vip" for the submit event.
        item = "${AccountConfig.instance.agreementConfig.channel}-$productName"
        tryBlock{
            userid = if (userID.isBlank()) "无" else userID
            eventID = "__submit_payment"
            buriedPoint("userid",userid).buriedPoint("orderid",orderID)
                .buriedPoint("item",item)
                .buriedPoint("amount",currencyAmount)
                .commit()
            // Remembered for the argument-less finishPayment()
            orderid = orderID
            // This replaces the channel-prefixed item, so a later finishPayment() reports "vip"
            // rather than "c1-vip".
            item = productName
            amount = currencyAmount

        }
    }

    /**
     * Sends the user and purchase stored by the most recent submitPayment or login call.
     */
    override fun finishPayment() {
        tryBlock{
            eventID = "__finish_payment"
            buriedPoint("userid",userid).buriedPoint("orderid",orderid)
                .buriedPoint("item",item)
                .buriedPoint("amount",amount)
                .commit()
        }

    }

}
