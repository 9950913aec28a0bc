/*
 * Rewrites a synced book's display URL so that it points at this device's copy of the matching
 * Server. resolve takes the sync uuid and scheme from the row, or else from a parsed book key, and
 * finds the Server whose syncUuid matches. It then tries remapUrl, which keeps the existing path
 * and query values but swaps in the server's ip for smb or its id for query-style schemes. If that
 * yields nothing, rebuildFromParts builds a URL from the key's path with size, mtime and fsid set
 * to zero. The query helpers encode and decode values with UTF-8 form encoding.
 */
package net.fenriria.app.auth.hub

import net.fenriria.app.database.Server
import app.bookmark2.DropboxProtocol
import app.bookmark2.GoogleDriveProtocol
import app.bookmark2.LocalContentProtocol
import app.bookmark2.OneDriveProtocol
import app.bookmark2.Protocol115
import app.bookmark2.SmbProtocol
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

/** 按 bookKey 的 sync_uuid 找到本机 Server，把云端 displayUrl 覆写成本端可打开的 URL。 */
object ReadingCloudOpenUrl {

    data class ResolveResult(
        val url: String,
        /** false = 未找到对应 Server，或无法据其得出 URL。 */
        val serverPresent: Boolean = true,
    )

    /**
     * Parts of a key shaped "scheme:syncUuid:/path"; scheme is lowercased and path is normalized.
     */
    data class RemoteBookKeyParts(
        val scheme: String,
        val syncUuid: String,
        val path: String,
    )

    fun resolve(
        displayUrl: String,
        bookKey: String,
        syncUuidFromRow: String?,
        schemeFromRow: String?,
        servers: List<Server>,
    ): ResolveResult {
        val url = displayUrl.trim()
        val parts = parseRemoteBookKey(bookKey)
        /**
         * A non-blank row value wins; the uuid parsed from the key is used only when the row has
         * none.
         */
        val syncUuid = syncUuidFromRow.orEmpty().trim().ifEmpty { parts?.syncUuid.orEmpty() }
        /**
         * Precedence is the row scheme, then the key's scheme, then the URL's text before "://".
         */
        val scheme = schemeFromRow.orEmpty().trim().lowercase(Locale.ROOT)
            .ifEmpty { parts?.scheme.orEmpty().ifEmpty { schemeOf(url) } }
        /**
         * With no sync uuid no Server lookup is possible, so the URL is kept and serverPresent
         * only reports whether it is non-empty.
         */
        if (syncUuid.isEmpty()) return ResolveResult(url = url, serverPresent = url.isNotEmpty())
        /**
         * Only the server side is trimmed here; syncUuid was already trimmed above.
         */
        val server = servers.firstOrNull { it.syncUuid.trim() == syncUuid }
            ?: return ResolveResult(url = url, serverPresent = false)
        val path = parts?.path

        /**
         * Remapping comes first because it keeps sz, mt and fsid from the existing URL; the
         * rebuild below sends zeros for them.
         */
        if (url.isNotEmpty()) {
            val remapped = remapUrl(url, server)
            if (!remapped.isNullOrBlank()) return ResolveResult(url = remapped, serverPresent = true)
        }
        val effectiveScheme = scheme.ifEmpty { server.protocolType.lowercase(Locale.ROOT) }
        val rebuilt = rebuildFromParts(
            scheme = effectiveScheme,
            server = server,
            path = path ?: "/",
            size = 0L,
            mtime = 0L,
            fsid = 0L,
        )
        if (!rebuilt.isNullOrBlank()) return ResolveResult(url = rebuilt, serverPresent = true)
        /**
         * Reached when the scheme is unknown or an smb server has no ip; the original URL is kept
         * but flagged as not openable.
         */
        return ResolveResult(url = url, serverPresent = false)
    }

    fun parseRemoteBookKey(bookKey: String): RemoteBookKeyParts? {
        val key = bookKey.trim()
        // Content and local keys never name a remote server, so they yield no parts.
        if (key.isEmpty() || key.startsWith("content:v1:") || key.startsWith("local:")) return null
        val value = key
        val schemeEnd = value.indexOf(':')
        if (schemeEnd <= 0) return null
        val scheme = value.substring(0, schemeEnd).lowercase(Locale.ROOT)
        val afterScheme = value.substring(schemeEnd + 1)
        // Example: "webdav:abc-1:/Books/a.epub" gives afterScheme "abc-1:/Books/a.epub", marker 5,
        // syncUuid "abc-1", path "/Books/a.epub". A marker at 0 means an empty uuid and is
        // rejected.
        val marker = afterScheme.indexOf(":/")
        if (marker <= 0) return null
        val syncUuid = afterScheme.substring(0, marker).trim()
        // Starting at marker + 1 keeps the leading slash of the path.
        val path = afterScheme.substring(marker + 1).trim().ifBlank { "/" }
        if (syncUuid.isEmpty() || isLocalScheme(scheme)) return null
        return RemoteBookKeyParts(
            scheme = scheme,
            syncUuid = syncUuid,
            path = ReadingProgressBookKey.normalizePath(path),
        )
    }

    private fun schemeOf(url: String): String {
        val split = url.indexOf("://")
        return if (split <= 0) "" else url.substring(0, split).lowercase(Locale.ROOT)
    }

