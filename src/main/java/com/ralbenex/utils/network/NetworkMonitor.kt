/*
 * Turns connectivity callbacks into a cold Flow of booleans. Each collector first gets the current
 * state from ConnectedCompat. After that it gets true or false as the system reports matching
 * networks as available or lost. Its own callback is unregistered when collection ends.
 */
package com.ralbenex.utils.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkMonitor(private val connectivityManager: ConnectivityManager) {

    val isConnected: Flow<Boolean> = callbackFlow {

        // 通过连接回调发送状态通道
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
                super.onLost(network)
            }
        }

        // The request asks for the internet and validated capabilities on either Wi-Fi or cellular
        // transport. The first value sent only checks the internet capability.
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val advanced =
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();

        // 首先发送 CompatNetwork 当前状态
        val currentConnectivityState: Boolean = ConnectedCompat.isConnected(connectivityManager)
        // Sent before the callback is registered, so it reaches the collector ahead of any
        // callback value.
        trySend(currentConnectivityState)

        // 然后发送来自系统的更新
        connectivityManager.registerNetworkCallback(advanced, callback)

        // 当这个流被释放或取消时，同时移除回调
        awaitClose {
            // Without this, the callback would stay registered after collection is cancelled.
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
