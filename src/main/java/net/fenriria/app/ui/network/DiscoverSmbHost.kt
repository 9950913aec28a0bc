package net.fenriria.app.ui.network

import java.net.InetAddress

private suspend fun discoverSmbHost(ip: String): SmbDiscoveredHost? {
    // Check the port first, so hosts without it skip the name lookup.
    if (!isSmbPortOpen(ip)) return null
    // Falls back to the IP when lookup fails or just returns the IP itself.
    val deviceName = runCatching { InetAddress.getByName(ip).hostName }
        .getOrNull()
        ?.takeIf { it != ip }
        ?: ip
    return SmbDiscoveredHost(name = deviceName, ip = ip)
}
