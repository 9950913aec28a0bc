/*
 * Checks whether an address accepts a connection on the SMB port and, if so, builds a host entry
 * named by reverse lookup, or by the IP itself when lookup fails or only echoes it.
 */
package net.fenriria.app.ui.network

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun discoverSmbHost(ip: String): SmbDiscoveredHost? {
    if (!isSmbPortOpen(ip)) return null
    val deviceName = runCatching { InetAddress.getByName(ip).hostName }
        .getOrNull()
        ?.takeIf { it != ip }
        ?: ip
    return SmbDiscoveredHost(name = deviceName, ip = ip)
}

/** True when [ip] accepts a TCP connection on the SMB port within 180 ms. */
private suspend fun isSmbPortOpen(ip: String): Boolean = withContext(Dispatchers.IO) {
    runCatching { Socket().use { it.connect(InetSocketAddress(ip, 445), 180) } }.isSuccess
}
