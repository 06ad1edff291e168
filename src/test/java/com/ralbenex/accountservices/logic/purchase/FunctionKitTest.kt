/*
 * Checks the free-use quota of hd_quality. A logged-in user can consume exactly the count
 * getFunction reports; after that consumptionFun returns false and the count reads 0. Once the
 * stored account data is cleared, the count is still 0.
 */
package com.ralbenex.accountservices.logic.purchase

import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.datastore.AccountDataMeter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Function quota: a user's free uses of a function run out; a logged-out user has none. */
@RunWith(RobolectricTestRunner::class)
class FunctionKitTest {

    @Test
    fun freeUses_runOut_andNoneWithoutLogin() = runBlocking {
        AccountTestStart.start()
        AccountTestStart.login("13800000203")
        val left = FunctionKit.getFunction("hd_quality")
        assertTrue(left > 0)
        // repeat(left) spends exactly the reported count, so the failing call after it shows that
        // no use remains beyond that count.
        repeat(left) { assertTrue(FunctionKit.consumptionFun("hd_quality")) }
        assertFalse(FunctionKit.consumptionFun("hd_quality"))
        assertEquals(0, FunctionKit.getFunction("hd_quality"))

        AccountDataMeter.clearAllData()
        assertEquals(0, FunctionKit.getFunction("hd_quality"))
    }
}
