/*
 * Holds Jianguoyun WebDAV constants and a heuristic that recognises saved servers of that service.
 */
package net.fenriria.webdav

import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server

/** Jianguoyun (坚果云) WebDAV — https://help.jianguoyun.com/?p=2064 */
object JianguoyunWebDav {
    const val DEFAULT_ORIGIN = "https://dav.jianguoyun.com/dav"
    const val HELP_URL = "https://help.jianguoyun.com/?p=2064"

    /**
     * The check is case-insensitive and needs a WebDAV protocol type plus the domain anywhere in
     * the address field.
     */
    fun isLikelyJianguoyun(server: Server): Boolean {
        return server.protocolType.equals(ProtocolType.WebDAV.value, true) &&
            server.ip.contains("jianguoyun.com", ignoreCase = true)
    }
}
