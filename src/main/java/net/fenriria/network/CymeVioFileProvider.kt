/*
 * Exposes a remote cloud drive as a FileProvider whose items are cymevio URIs carrying server id,
 * path, fs_id, size and mtime. Every API call and ranged read gets its access token from
 * ensureAccessTokenInternal. That method caches the token with its expiry and, under a lock,
 * trades the stored refresh token for a new one, then stores and persists any rotated refresh
 * token. listFiles pages through directory listings and turns each entry into a FileObject whose
 * URI holds the metadata that getFileInFormation, parentFile and openHttpArchiveSession later
 * parse back. openHttpArchiveSession wraps a ranged HTTP session in a block cache, with an
 * optional disk store for each file.
 */
package net.fenriria.network

import android.content.Context
import android.net.Uri
import com.orhanobut.logger.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import net.fenriria.app.FenriRiaApplication
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.utils.extension
import net.fenriria.baidu.CymeVioFatalRefreshException
import net.fenriria.baidu.CymeVioHttpArchiveSession
import net.fenriria.baidu.CymeVioListedFile
import net.fenriria.baidu.CymeVioOpenApi
import net.fenriria.baidu.CymeVioRefreshOutcome
import net.fenriria.baidu.CymeVioUri
import okhttp3.OkHttpClient

/**
 * Baidu Netdisk Open Platform file provider.
 *
 * Download-only access; [deleteFile] always fails.
 */
