/*
 * Maps a list index to the content type of the host stored there.
 */
package net.fenriria.app.ui.network

private class SmbHostContentTypeLookup(
    private val contentType: (SmbDiscoveredHost) -> Any?,
    private val items: List<SmbDiscoveredHost>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
