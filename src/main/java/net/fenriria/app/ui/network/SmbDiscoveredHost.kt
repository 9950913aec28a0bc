/*
 * Immutable value pairing a host name with its IP address string.
 */
package net.fenriria.app.ui.network

internal data class SmbDiscoveredHost(
    val name: String,
    val ip: String
)
