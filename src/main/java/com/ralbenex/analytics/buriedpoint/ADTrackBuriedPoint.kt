/*
 * Fans each ad-tracking event out to every registered IADTrackBuriedPoint. The receivers sit in a
 * companion-level list that all instances share: addPoint fills it and removeAllPoint empties it.
 * Each override forwards its arguments unchanged to the receivers in the order they were added,
 * inside tryBlock.
 */
package com.ralbenex.analytics.buriedpoint

import com.ralbenex.analytics.AnalyticsHelp

class ADTrackBuriedPoint : IADTrackBuriedPoint {


    companion object {
        /**
         * One list for the whole process, so a point added once receives events from every
         * ADTrackBuriedPoint instance. Duplicate adds are kept and then receive each event twice.
         */
        private val points = mutableListOf<IADTrackBuriedPoint>()


        fun addPoint(point: IADTrackBuriedPoint) {
            points.add(point)
        }


        fun removeAllPoint() {
            points.clear()

        }
    }


    override fun submitPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String,
    ) {
        // The whole loop runs inside one tryBlock, so an exception from one point skips the points
        // after it for this event.
        tryBlock {
            points.forEach {
                it.submitPayment(userID, orderID, productName, currencyAmount)
            }
        }

    }

    override fun register(userID: String) {
        tryBlock {
            points.forEach {
                it.register(userID)

            }
        }
    }

    override fun active() {
        tryBlock {
            points.forEach {
                it.active()

            }
        }
    }


    override fun login(userID: String) {
        tryBlock {
            points.forEach { it.login(userID) }
        }

    }

    override fun finishPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {
        tryBlock {
            points.forEach { it.finishPayment(userID, orderID, productName, currencyAmount) }
        }


    }

    override fun finishPayment() {
        tryBlock {
            points.forEach { it.finishPayment() }
        }

    }




    /**
     * Prints the stack trace and reports the exception to AnalyticsHelp.crashBackError instead of
     * rethrowing it, so a tracking call never throws to its caller.
     */
    fun tryBlock(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsHelp.crashBackError(e)

        }
    }

}
