/*
 * Encodes a WebDAV file reference (server id, full path, size and modification time) into a webdav
 * URI, and parses those fields back with defaults for missing or malformed values.
 */
package net.fenriria.webdav

import android.net.Uri

/** `webdav://{serverNumericId}?path=<percent-encoded-full-path>&sz=&mt=` */
object WebDavUri {
    const val SCHEME = "webdav"

    fun build(serverId: Int, fullPath: String, size: Long, mtimeMillis: Long): String {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority(serverId.toString())
            .appendQueryParameter("path", fullPath)
            .appendQueryParameter("sz", size.toString())
            .appendQueryParameter("mt", mtimeMillis.toString())
            .build()
            .toString()
    }

    /**
     * The server id lives in the authority, and a missing or non-numeric host gives 0.
     */
    fun parseServerId(uri: Uri): Int = uri.host?.toIntOrNull() ?: 0

    fun parseFullPath(uri: Uri): String {
        val p = uri.getQueryParameter("path")?.trim()
        return if (p.isNullOrBlank()) "/" else p
    }

    fun parseSize(uri: Uri): Long = uri.getQueryParameter("sz")?.toLongOrNull() ?: 0L

    fun parseMtime(uri: Uri): Long = uri.getQueryParameter("mt")?.toLongOrNull() ?: 0L

    /**
     * For webdav URIs the path comes from the query, and for other URIs from the URI path itself.
     */
    fun pathOrQueryPath(uri: Uri): String? {
        return if (uri.scheme.equals(SCHEME, ignoreCase = true)) {
            uri.getQueryParameter("path")
        } else {
            uri.path
        }
    }
}
