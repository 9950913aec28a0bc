/*
 * Shares one lock and a counter for binding the process to a network, and picks a fallback network
 * by transport. fallbackNetwork walks the networks in the manager's order and returns the first
 * reporting Wi-Fi or Ethernet, or null if none does.
 */
package net.fenriria.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.concurrent.locks.ReentrantLock

/** Process-wide network binding state shared by [SmbNativeClient.runOnHostNetwork]. */
object SmbNetworks {
    val lock = ReentrantLock()
    var bindDepth = 0

    /** The first Wi-Fi or Ethernet network, for a host that matches no route or subnet. */
    fun fallbackNetwork(manager: ConnectivityManager): Network? =
        manager.allNetworks.firstOrNull { network ->
            val caps = manager.getNetworkCapabilities(network)
            caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
}
