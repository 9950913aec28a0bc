/*
 * Implements a WebDAV file provider that browses with PROPFIND and reads files either whole with
 * GET or by random access through a block-cached range session. A webdav URI carries the server
 * id, the logical path, the size and the modification time, so metadata lookups and session setup
 * need no extra request. To request a path, the code percent-encodes each path segment and appends
 * the result to origin. To read a listing, it decodes each response href, removes the origin's
 * mount prefix and compares the result with the listed directory to keep only direct children. The
 * only state the methods share is the OkHttpClient and the companion constants, and every request
 * adds its own Basic credentials.
 */
package net.fenriria.webdav

import android.net.Uri
import com.orhanobut.logger.Logger
import java.io.File
import java.io.StringReader
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import net.fenriria.app.FenriRiaApplication
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.utils.extension
import net.fenriria.network.BlockCachingPreadSession
import net.fenriria.network.FileProvider
import net.fenriria.network.PreadBlockDiskStore
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * WebDAV：PROPFIND 浏览 + Range 随机读。
 */
class WebDavFileProvider(
    private val serverId: Int,
    private val origin: String,
    private val user: String,
    private val password: String,
    private val allowSelfSignedCertificate: Boolean,
) : FileProvider {

    /**
     * Built once per provider from the certificate flag and shared by every request below.
     */
    private val http: OkHttpClient = buildClient(allowSelfSignedCertificate)

    override fun connect() {
        val url = "${origin.trimEnd('/')}/"
        // This is a Depth 0 PROPFIND on the origin with a trailing slash; a non-success status is
        // only logged, but an IO error from execute() propagates to the caller.
        val req = Request.Builder()
            .url(url)
            .method("PROPFIND", PROPFIND_BODY.toRequestBody(PROPFIND_MEDIA))
            .header("Depth", "0")
            .header("Authorization", basicAuth())
            .build()
        http.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) {
                // 非成功状态只记录日志，不视为连接失败
                Logger.w("[WebDAV] connect PROPFIND code=${resp.code} origin=$origin")
            }
        }
    }

    override fun close() { }

    /**
     * Only a single root entry exists; its URI has path "/" and size and time 0, so opening it
     * lists the origin's top collection.
     */
    override fun listShares(): List<FileObject> {
        return listOf(
            FileObject(
                "root",
                "",
                "/",
                FileType.SharedName,
                protocolType = ProtocolType.WebDAV,
                hostname = serverId.toString(),
                uriString = WebDavUri.build(serverId, "/", 0, 0),
            ),
        )
    }

    override fun listFiles(fileObject: FileObject): List<FileObject> {
        val uri = Uri.parse(fileObject.uri())
        return listFiles(uri)
    }

    override fun listFiles(fileUri: Uri): List<FileObject> {
        // For a webdav URI the full path is used; any other scheme falls back to the root. Despite
        // the variable name, a non-root path keeps its leading slash, for example "/docs/" becomes
        // "/docs", while "/" becomes "". encodePathSegments drops empty segments, so both forms
        // encode the same way.
        val path = when {
            fileUri.scheme.equals(WebDavUri.SCHEME, true) -> WebDavUri.parseFullPath(fileUri)
            else -> "/"
        }.trimEnd('/')
        val normalizedNoLeadingSlash = path.takeIf { it.isNotBlank() } ?: ""
        val requestUrl = collectionUrlForPath(normalizedNoLeadingSlash)
        val req = Request.Builder()
            .url(requestUrl)
            .method("PROPFIND", PROPFIND_BODY.toRequestBody(PROPFIND_MEDIA))
            .header("Depth", "1")
            .header("Authorization", basicAuth())
            .build()
        // Depth 1 returns the directory itself plus its direct children; parsePropfind filters out
        // the directory. IO exceptions are not caught here.
        http.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) {
                Logger.e("[WebDAV] PROPFIND failed code=${resp.code} url=$requestUrl")
                return emptyList()
            }
            val xml = resp.body?.string().orEmpty()
            val items = parsePropfind(xml, normalizedNoLeadingSlash)
            // A non-blank body that yields no entries usually means the hrefs did not map onto the
            // listed path, so the mount prefix and up to 600 characters of the body, with newlines
            // flattened, are logged.
            if (items.isEmpty() && xml.isNotBlank()) {
                Logger.w(
                    "[WebDAV] PROPFIND returned 0 items url=$requestUrl mount=${originMountPath()} " +
                        "xmlSample=${xml.take(600).replace('\n', ' ')}",
                )
            }
            return items
        }
    }

    override fun listParentFiles(fileObject: FileObject): List<FileObject> {
        // No parent means the item is the root share or lies directly under it, so the share list
        // is shown instead.
        val parent = parentFile(fileObject) ?: return listShares()
        return listFiles(parent)
    }

    override fun parentFile(fileObject: FileObject): FileObject? {
        val uri = Uri.parse(fileObject.uri())
        val path = WebDavUri.parseFullPath(uri)
        // The root share is type SharedName, which makes listParentFiles fall back to listShares.
        if (fileObject.type == FileType.SharedName) return null
        if (path == "/" || path.isBlank()) return null
        // For "/a/b/c.txt" the parent is "/a/b", the name is "b" and the grandparent is "/a". For
        // "/x" the parent becomes "/", which maps to the root share entry.
        val parentPath = path.substringBeforeLast('/').ifBlank { "/" }
        if (parentPath == "/" || parentPath.isBlank()) {
            return listShares().firstOrNull()
        }
        val name = parentPath.substringAfterLast('/')
        val grandParent = parentPath.substringBeforeLast('/').ifBlank { "/" }
        // The synthesized parent directory carries size and time 0, because only the child's URI
        // is known.
        return FileObject(
            name,
            name,
            grandParent.takeIf { it != "/" } ?: "/",
            FileType.Directory,
            protocolType = ProtocolType.WebDAV,
            hostname = serverId.toString(),
            uriString = WebDavUri.build(serverId, parentPath, 0, 0),
        )
    }

    /**
     * Deletion is not supported, so this always returns false.
     */
    override fun deleteFile(fileObject: FileObject): Boolean = false

    /**
     * All metadata comes from the URI itself and no request is made. The type is derived from the
     * lowercased extension, and the single stored timestamp fills both the update and create
     * times.
     */
    override fun getFileInFormation(fileUri: Uri): FileObject? {
        if (!fileUri.scheme.equals(WebDavUri.SCHEME, true)) return null
        val fullPath = WebDavUri.parseFullPath(fileUri)
        val name = fullPath.substringAfterLast('/')
        val dir = fullPath.substringBeforeLast('/').ifBlank { "/" }
        val size = WebDavUri.parseSize(fileUri)
        val mtime = WebDavUri.parseMtime(fileUri)
        val type = FileType.fromExtension(name.extension().lowercase())
        return FileObject(
            documentId = name,
            name = name,
            path = dir,
            type = type,
            updateTime = mtime,
            createTime = mtime,
            size = size,
            protocolType = ProtocolType.WebDAV,
            hostname = serverId.toString(),
            uriString = fileUri.toString(),
        )
    }

    /**
     * This always returns null; files are read through readFileToLocal or openHttpArchiveSession.
     */
    override fun openFile(fileUri: Uri): Any? = null

    fun uncPathForUri(fileUri: Uri): String {
        val fullPath = WebDavUri.parseFullPath(fileUri)
        return "" + fullPath
    }

    /**
     * Downloads the whole file with GET and streams it into destination, which File.outputStream()
     * truncates first. A non-success status, a missing body or any thrown error makes it return
     * false.
     */
    fun readFileToLocal(fileUri: Uri, destination: File): Boolean {
        if (!fileUri.scheme.equals(WebDavUri.SCHEME, true)) return false
        val fullPath = WebDavUri.parseFullPath(fileUri)
        val url = fileUrlForEncodedPath(fullPath)
        val req = Request.Builder()
            .url(url)
            .header("Authorization", basicAuth())
            .get()
            .build()
        return try {
            http.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return false
                val body = resp.body ?: return false
                body.byteStream().use { input ->
                    destination.outputStream().use { out -> input.copyTo(out) }
                }
                true
            }
        } catch (_: Throwable) {
            false
        }
    }

    fun openHttpArchiveSession(fileUri: Uri): BlockCachingPreadSession? {
        if (!fileUri.scheme.equals(WebDavUri.SCHEME, true)) return null
        // The size is taken from the URI rather than queried. A size of zero or less gives no
        // session, because both the range reader and the block store are sized from it.
        val size = WebDavUri.parseSize(fileUri)
        if (size <= 0) return null
        val fullPath = WebDavUri.parseFullPath(fileUri)
        val fileUrl = fileUrlForEncodedPath(fullPath)
        val range = WebDavRangePreadSession(
            http,
            fileUrl,
            size,
            user,
            password,
        )
        // The same value, 1024 × 1024 = 1,048,576, is passed to both the disk store and the
        // caching session so that their block layout agrees.
        val blocks = 1024 * 1024
        // With no cache directory, store is null and the session is built without a disk store.
        val store = webdavPreadBlockCacheDir(fileUri)?.let { dir ->
            PreadBlockDiskStore.openOrCreate(dir, size, blocks)
        }
        return BlockCachingPreadSession(range, blocks, store)
    }

    /**
     * Credentials are encoded as UTF-8 so that non-ASCII names and passwords keep their bytes; the
     * header is sent up front on every request.
     */
    private fun basicAuth(): String = Credentials.basic(user, password, StandardCharsets.UTF_8)

    /**
     * An empty path yields "origin/", which is how the root collection is addressed.
     */
    private fun collectionUrlForPath(normalizedNoLeadingSlash: String): String {
        val encodedPath = encodePathSegments(normalizedNoLeadingSlash)
        val base = origin.trimEnd('/')
        val pathPart = if (encodedPath.isEmpty()) "" else encodedPath
        return "$base$pathPart/"
    }

    private fun fileUrlForEncodedPath(fullPath: String): String {
        val logical = fullPath.trim().ifBlank { "/" }
        val noLead = logical.removePrefix("/")
        val encodedPath = encodePathSegments(noLead)
        val base = origin.trimEnd('/')
        return "$base$encodedPath"
    }

    private fun parsePropfind(xml: String, listedDirNoLeadingSlash: String): List<FileObject> {
        val listedDir = "/" + listedDirNoLeadingSlash.trim().trim('/')
        val listedDirNorm = if (listedDir == "//") "/" else listedDir.trimEnd('/')
        val out = mutableListOf<FileObject>()
        var currentHref: String? = null
        var isCollection = false
        var contentLength = -1L
        var lastMod = 0L
        var inHref = false
        var inLen = false
        var inLm = false

        // Runs at each closing response tag with the values gathered for that response. It drops
        // the listed directory itself, drops hrefs outside it and drops grandchildren. For
        // example, with mount "/dav" and listed "/docs", the href "/dav/docs/a%20b.txt" decodes to
        // "/dav/docs/a b.txt", maps to "/docs/a b.txt" and yields the child "a b.txt", while
        // "/docs/x/y" is skipped.
        fun flushEntry() {
            val h = currentHref ?: return
            val hrefPath = hrefToPath(h)
            val hrefPathNorm = toLogicalWebDavPath(hrefPath)
            if (hrefPathNorm == listedDirNorm || hrefPathNorm == "$listedDirNorm/") return
            val child = if (listedDirNorm == "/") {
                hrefPathNorm.removePrefix("/")
            } else if (hrefPathNorm.startsWith("$listedDirNorm/")) {
                hrefPathNorm.removePrefix("$listedDirNorm/").removePrefix("/")
            } else {
                return
            }
            if (child.isBlank() || child.contains('/')) return
            // An entry counts as a directory if a collection element appeared or if the href ends
            // with '/'. Directories get size 0, and a missing or unparsable length (-1) is clamped
            // to 0.
            val isDir = isCollection || h.trim().endsWith('/')
            val size = if (isDir) 0L else contentLength.coerceAtLeast(0)
            val full = if (listedDirNorm.endsWith("/")) "$listedDirNorm$child" else "$listedDirNorm/$child"
            val fileType = if (isDir) FileType.Directory else FileType.fromExtension(child.extension().lowercase())
            // Size and time are packed into the URI, so getFileInFormation and
            // openHttpArchiveSession can work later without a request.
            val uri = WebDavUri.build(serverId, full, size, lastMod)
            val parentPath = listedDirNorm.ifBlank { "/" }
            out.add(
                FileObject(
                    documentId = child,
                    name = child,
                    path = parentPath,
                    type = fileType,
                    updateTime = lastMod,
                    createTime = lastMod,
                    size = size,
                    protocolType = ProtocolType.WebDAV,
                    hostname = serverId.toString(),
                    uriString = uri,
                ),
            )
        }

        try {
            val factory = XmlPullParserFactory.newInstance()
            // Elements are matched by local name, so prefixed and default-namespace DAV tags are
            // handled alike.
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()
            parser.setInput(StringReader(xml))
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        when (parser.localName()) {
                            "response" -> {
                                // These are reset at each response start so that a response
                                // missing some properties does not inherit values from the one
                                // before it.
                                currentHref = null
                                isCollection = false
                                contentLength = -1L
                                lastMod = 0L
                                inHref = false
                                inLen = false
                                inLm = false
                            }
                            "href" -> inHref = true
                            "getcontentlength" -> inLen = true
                            "getlastmodified" -> inLm = true
                            "collection" -> isCollection = true
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        when (parser.localName()) {
                            "href" -> inHref = false
                            "getcontentlength" -> inLen = false
                            "getlastmodified" -> inLm = false
                            "response" -> {
                                // The entry is flushed before the reset; reversing this order
                                // would lose every entry.
                                flushEntry()
                                currentHref = null
                                isCollection = false
                                contentLength = -1L
                                lastMod = 0L
                                inHref = false
                                inLen = false
                                inLm = false
                            }
                        }
                    }
                    XmlPullParser.TEXT -> {
                        // Whitespace between tags trims to empty and is ignored unless a flag is
                        // set. href is checked first, so nested flags never assign the same text
                        // twice.
                        val text = parser.text?.trim().orEmpty()
                        when {
                            inHref -> currentHref = text
                            inLen -> contentLength = text.toLongOrNull() ?: -1L
                            // A date in any other format leaves the time at 0.
                            inLm -> lastMod = parseHttpDate(text) ?: 0L
                        }
                    }
                }
                event = parser.next()
            }
        } catch (e: Throwable) {
            Logger.e("[WebDAV] parse PROPFIND failed: ${e.message}")
        }
        return out
    }

    /** 将 href 转为服务器绝对路径，并做一次 URL 解码。 */
    private fun hrefToPath(href: String): String {
        val h = href.trim()
        val base = origin.trimEnd('/')
        if (h.startsWith(base)) {
            return decodeUrlPath(h.removePrefix(base))
        }
        if (h.startsWith("http://") || h.startsWith("https://")) {
            return decodeUrlPath(Uri.parse(h).encodedPath ?: "/")
        }
        if (h.startsWith("/")) {
            return decodeUrlPath(h)
        }
        return decodeUrlPath("/$h")
    }

    /** origin 中带 path（如 https://host/dav）时返回该挂载路径（去掉末尾 /），否则返回空串。 */
    private fun originMountPath(): String {
        return try {
            // Android's getPath returns the decoded path, so it compares directly with hrefs after
            // decodeUrlPath.
            val p = Uri.parse(origin.trim()).path ?: return ""
            if (p.isBlank() || p == "/") "" else p.trimEnd('/').ifBlank { "" }
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * 将（已解码的）服务器绝对路径转为逻辑路径：origin 带挂载前缀（如 /dav）时剥掉该前缀，结果总以 / 开头。
     */
    private fun toLogicalWebDavPath(serverAbsolutePath: String): String {
        // With mount "/dav", "/dav/docs/" becomes "/docs", "/dav" becomes "/", and "/other/x" lies
        // outside the mount and is kept as is. The mount path is reparsed from origin on every
        // call.
        val raw = serverAbsolutePath.trim()
        if (raw.isBlank()) return "/"
        val decoded = raw.trimEnd('/')
        if (decoded.isBlank()) return "/"
        val prefix = originMountPath().trimEnd('/')
        if (prefix.isEmpty()) {
            return if (decoded.startsWith("/")) decoded else "/$decoded"
        }
        val p = decoded.trimEnd('/')
        if (p == prefix) return "/"
        if (p.startsWith("$prefix/")) {
            val rest = p.removePrefix("$prefix/")
            return if (rest.isEmpty()) "/" else "/$rest"
        }
        return if (p.startsWith("/")) p else "/$p"
    }

    private fun decodeUrlPath(path: String): String {
        // An empty or blank decoded path is treated as the root.
        return Uri.decode(path).ifBlank { "/" }
    }

    /**
     * 请求根路径 PROPFIND Depth:0 上的配额属性。
     * 返回 null 表示：请求失败、HTTP 非成功、解析失败、响应缺少 quota-used-bytes 或 quota-available-bytes，
     * 或二者之和不大于 0。
     */
    fun fetchQuotaBytes(): WebDavQuotaBytes? {
        // This targets the root collection with Depth 0, so the quota values describe the whole
        // share as the server reports them.
        val url = collectionUrlForPath("")
        val req = Request.Builder()
            .url(url)
            .method("PROPFIND", PROPFIND_QUOTA_BODY.toRequestBody(PROPFIND_MEDIA))
            .header("Depth", "0")
            .header("Authorization", basicAuth())
            .build()
        val xml = try {
            http.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) {
                    Logger.d("[WebDAV] quota PROPFIND HTTP ${resp.code} (ignored)")
                    return null
                }
                resp.body?.string().orEmpty()
            }
        } catch (e: Throwable) {
            Logger.w("[WebDAV] quota PROPFIND failed: ${e.message}")
            return null
        }
        val parsed = parseQuotaPropfind(xml)
        if (parsed == null) {
            Logger.d("[WebDAV] quota properties not present in PROPFIND (ignored)")
            return null
        }
        // For example, used 0 and available 0 sum to 0 and are treated as no usable quota.
        if (parsed.usedBytes + parsed.availableBytes <= 0L) {
            Logger.d("[WebDAV] quota used+available <= 0 (ignored)")
            return null
        }
        return parsed
    }

    /**
     * A value that parses as a number overwrites the earlier one, so with several responses the
     * last value wins. Non-numeric text is ignored, and both values must be present and
     * non-negative.
     */
    private fun parseQuotaPropfind(xml: String): WebDavQuotaBytes? {
        try {
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()
            parser.setInput(StringReader(xml))
            var usedRaw: Long? = null
            var availRaw: Long? = null
            var activeTag: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        when (parser.localName()) {
                            "quota-used-bytes" -> activeTag = "used"
                            "quota-available-bytes" -> activeTag = "avail"
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        when (parser.localName()) {
                            "quota-used-bytes", "quota-available-bytes" -> activeTag = null
                        }
                    }
                    XmlPullParser.TEXT -> {
                        val text = parser.text?.trim().orEmpty()
                        if (text.isEmpty()) {
                            // ignore
                        } else {
                            val n = text.toLongOrNull()
                            when (activeTag) {
                                "used" -> if (n != null) usedRaw = n
                                "avail" -> if (n != null) availRaw = n
                            }
                        }
                    }
                }
                event = parser.next()
            }
            val used = usedRaw ?: return null
            val avail = availRaw ?: return null
            if (used < 0 || avail < 0) return null
            return WebDavQuotaBytes(used, avail)
        } catch (e: Throwable) {
            Logger.w("[WebDAV] parse quota XML failed: ${e.message}")
            return null
        }
    }

    /**
     * Strips any prefix, so "D:getlastmodified" becomes "getlastmodified"; a null name becomes "",
     * which matches no case.
     */
    private fun XmlPullParser.localName(): String {
        val n = name ?: return ""
        val i = n.indexOf(':')
        return if (i >= 0) n.substring(i + 1) else n
    }

    /**
     * Accepts only the fixed pattern in RFC1123; anything else, or a parse exception, gives null.
     */
    private fun parseHttpDate(text: String): Long? {
        return try {
            RFC1123.parse(text.trim())?.time
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The key combines the server id, the hash of the logical path, the size and the modification
     * time, so a file whose size or time changes gets a fresh directory. For example, id 3, hash
     * -12345, size 2048 and time 0 give "3_-12345_2048_0". Any character outside letters, digits,
     * '.', '_' and '-' becomes '_'. The result is null without an application context or when the
     * id or size is not positive.
     */
    private fun webdavPreadBlockCacheDir(fileUri: Uri): File? {
        val app = runCatching { FenriRiaApplication.appContext }.getOrNull() ?: return null
        val sid = WebDavUri.parseServerId(fileUri)
        val len = WebDavUri.parseSize(fileUri)
        val mtime = WebDavUri.parseMtime(fileUri)
        val logical = WebDavUri.parseFullPath(fileUri)
        if (sid <= 0 || len <= 0) return null
        val raw = "${sid}_${logical.hashCode()}_${len}_$mtime"
        val folder = raw.replace(Regex("[^a-zA-Z0-9._-]"), "_")
        return File(app.cacheDir, "pread_blocks/$folder")
    }

    companion object {
        private val PROPFIND_MEDIA = "application/xml; charset=utf-8".toMediaType()
        private val PROPFIND_BODY = """<?xml version="1.0" encoding="utf-8" ?>
<D:propfind xmlns:D="DAV:">
  <D:prop>
    <D:resourcetype/>
    <D:getcontentlength/>
    <D:getlastmodified/>
  </D:prop>
</D:propfind>"""

        private val PROPFIND_QUOTA_BODY = """<?xml version="1.0" encoding="utf-8" ?>
<D:propfind xmlns:D="DAV:">
  <D:prop>
    <D:quota-used-bytes/>
    <D:quota-available-bytes/>
  </D:prop>
</D:propfind>"""

        /**
         * Uses US locale so that English day and month names parse, with GMT as the zone for
         * offset-less parsing.
         */
        private val RFC1123 = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        /**
         * The account is trimmed but the password is used exactly as stored.
         */
        fun fromServer(server: Server): WebDavFileProvider =
            WebDavFileProvider(
                serverId = server.id,
                origin = buildOrigin(server),
                user = server.account.trim(),
                password = server.password,
                allowSelfSignedCertificate = server.allowSelfSignedCertificate,
            )

        fun buildOrigin(server: Server): String {
            val host = server.ip.trim()
            if (host.startsWith("http://", true) || host.startsWith("https://", true)) {
                return host.trimEnd('/')
            }
            val scheme = if (server.ssl) "https" else "http"
            val port = server.port.trim()
            return if (port.isEmpty()) "$scheme://${host.trimEnd('/')}"
            else "$scheme://${host.trimEnd('/')}:$port"
        }
        /**
         * URLEncoder applies form encoding, so spaces become '+' and are then rewritten to %20; a
         * literal '+' is encoded as %2B first. Splitting on '/' keeps slashes unencoded, and empty
         * segments are dropped, so "a b//c+d" gives "/a%20b/c%2Bd".
         */
        private fun encodePathSegments(pathWithoutLeadingSlash: String): String {
            if (pathWithoutLeadingSlash.isBlank()) return ""
            val segments = pathWithoutLeadingSlash
                .split('/')
                .filter { it.isNotEmpty() }
                .map { seg ->
                    URLEncoder.encode(seg, StandardCharsets.UTF_8.name()).replace("+", "%20")
                }
            return "/" + segments.joinToString("/")
        }
    }
}
