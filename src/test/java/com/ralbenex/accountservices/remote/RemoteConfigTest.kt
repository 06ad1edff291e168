/*
 * Runs both remote configuration requests against the server, then checks the parsed product lists
 * and pay setting, and that the raw answers were stored locally for the next start to read.
 */
package com.ralbenex.accountservices.remote

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote configuration from the loopback stand-in server, as RemoteConfigImpl asks for it. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun pageConfig_isFetched_sorted_andCachedInMmkv() {
        val url = System.getProperty("account.server.url")
        // One count for each of the two callbacks; the await below gives up after 20 seconds and
        // returns false, which fails the assertion. The latch also makes the callbacks' writes to
        // found and goodReputation visible to this thread.
        val done = CountDownLatch(2)
        var found = false
        var goodReputation: String? = null
        RemoteConfig.init("engineering_camera", "umeng", true, CoroutineScope(Dispatchers.IO)) { found = it; done.countDown() }
        RemoteConfig.initGoodReputation("engineering_camera", CoroutineScope(Dispatchers.IO)) { goodReputation = it; done.countDown() }
        assertTrue(done.await(20, TimeUnit.SECONDS))

        assertTrue(found)
        assertEquals(listOf("vip_month", "vip_year"), RemoteConfig.subProducts)
        assertEquals(listOf("vip_month", "vip_year", "vip_forever"), RemoteConfig.hwAllProducts)
        assertEquals("2", RemoteConfig.appConfig!!.data!!.payConfig!!.consumeUmengPayType)
        assertTrue(goodReputation!!.contains("popUpTimingCount"))
        // What the next start reads before the server answers.
        assertEquals(url, RemoteConfigInitializer().apply { requestLocal() }.config!!.data!!.baseRoot)
        // A new initializer reading local storage must give back the same string the callback
        // received.
        assertEquals(goodReputation, RemoteConfigInitializer().requestGoodLocal())
    }
}
