/*
 * Exposes a native host scan over address prefixes, returning an empty list on any failure.
 */
package net.fenriria.app.ui.network

object SmbNativeScanner {
    /**
     * Evaluated once when the object initializes; a failed library load yields false rather than
     * throwing.
     */
    private val loaded: Boolean = runCatching {
        System.loadLibrary("smbscan")
        true
    }.getOrDefault(false)

    external fun nativeScanHosts(prefixes: Array<String>, timeoutMs: Int): Array<String>

    fun scanHosts(prefixes: List<String>, timeoutMs: Int): List<String> {
        if (!loaded || prefixes.isEmpty()) return emptyList()
        return runCatching {
            nativeScanHosts(prefixes.toTypedArray(), timeoutMs).toList()
        }.getOrDefault(emptyList())
    }
}
