/*
 * Binds the whole process to a WiFi or Ethernet network while a caller's block runs, so traffic to
 * an SMB host leaves through the local link rather than the system's default network. The server
 * spec is cut down to a host and resolved. That address is scored against each WiFi/Ethernet
 * network's routes and IPv4 subnets, and the first such network is used when nothing matches. A
 * reentrant lock and a depth counter are held while the block runs, so nested calls share one
 * binding and other threads wait.
 */
package net.fenriria.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 在 [withLanPrimaryNetwork] 的 block 执行期间，将进程默认网络绑定到 WiFi/Ethernet
 * （优先选与目标路由或子网匹配的那条），结束后解除绑定；嵌套调用只在最外层绑定与解绑。
 */
object SmbLanNetworkBinding {
    private const val TAG = "SmbLanNetworkBinding"
    private val bindLock = ReentrantLock()
    private var bindDepth = 0

    fun <T> withLanPrimaryNetwork(context: Context, smbServerSpec: String?, block: () -> T): T {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val host = smbServerSpec?.let { hostForRoutingFromSmbServerSpec(it) }
        // A host that fails to resolve gives null, so the first WiFi/Ethernet network is chosen
        // instead of a matching one.
        val dest = host?.let { runCatching { InetAddress.getByName(it) }.getOrNull() }
        val network =
            if (dest != null) {
                findLanNetworkForDestination(cm, dest) ?: findWifiOrEthernet(cm)
            } else {
                findWifiOrEthernet(cm)
            }
        if (network == null) {
            Log.d(TAG, "no WiFi/Ethernet Network handle; using process default network")
            // Runs outside the lock and without touching any binding.
            return block()
        }
        bindLock.withLock {
            // Only the outermost call binds; a nested call on the same thread reuses the binding
            // already in place.
            if (bindDepth == 0) {
                val ok = cm.bindProcessToNetwork(network)
                Log.d(TAG, "bindProcessToNetwork -> $ok dest=${dest?.hostAddress ?: "?"} network=$network")
            }
            bindDepth++
            try {
                return block()
            } finally {
                bindDepth--
                if (bindDepth == 0) {
                    // Passing null returns the process to the system default network.
                    cm.bindProcessToNetwork(null)
                }
            }
        }
    }

    /**
     * 从 host、host:port 或 [IPv6] 形式的服务器描述中取出用于 InetAddress.getByName 的主机部分。
     */
    internal fun hostForRoutingFromSmbServerSpec(spec: String): String? {
        val s = spec.trim()
        if (s.isEmpty()) return null
        if (s.startsWith('[')) {
            val end = s.indexOf(']')
            // "[fe80::1]:445" gives "fe80::1"; "[]" has end 1 and gives null.
            if (end > 1) return s.substring(1, end)
            return null
        }
        val colon = s.lastIndexOf(':')
        if (colon > 0) {
            val after = s.substring(colon + 1)
            if (after.isNotEmpty() && after.all { it.isDigit() }) {
                if (after.length <= 5) {
                    return s.substring(0, colon)
                }
            }
        }
        return s
    }

    /**
     * 在所有 WiFi/Ethernet [Network] 的链路信息里，选出与 [dest] 路由或子网匹配的那条网络。
     */
    private fun findLanNetworkForDestination(cm: ConnectivityManager, dest: InetAddress): Network? {
        var best: Network? = null
        var bestScore = -1
        for (network in cm.allNetworks) {
            val caps = cm.getNetworkCapabilities(network) ?: continue
            val isWifi = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val isEth = caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            if (!isWifi && !isEth) continue
            val lp = cm.getLinkProperties(network) ?: continue
            var score = 0
            for (route in lp.routes) {
                runCatching {
                    // Default routes are skipped because they match any destination. Exceptions
                    // from a route are swallowed, so one bad route only skips that route.
                    if (!route.isDefaultRoute && route.matches(dest)) {
                        score = 100
                    }
                }
                if (score >= 100) break
            }
            // Subnet matching only applies to IPv4 destinations, and only when no route matched.
            if (score < 100 && dest is Inet4Address) {
                for (la in lp.linkAddresses) {
                    if (ipv4OnSamePrefix(la, dest)) {
                        score = 80
                        break
                    }
                }
            }
            // A route match scores 100 and a same-subnet match scores 80, with WiFi adding 1. So a
            // WiFi network with a route match (101) beats an Ethernet one (100), and ties keep the
            // earlier network.
            if (score >= 80 && score + (if (isWifi) 1 else 0) > bestScore) {
                bestScore = score + (if (isWifi) 1 else 0)
                best = network
            }
        }
        if (best != null) {
            Log.d(TAG, "route pick for ${dest.hostAddress} score=$bestScore")
        } else {
            Log.d(TAG, "no route/subnet match for ${dest.hostAddress}, will try first WiFi/Ethernet")
        }
        return best
    }

    /** 同一 IPv4 子网（与 [LinkAddress] 前缀一致）。 */
    private fun ipv4OnSamePrefix(link: LinkAddress, dest: Inet4Address): Boolean {
        val la = link.address
        if (la !is Inet4Address) return false
        val prefixLen = link.prefixLength
        // A zero prefix would match every address, so it is rejected along with lengths above 32.
        if (prefixLen !in 1..32) return false
        return ipv4PrefixMatch(la, dest, prefixLen)
    }

    private fun ipv4PrefixMatch(a: Inet4Address, b: Inet4Address, prefixLen: Int): Boolean {
        val aa = a.address
        val bb = b.address
        if (aa.size != 4 || bb.size != 4) return false
        var remaining = prefixLen
        var i = 0
        // Whole bytes are compared first, and any leftover bits are then masked in the next byte.
        while (remaining >= 8 && i < 4) {
            if ((aa[i].toInt() and 0xFF) != (bb[i].toInt() and 0xFF)) return false
            remaining -= 8
            i++
        }
        if (remaining <= 0) return true
        if (i >= 4) return true
        // For /20, two bytes are compared and 4 bits remain, so the mask is 0xF0. Third bytes 17
        // (0x11) and 31 (0x1F) both mask to 0x10, so the addresses match.
        val mask = (0xFF shl (8 - remaining)) and 0xFF
        return (aa[i].toInt() and 0xFF and mask) == (bb[i].toInt() and 0xFF and mask)
    }

    private fun findWifiOrEthernet(cm: ConnectivityManager): Network? {
        // Takes the first WiFi or Ethernet network in the order the system lists them, with no
        // preference between the two.
        for (network in cm.allNetworks) {
            val caps = cm.getNetworkCapabilities(network) ?: continue
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                return network
            }
        }
        return null
    }
}