class CymeVioFileProvider(
    private val serverId: Int,
    initialRefreshToken: String,
    /** Persists a rotated refresh_token after a successful refresh. */
    private val persistRotatedRefreshToken: ((serverId: Int, newRefreshToken: String) -> Unit)? = null,
) : FileProvider {

    /**
     * Token refreshes, directory listings, downloads and archive sessions all use this one shared
     * client.
     */
    private val http: OkHttpClient = CymeVioHttpArchiveSession.sharedClient()
    /**
     * The getter builds a new CymeVioOpenApi on every access, and each one gets its access token
     * through ensureAccessTokenInternal.
     */
    private val api: CymeVioOpenApi
        get() = CymeVioOpenApi(http) { ensureAccessTokenInternal() }

    /**
     * An empty string means no cached access token, and close resets it to empty.
     */
    private val accessTokenRef = AtomicReference("")
    /**
     * Replaced only when a refresh returns a non-empty refresh token that differs from this one.
     */
    private val refreshTokenRef = AtomicReference(initialRefreshToken.trim())
    /**
     * Volatile, so the lock-free check in ensureAccessTokenInternal sees expiry writes made under
     * the lock. A value of 0 makes the cached token count as expired.
     */
    @Volatile
    private var accessExpiresAtMs: Long = 0L

    /** A null or blank [token] matches any stored refresh token. */
    fun matchesRefreshToken(token: String?): Boolean {
        if (token.isNullOrBlank()) return true
        // Both sides are trimmed, so surrounding whitespace never causes a mismatch.
        return refreshTokenRef.get() == token.trim()
    }

    /**
     * Uses double-checked locking: a lock-free read returns a fresh cached token, and otherwise
     * the check repeats inside synchronized(this), so concurrent callers cause only one refresh.
     */
    private fun ensureAccessTokenInternal(): String {
        val now = System.currentTimeMillis()
        val cur = accessTokenRef.get()
        // Reuse the cached token until one minute before it expires.
        if (cur.isNotBlank() && now < accessExpiresAtMs - 60_000L) return cur

        // Only the Success branch assigns this, and the other branches throw, so it is always set
        // when the final return is reached.
        lateinit var accessToken: String
        // Holds a rotated token so the persistence callback can run after the lock is released.
        var rotated: Pair<Int, String>? = null
        synchronized(this) {
            // Read again under the lock, because another thread may have refreshed while this one
            // waited.
            val again = accessTokenRef.get()
            if (again.isNotBlank() && now < accessExpiresAtMs - 60_000L) return again

            val clientId = "YOUR_BAIDU_PAN_APP_KEY".trim()
            val clientSecret = "YOUR_BAIDU_PAN_APP_SECRET".trim()
            // Blank credentials fail before any network request is made.
            if (clientId.isEmpty() || clientSecret.isEmpty()) {
                throw IOException("Baidu Pan app key/secret not configured (local.properties)")
            }
            // Each of the three outcomes either stores a new access token or throws.
            when (val outcome = CymeVioOpenApi.refreshAccessTokenOutcome(http, clientId, clientSecret, refreshTokenRef.get())) {
                is CymeVioRefreshOutcome.Success -> {
                    val tok = outcome.bundle
                    accessTokenRef.set(tok.accessToken)
                    // The expiry is floored at 60 s. With the one-minute margin, a 60 s token
                    // counts as stale on the very next call, so that call refreshes again.
                    accessExpiresAtMs = System.currentTimeMillis() +
                        (tok.expiresInSec.coerceAtLeast(60) * 1000L)
                    val nextRefresh = tok.refreshToken.trim()
                    // A real rotation is kept in memory right away and persisted later.
                    if (nextRefresh.isNotEmpty() && nextRefresh != refreshTokenRef.get()) {
                        refreshTokenRef.set(nextRefresh)
                        rotated = serverId to nextRefresh
                    }
                    accessToken = tok.accessToken
                }
                is CymeVioRefreshOutcome.TransientFailure -> {
                    // Both tokens and the expiry stay unchanged, so a later call retries with the
                    // same refresh token.
                    throw IOException(
                        "Baidu Pan token refresh failed (${outcome.detail}); try again later.",
                    )
                }
                is CymeVioRefreshOutcome.FatalOAuthFailure -> {
                    // A rejected refresh throws this dedicated exception with the OAuth error and
                    // description, instead of the IOException used for transient failures.
                    throw CymeVioFatalRefreshException(
                        "Baidu Pan refresh rejected: ${outcome.error}",
                        outcome.error,
                        outcome.errorDescription,
                    )
                }
            }
        }
        // Persist outside the lock so a slow callback does not block token readers.
        rotated?.let { (id, token) ->
            runCatching {
                // A callback failure is only logged, because the new token is already in memory
                // and this provider keeps working.
                persistRotatedRefreshToken?.invoke(id, token)
            }.onFailure {
                Logger.e("[CymeVio] persistRotatedRefreshToken failed serverId=$id: ${it.message}")
            }
        }
        return accessToken
    }

    override fun connect() {
        // Any failure is swallowed, so connect never throws; it only tries to fill the token
        // cache.
        runCatching { ensureAccessTokenInternal() }
    }

    override fun listShares(): List<FileObject> {
        // The single root share points at "/" with zero fs_id, size and mtime.
        val base = CymeVioUri.build(serverId, "/", 0, 0, 0)
        return listOf(
            FileObject(
                documentId = "root",
                name = ROOT_PLACEHOLDER_NAME,
                path = "/",
                type = FileType.SharedName,
                protocolType = ProtocolType.CymeVio,
                hostname = serverId.toString(),
                uriString = base,
            ),
        )
    }

    override fun listFiles(fileObject: FileObject): List<FileObject> =
        listFiles(Uri.parse(fileObject.uri()))

    override fun listFiles(fileUri: Uri): List<FileObject> {
        // URIs with any other scheme list the root directory.
        val dir = if (fileUri.scheme.equals("cymevio", ignoreCase = true)) {
            CymeVioUri.parseFullPath(fileUri)
        } else {
            "/"
        }
        val items = listDirAll(dir)
        return items.map { toFileObject(it) }
    }

    /**
     * Pages forward by the number of entries received, at most 1000 per page; for example, 2300
     * entries take offsets 0, 1000 and 2000. An empty page also stops the loop.
     */
    private fun listDirAll(dir: String): List<CymeVioListedFile> {
        val out = ArrayList<CymeVioListedFile>()
        var start = 0
        while (true) {
            val (list, hasMore) = api.listDir(dir, start = start, limit = 1000)
            out.addAll(list)
            if (!hasMore || list.isEmpty()) break
            start += list.size
        }
        return out
    }

    private fun toFileObject(item: CymeVioListedFile): FileObject {
        // The parent of /a/b.txt is /a, while /b.txt leaves an empty string, which becomes "/".
        val parentPath = item.path.substringBeforeLast('/').ifBlank { "/" }
        // Stores fs_id, size and mtime in the URI so later calls can read them without asking the
        // server.
        val uriStr = CymeVioUri.build(
            serverId,
            item.path,
            fsId = item.fsId,
            size = item.size,
            mtimeSeconds = item.serverMtime,
        )
        val type = if (item.isDir) FileType.Directory else fileTypeFromName(item.serverFilename)
        // serverMtime is in seconds and is multiplied by 1000 for both timestamps. The file name
        // also serves as documentId.
        return FileObject(
            documentId = item.serverFilename,
            name = item.serverFilename,
            path = parentPath,
            type = type,
            updateTime = item.serverMtime * 1000L,
            createTime = item.serverMtime * 1000L,
            size = item.size,
            protocolType = ProtocolType.CymeVio,
            hostname = serverId.toString(),
            uriString = uriStr,
        )
    }

    override fun listParentFiles(fileObject: FileObject): List<FileObject> {
        // A null parent, for the share or a root path, falls back to listing the shares.
        val parent = parentFile(fileObject) ?: return listShares()
        return listFiles(parent)
    }

    override fun parentFile(fileObject: FileObject): FileObject? {
        val fileUri = Uri.parse(fileObject.uri())
        val path = CymeVioUri.parseFullPath(fileUri)
        // The share entry has no parent.
        if (fileObject.type == FileType.SharedName) return null
        if (path == "/" || path.isBlank()) {
            return null
        }
        // For /a/b/c the parent is /a/b, built with name b under folder /a.
        val parentPath = path.substringBeforeLast('/').ifBlank { "/" }
        // Items directly under "/" get the root share entry as their parent.
        if (parentPath == "/" || parentPath.isBlank()) {
            return listShares().firstOrNull()
        }
        val name = parentPath.substringAfterLast('/')
        val folder = parentPath.substringBeforeLast('/').ifBlank { "/" }
        // The parent URI has zero fs_id, size and mtime, so it can be listed but
        // openHttpArchiveSession returns null for it.
        return FileObject(
            documentId = name,
            name = name,
            path = if (folder == "/") "/" else folder,
            type = FileType.Directory,
            protocolType = ProtocolType.CymeVio,
            hostname = serverId.toString(),
            uriString = CymeVioUri.build(serverId, parentPath, 0, 0, 0),
        )
    }

    /**
     * Builds the FileObject only from URI data and makes no network call. Non-cymevio URIs give
     * null.
     */
    override fun getFileInFormation(fileUri: Uri): FileObject? {
        if (!fileUri.scheme.equals("cymevio", ignoreCase = true)) return null
        val path = CymeVioUri.parseFullPath(fileUri)
        val name = path.substringAfterLast('/')
        val folder = path.substringBeforeLast('/').ifBlank { "/" }
        val size = CymeVioUri.parseSize(fileUri)
        val mt = CymeVioUri.parseMtime(fileUri)
        return FileObject(
            documentId = name,
            name = name,
            path = folder,
            type = fileTypeFromName(name),
            updateTime = mt,
            createTime = mt,
            size = size,
            protocolType = ProtocolType.CymeVio,
            hostname = serverId.toString(),
            uriString = fileUri.toString(),
        )
    }

    /**
     * Reads go through openHttpArchiveSession or readFileToLocal instead.
     */
    override fun openFile(fileUri: Uri): Any? = null

    override fun deleteFile(fileObject: FileObject): Boolean = false

    /**
     * Only the access token is dropped; the refresh token stays, so the next call refreshes
     * instead of failing.
     */
    override fun close() {
        accessTokenRef.set("")
        accessExpiresAtMs = 0
    }

    /**
     * Block-cached HTTP read session for a Baidu Pan file; null when the URI is not
     * a cymevio URI or lacks a positive fs_id and size.
     */
    fun openHttpArchiveSession(fileUri: Uri): BlockCachingPreadSession? {
        if (!fileUri.scheme.equals("cymevio", ignoreCase = true)) return null
        val fsId = CymeVioUri.parseFsId(fileUri)
        val size = CymeVioUri.parseSize(fileUri)
        // URIs built with zero metadata, such as parents and the root, are rejected here.
        if (fsId <= 0 || size <= 0) return null
        // The name comes from the parsed path, then the raw URI path, then an empty string; a path
        // with no slash is used whole.
        val path = CymeVioUri.pathOrQueryPath(fileUri) ?: fileUri.path ?: ""
        val name = path.substringAfterLast('/').ifBlank { path }
        val inner = CymeVioHttpArchiveSession(
            client = http,
            accessTokenProvider = { ensureAccessTokenInternal() },
            onRangeAuthFailure = {
                synchronized(this) {
                    // This takes the same lock as the refresh and only zeroes the expiry, which
                    // forces the next token request to refresh.
                    accessExpiresAtMs = 0L
                }
            },
            fsId = fsId,
            size = size,
            displayName = name,
        )
        // Without an app context or valid metadata, the session has no disk cache.
        val diskStore = baiduPreadBlockCacheDir(fileUri)?.let {
            PreadBlockDiskStore.openOrCreate(it, size, BAIDU_HTTP_BLOCK_SIZE_BYTES)
        }
        return BlockCachingPreadSession(inner, BAIDU_HTTP_BLOCK_SIZE_BYTES, diskStore)
    }

    /** On-disk block cache directory for the file, keyed by server, fs_id, size and mtime. */
    private fun baiduPreadBlockCacheDir(fileUri: Uri): File? {
        // If appContext cannot be read, null is returned and no disk cache is used.
        val context: Context = runCatching { FenriRiaApplication.appContext }.getOrNull() ?: return null
        val uriServerId = CymeVioUri.parseServerId(fileUri)
        val fsId = CymeVioUri.parseFsId(fileUri)
        val size = CymeVioUri.parseSize(fileUri)
        // The mtime comes straight from the mt parameter, with 0 as the default; a different mtime
        // gives a different directory.
        val mtime = fileUri.getQueryParameter("mt")?.toLongOrNull() ?: 0L
        if (fsId <= 0L || size <= 0L) return null
        // Characters other than letters, digits, dot, underscore and dash become underscores;
        // baidu_3_12345_2048_99 passes through unchanged.
        val key = Regex("[^a-zA-Z0-9._-]").replace("baidu_${uriServerId}_${fsId}_${size}_$mtime", "_")
        return File(context.cacheDir, "pread_blocks/$key")
    }

    /**
     * For example, /docs/a.zip becomes baidu:/docs/a.zip.
     */
    fun uncPathForUri(fileUri: Uri): String =
        "baidu:" + CymeVioUri.parseFullPath(fileUri)

    /** Downloads the whole file to [destination]; false when the URI has no fs_id. */
    fun readFileToLocal(fileUri: Uri, destination: File): Boolean {
        val fsId = CymeVioUri.parseFsId(fileUri)
        // Only fs_id is checked here; size is not.
        if (fsId <= 0) return false
        return api.downloadFullFileTo(fsId, destination)
    }

    private fun fileTypeFromName(name: String): FileType {
        // Lowercased so that extensions match regardless of case.
        val ext = name.extension().lowercase()
        return FileType.fromExtension(ext)
    }

    companion object {
        /**
         * 1048576 is 1024 × 1024 bytes, so a 3,000,000-byte file spans three blocks.
         */
        const val BAIDU_HTTP_BLOCK_SIZE_BYTES = 1048576
        /**
         * Display name of the single root share.
         */
        const val ROOT_PLACEHOLDER_NAME = "BaiduNetdisk"
    }
}
