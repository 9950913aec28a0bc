/*
 * Expands each prefix into 254 candidate addresses, drops duplicates, probes every address
 * concurrently in the caller's scope, and returns the hosts found, sorted by ip.
 */
package net.fenriria.app.ui.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DiscoverSmbHostsLambda(private val prefixes: List<String>) : suspend (CoroutineScope) -> List<SmbDiscoveredHost> {
    // Probes hosts 1..254 of every prefix concurrently in the given scope
    override suspend operator fun invoke(scope: CoroutineScope): List<SmbDiscoveredHost> =
        prefixes
            .flatMap { prefix -> (1..254).map { host -> "$prefix.$host" } }
            .distinct()
            .map { ip -> scope.async { discoverSmbHost(ip) } }
            .awaitAll()
            .filterNotNull()
            .sortedBy { it.ip }
}
