/*
 * Maps a list index to the key computed for the host there.
 */
package net.fenriria.app.ui.network

private class SmbHostKeyLookup(
    private val key: (SmbDiscoveredHost) -> Any,
    private val items: List<SmbDiscoveredHost>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
