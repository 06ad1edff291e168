/*
 * Reports whether the active network has the internet capability, through one fixed implementation
 * behind a small interface.
 */
package com.ralbenex.utils.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal object ConnectedCompat {

    interface ConnectedCompatImpl {
        fun isConnected(connectivityManager: ConnectivityManager): Boolean
    }

    object MarshMallowImpl : ConnectedCompatImpl {
        override fun isConnected(connectivityManager: ConnectivityManager): Boolean {
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val nc: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
            // No active network, or no capabilities for it, gives false, as does a network without
            // the internet capability.
            return (nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
        }

    }


    /**
     * Fixed to MarshMallowImpl, so isConnected below always delegates to it.
     */
    private val IMPL: ConnectedCompatImpl = MarshMallowImpl


    fun isConnected(connectivityManager: ConnectivityManager): Boolean {
        return IMPL.isConnected(connectivityManager)
    }


}