    private fun isLocalScheme(scheme: String): Boolean =
        scheme == LocalContentProtocol.LOCAL.value ||
            scheme == "file" ||
            scheme == "local" ||
            scheme == "content"

    private fun remapUrl(url: String, server: Server): String? {
        val scheme = schemeOf(url)
        // URLs with no scheme or with a local scheme are returned unchanged, so resolve reports
        // them as resolved.
        if (scheme.isEmpty()) return url
        if (isLocalScheme(scheme)) return url

        val params = queryParams(url)
        // For query-style schemes the host becomes server.id, and path, sz and mt carry over,
        // defaulting to "/" and "0"; cymevio also keeps fsid. Unknown schemes give null.
        return when (scheme) {
            SmbProtocol.SMB.value -> {
                val path = pathOf(url)
                // A root or empty smb path returns null, which makes resolve try rebuilding from
                // the key instead.
                if (path.isEmpty() || path == "/") return null
                val ip = server.ip.trim()
                if (ip.isEmpty()) return null
                "smb://$ip$path"
            }
            "webdav", Protocol115.PROTOCOL_115.value,
            OneDriveProtocol.ONEDRIVE.value,
            GoogleDriveProtocol.GOOGLE_DRIVE.value,
            DropboxProtocol.DROPBOX.value,
            -> buildQueryUri(
                scheme = scheme,
                server.id,
                path = params["path"]?.takeIf { it.isNotBlank() } ?: "/",
                params = listOf(
                    "sz" to (params["sz"] ?: "0"),
                    "mt" to (params["mt"] ?: "0"),
                ),
            )
            "cymevio" -> buildQueryUri(
                scheme = scheme,
                server.id,
                path = params["path"]?.takeIf { it.isNotBlank() } ?: "/",
                params = listOf(
                    "fsid" to (params["fsid"] ?: "0"),
                    "sz" to (params["sz"] ?: "0"),
                    "mt" to (params["mt"] ?: "0"),
                ),
            )
            else -> null
        }
    }

    private fun rebuildFromParts(
        scheme: String,
        server: Server,
        path: String,
        size: Long,
        mtime: Long,
        fsid: Long,
    ): String? {
        val normalizedPath = ReadingProgressBookKey.normalizePath(path)
        // The same URL shapes as remapUrl, but with values from the arguments; resolve passes
        // zeros for all three.
        return when (scheme.lowercase(Locale.ROOT)) {
            "webdav",
            Protocol115.PROTOCOL_115.value,
            OneDriveProtocol.ONEDRIVE.value,
            GoogleDriveProtocol.GOOGLE_DRIVE.value,
            DropboxProtocol.DROPBOX.value,
            -> buildQueryUri(
                scheme = scheme.lowercase(Locale.ROOT),
                server.id,
                path = normalizedPath,
                params = listOf("sz" to size.toString(), "mt" to mtime.toString()),
            )
            "cymevio" -> buildQueryUri(
                scheme = scheme.lowercase(Locale.ROOT),
                server.id,
                path = normalizedPath,
                params = listOf(
                    "fsid" to fsid.toString(),
                    "sz" to size.toString(),
                    "mt" to mtime.toString(),
                ),
            )
            SmbProtocol.SMB.value -> {
                val ip = server.ip.trim()
                if (ip.isEmpty()) null else "smb://$ip$normalizedPath"
            }
            else -> null
        }
    }

    private fun queryParams(url: String): Map<String, String> {
        // Everything after the first '?' is split on '&'; parts without '=' or with an empty key
        // are dropped, and a repeated key keeps its last value.
        val query = url.substringAfter('?', "")
        if (query.isEmpty()) return emptyMap()
        return query.split('&').mapNotNull { part ->
            val eq = part.indexOf('=')
            if (eq <= 0) return@mapNotNull null
            val key = part.substring(0, eq)
            val value = part.substring(eq + 1).decodeQueryValue()
            key to value
        }.toMap()
    }

    private fun pathOf(url: String): String {
        val rest = url.substringAfter("://", "")
        val body = when {
            rest.substringAfter('/', "").isNotEmpty() -> {
                if (rest.contains('/')) "/" + rest.substringAfter('/', rest) else "/"
            }
            rest.contains('/') -> "/" + rest.substringAfter('/', rest)
            else -> "/"
        }
        return body.substringBefore('?').ifBlank { "/" }
    }

    private fun buildQueryUri(
        scheme: String,
        serverId: Int,
        path: String,
        params: List<Pair<String, String>>,
    ): String {
        val query = buildList {
            add("path=${path.encodeQueryValue()}")
            params.forEach { (key, value) -> add("$key=${value.encodeQueryValue()}") }
        }.joinToString("&")
        return "$scheme://$serverId?$query"
    }

    /**
     * Form encoding turns spaces into '+' and '/' into %2F.
     */
    private fun String.encodeQueryValue(): String =
        URLEncoder.encode(this, StandardCharsets.UTF_8.name())

    private fun String.decodeQueryValue(): String =
        runCatching {
            // Plus signs become spaces before decoding, while an encoded %2B still decodes to '+'.
            // A malformed escape makes decode throw, and the raw text is returned instead.
            URLDecoder.decode(replace('+', ' '), StandardCharsets.UTF_8.name())
        }.getOrElse { this }
}
