package net.fenriria.app.ui.network

import kotlin.comparisons.compareValues

private class SmbHostIpComparator : kotlin.Comparator<SmbDiscoveredHost> {
    override fun compare(a: SmbDiscoveredHost, b: SmbDiscoveredHost): Int = compareValues(a.ip, b.ip)
}
