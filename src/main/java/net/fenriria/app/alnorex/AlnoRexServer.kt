/*
 * Runs an embedded NanoHTTPD server for a browser file manager: an index page and static files
 * from the app's alnorex/ assets, plus JSON endpoints to list, download, upload, move, delete and
 * create items. The file endpoints work against one of two roots, chosen by the constructor used:
 * a plain directory (uploadDirectory) or a Storage Access Framework tree (storageTreeUri plus an
 * optional base path), and each of those handlers branches on storageRoot being non-null. Paths
 * sent as parameters go through normalizePath, then applyStorageBase for the tree root, before
 * they are resolved. Upload progress flows from a counting stream wrapped around each connection,
 * through a per-thread counter that serveUpload arms only while NanoHTTPD parses the body, into
 * UploadProgress snapshots for the UI listener. Most handlers also refuse names starting with a
 * dot unless allowHiddenItems is set, and filter files by allowedExtensions when that set is
 * non-null.
 */
package net.fenriria.app.alnorex

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilterInputStream
import java.io.InputStream
import java.net.Socket
import java.util.Locale
import net.fenriria.app.R

class AlnoRexServer : NanoHTTPD {
    /**
     * The bind address is read from listenHost once, here, so changing it later affects only
     * servers built afterwards; port 0 leaves the choice of a free port to the socket when the
     * server starts.
     */
    constructor(context: Context, uploadDirectory: File, port: Int = 0) : super(listenHost, port) {
        this.context = context
        this.uploadDirectory = uploadDirectory
        // track progress of the current upload and notify the UI listener
        setUploadProgressListener { read, total ->
            val id = currentUploadId
            // Progress is only reported while serveUpload has set an upload id. Copying the
            // previous snapshot keeps its fileName and tempPath; the first snapshot starts both as
            // null until parseBody has finished.
            if (id != null) {
                val prev = lastProgress
                val p = prev?.copy(id = id, bytesRead = read, totalBytes = total)
                    ?: UploadProgress(id = id, bytesRead = read, totalBytes = total, fileName = null, tempPath = null)
                lastProgress = p
                uiProgressListener?.invoke(p)
            }
        }
        // Property initializers have run by now but the Uri constructor's body has not, so
        // storageTreeUri is still null here and the directory is created in both modes when it is
        // absent.
        if (storageTreeUri == null && !uploadDirectory.exists()) {
            uploadDirectory.mkdirs()
        }
    }

    /**
     * In tree mode uploadDirectory points at a cache folder, but handlers take their storageRoot
     * branch instead whenever fromTreeUri yields a DocumentFile.
     */
    constructor(context: Context, storageTreeUri: Uri, storageBaseRelativePath: String = "", port: Int = 0)
        : this(context, File(context.cacheDir, "alnorex_tmp_root"), port) {
        this.storageTreeUri = storageTreeUri
        this.storageBaseRelativePath = storageBaseRelativePath
    }

    private val context: Context
    private val uploadDirectory: File
    private var storageTreeUri: Uri? = null
    private var storageBaseRelativePath: String = ""

    /**
     * Rebuilt from the current tree Uri on every access; a null value sends the list, download,
     * upload, move, delete and create handlers down their plain-directory branch.
     */
    private val storageRoot: DocumentFile?
        get() = storageTreeUri?.let { DocumentFile.fromTreeUri(context, it) }

    private val logTag = "AlnoRexServer"
    /**
     * Both the index template and each static GET are read from this folder inside the app's
     * assets.
     */
    private val assetPrefix = "alnorex"

    /**
     * Text for the index page; each null value falls back in serveIndex to the app label or a
     * string resource.
     */
    var title: String? = null
    var header: String? = null
    var prologue: String? = null
    var epilogue: String? = null
    var footer: String? = null
    var uploadButtonName: String? = null
    var refreshButtonName: String? = null

    /**
     * Compared against the lowercased text after the last dot, so entries match only when written
     * lowercase and without the dot; a name with no dot has the extension "" and is kept only if
     * the set contains "". Null turns the filter off.
     */
    private var allowedExtensions: Set<String>? = null
    /**
     * While false, names starting with a dot are left out of listings and refused by the other
     * handlers that check it.
     */
    private var allowHiddenItems = false

    @Volatile
    private var uiProgressListener: ((UploadProgress) -> Unit)? = null

    /**
     * A snapshot of one upload. totalBytes is -1 when the request had no usable Content-Length;
     * fileName and tempPath stay null until the body has been parsed, after which bytesRead and
     * totalBytes both hold the temp file size.
     */
    data class UploadProgress(
        val id: Long,
        val bytesRead: Long,
        val totalBytes: Long,
        val fileName: String?,
        val tempPath: String?
    )

    /**
     * Set to the current time in milliseconds at the start of each upload; the progress listener
     * stays silent while it is null.
     */
    @Volatile
    private var currentUploadId: Long? = null

    /**
     * Read by getLastUploadProgress, so a caller can catch up on the latest snapshot without
     * having been registered as a listener.
     */
    @Volatile
    private var lastProgress: UploadProgress? = null

    /**
     * May return a snapshot of an earlier upload, since nothing here resets it between requests.
     */
    fun getLastUploadProgress(): UploadProgress? = lastProgress

    /** (bytes read, Content-Length or -1) of the request body being parsed on this handler thread. */
    private val uploadCounter = ThreadLocal<LongArray?>()

    /**
     * Only set by the constructor, where it turns raw byte counts into UploadProgress snapshots.
     */
    @Volatile
    private var uploadProgressListener: ((Long, Long) -> Unit)? = null

    private fun setUploadProgressListener(listener: (Long, Long) -> Unit) {
        uploadProgressListener = listener
    }

    // Counts the bytes each connection reads, so an upload reports progress while its body is parsed.
    override fun createClientHandler(finalAccept: Socket, inputStream: InputStream): ClientHandler =
        super.createClientHandler(finalAccept, object : FilterInputStream(inputStream) {
            // A single-byte read counts one byte unless it hit end of stream (-1).
            override fun read(): Int = super.read().also { if (it >= 0) countUploadBytes(1) }
            // FilterInputStream routes read(ByteArray) through this three-argument form, so bulk
            // reads are counted here too; 0 and -1 add nothing.
            override fun read(b: ByteArray, off: Int, len: Int): Int =
                super.read(b, off, len).also { if (it > 0) countUploadBytes(it.toLong()) }
        })

    /**
     * Returns at once when this thread has no counter, so only bytes read during serveUpload's
     * parseBody call are counted. Example: with the counter at [0, 1000], a 512-byte read makes it
     * [512, 1000] and the listener receives (512, 1000).
     */
    private fun countUploadBytes(n: Long) {
        val counter = uploadCounter.get() ?: return
        counter[0] += n
        uploadProgressListener?.invoke(counter[0], counter[1])
    }

    /**
     * Pass null to stop UI notifications; upload handling continues either way.
     */
    fun setUiProgressListener(listener: ((UploadProgress) -> Unit)?) {
        uiProgressListener = listener
    }

    /**
     * Routes on the path with any query string removed and trailing slashes trimmed, so "/list/"
     * and "/list" both reach serveList and an empty result becomes "/".
     */
    override fun serve(session: IHTTPSession): Response {
        val uri = (session.uri ?: "/")
        val method = session.method
        val path = uri.split("?").firstOrNull().orEmpty().trimEnd('/')
        val normalizedPath = if (path.isEmpty()) "/" else path

        // A known path with the wrong method falls through: a GET ends up in serveStatic and any
        // other method gets 404.
        return when {
            normalizedPath == "/" && method == Method.GET -> serveIndex(session)
            normalizedPath == "/list" && method == Method.GET -> serveList(session)
            normalizedPath == "/download" && method == Method.GET -> serveDownload(session)
            normalizedPath == "/upload" && method == Method.POST -> serveUpload(session)
            normalizedPath == "/move" && method == Method.POST -> serveMove(session)
            normalizedPath == "/delete" && method == Method.POST -> serveDelete(session)
            normalizedPath == "/create" && method == Method.POST -> serveCreate(session)
            method == Method.GET -> serveStatic(normalizedPath)
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found")
        }
    }

    /**
     * Builds the page by reading the index template and substituting %name% placeholders; prologue
     * and epilogue are inserted as given, while the other values pass through escapeHtml.
     */
    private fun serveIndex(session: IHTTPSession): Response {
        val device = Build.MODEL.ifEmpty { "Android" }
        val headerText = context.applicationInfo.loadLabel(context.packageManager).toString()
        val titleText = title ?: headerText
        val headerValue = header ?: headerText
        val prologueValue = prologue ?: context.getString(R.string.alnorex_prologue)
        val epilogueValue = epilogue ?: context.getString(R.string.alnorex_epilogue)
        // Without an explicit footer, a non-blank string resource wins; otherwise the app label
        // and versionName are joined by one space, or the label alone when the version lookup
        // fails or is empty.
        val footerValue = footer ?: run {
            val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            val version = try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                pInfo.versionName ?: ""
            } catch (_: Exception) {
                ""
            }
            val fromRes = context.getString(R.string.alnorex_footer)
            if (fromRes.isBlank()) listOf(appName, version).filter { it.isNotBlank() }.joinToString(" ") else fromRes
        }
        val uploadButtonNameValue = uploadButtonName ?: context.getString(R.string.alnorex_upload_button_name)
        val refreshButtonNameValue = refreshButtonName ?: context.getString(R.string.alnorex_refresh_button_name)
        // readAssetText returns null on any read failure, which becomes a 500 page here.
        val indexText = readAssetText("$assetPrefix/index.html")
            ?: return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/html", "<h1>index.html not found</h1>")
        val html = indexText
            .replace("%title%", escapeHtml(titleText))
            .replace("%device%", escapeHtml(device))
            .replace("%header%", escapeHtml(headerValue))
            .replace("%prologue%", prologueValue)
            .replace("%epilogue%", epilogueValue)
            .replace("%footer%", escapeHtml(footerValue))
            .replace("%uploadButtonName%", escapeHtml(uploadButtonNameValue))
            .replace("%refreshButtonName%", escapeHtml(refreshButtonNameValue))
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", html)
    }

    /**
     * The GET path maps straight onto a file under the asset prefix, "/" mapping to index.html;
     * the content type comes from the extension and the length from available() on the opened
     * asset stream.
     */
    private fun serveStatic(path: String): Response {
        val name = path.removePrefix("/").ifEmpty { "index.html" }
        val assetPath = "$assetPrefix/$name"
        val input = context.assets.open(assetPath)
        val mime = getMimeType(name)
        val length = input.available().toLong()
        return newFixedLengthResponse(Response.Status.OK, mime, input, length)
    }

    /**
     * A missing path parameter lists the root. Returned paths are built from relativePath, not the
     * storage base, so the client keeps working with paths relative to what it sees as the root.
     */
    private fun serveList(session: IHTTPSession): Response {
        val relativePath = normalizePath(session.parameters["path"]?.firstOrNull() ?: "/")
        val root = storageRoot
        if (root != null) {
            // A path that resolves to a file rather than a directory also yields 404 here, because
            // resolveDocumentDirectory returns null for it.
            val dir = resolveDocumentDirectory(root, applyStorageBase(relativePath))
                ?: return jsonError(Response.Status.NOT_FOUND, "\"${relativePath}\" does not exist")
            val dirName = dir.name.orEmpty()
            if (!allowHiddenItems && dirName.startsWith(".")) {
                return jsonError(Response.Status.FORBIDDEN, "Listing directory \"${dirName}\" is not allowed")
            }
            // Sorted by the lowercased name under Locale.ROOT, so ordering ignores case; a null
            // name sorts first and is then dropped by mapNotNull.
            val items = dir.listFiles()
                .sortedBy { it.name?.lowercase(Locale.ROOT) }
                .mapNotNull {
                    val name = it.name ?: return@mapNotNull null
                    if (!allowHiddenItems && name.startsWith(".")) return@mapNotNull null
                    if (it.isFile) {
                        // Only files are filtered by extension; directories are always listed so
                        // the client can still navigate into them.
                        if (allowedExtensions != null &&
                            name.substringAfterLast('.', "").lowercase(Locale.ROOT) !in allowedExtensions!!
                        ) return@mapNotNull null
                        // Example: relativePath "docs" and a file "a.txt" give "docs/a.txt"; at
                        // the root relativePath is "" and the entry becomes "/a.txt". Directories
                        // get a trailing slash and no size.
                        return@mapNotNull mapOf("path" to relativePath.trimEnd('/') + "/" + name, "name" to name, "size" to it.length())
                    } else if (it.isDirectory) {
                        return@mapNotNull mapOf("path" to relativePath.trimEnd('/') + "/" + name + "/", "name" to name)
                    }
                    null
                }
            return newFixedLengthResponse(Response.Status.OK, "application/json", Gson().toJson(items))
        }
        // File(uploadDirectory, "") is uploadDirectory itself, so an empty path lists the root
        // folder.
        val dir = File(uploadDirectory, relativePath)
        if (!dir.exists()) return jsonError(Response.Status.NOT_FOUND, "\"${relativePath}\" does not exist")
        if (!dir.isDirectory) return jsonError(Response.Status.BAD_REQUEST, "\"${relativePath}\" is not a directory")
        if (!allowHiddenItems && dir.name.startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Listing directory \"${dir.name}\" is not allowed")
        // listFiles returns null when the directory cannot be read, which yields an empty JSON
        // array rather than an error.
        val items = (dir.listFiles()?.sortedBy { it.name.lowercase(Locale.ROOT) } ?: emptyList())
            .mapNotNull {
                if (!allowHiddenItems && it.name.startsWith(".")) return@mapNotNull null
                if (it.isFile) {
                    if (allowedExtensions != null && it.extension.lowercase(Locale.ROOT) !in allowedExtensions!!) return@mapNotNull null
                    mapOf("path" to relativePath.trimEnd('/') + "/" + it.name, "name" to it.name, "size" to it.length())
                } else if (it.isDirectory) {
                    mapOf("path" to relativePath.trimEnd('/') + "/" + it.name + "/", "name" to it.name)
                } else null
            }
        return newFixedLengthResponse(Response.Status.OK, "application/json", Gson().toJson(items))
    }

    /**
     * Both branches stream the body as a chunked response, so no length has to be known up front;
     * NanoHTTPD closes the input stream once the response is sent.
     */
    private fun serveDownload(session: IHTTPSession): Response {
        val relativePath = normalizePath(session.parameters["path"]?.firstOrNull() ?: "")
        val root = storageRoot
        if (root != null) {
            val file = resolveDocument(root, applyStorageBase(relativePath))
                ?: return jsonError(Response.Status.NOT_FOUND, "\"${relativePath}\" does not exist")
            if (file.isDirectory) return jsonError(Response.Status.BAD_REQUEST, "\"${relativePath}\" is a directory")
            val name = file.name ?: "download"
            if (!allowHiddenItems && name.startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Downloading \"${name}\" is not allowed")
            // The extension check runs only on the resolved document name, so a directory never
            // reaches it; directories are rejected one step earlier.
            if (allowedExtensions != null && name.substringAfterLast('.', "").lowercase(Locale.ROOT) !in allowedExtensions!!) return jsonError(Response.Status.FORBIDDEN, "Downloading \"${name}\" is not allowed")
            val mime = getMimeType(name)
            val input = context.contentResolver.openInputStream(file.uri)
                ?: return jsonError(Response.Status.INTERNAL_ERROR, "Failed opening \"${relativePath}\"")
            val response = newChunkedResponse(Response.Status.OK, mime, input)
            // Double quotes in the name are backslash-escaped so the filename parameter of the
            // header stays one quoted string.
            response.addHeader("Content-Disposition", "attachment; filename=\"${name.replace("\"", "\\\"")}\"")
            return response
        }

        val file = File(uploadDirectory, relativePath)
        if (!file.exists()) return jsonError(Response.Status.NOT_FOUND, "\"${relativePath}\" does not exist")
        if (file.isDirectory) return jsonError(Response.Status.BAD_REQUEST, "\"${relativePath}\" is a directory")
        val name = file.name
        if (!allowHiddenItems && name.startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Downloading \"${name}\" is not allowed")
        if (allowedExtensions != null && file.extension.lowercase(Locale.ROOT) !in allowedExtensions!!) return jsonError(Response.Status.FORBIDDEN, "Downloading \"${name}\" is not allowed")
        val mime = getMimeType(file.name)
        val input = FileInputStream(file)
        val response = newChunkedResponse(Response.Status.OK, mime, input)
        response.addHeader("Content-Disposition", "attachment; filename=\"${name.replace("\"", "\\\"")}\"")
        return response
    }

    /**
     * Accepts one file per request as multipart/form-data with a path field naming the target
     * directory. The body is parsed by NanoHTTPD into a temp file, then copied into the target,
     * replacing any file of the same name.
     */
    private fun serveUpload(session: IHTTPSession): Response {
        val contentType = session.headers["content-type"] ?: return jsonError(Response.Status.BAD_REQUEST, "Missing Content-Type")
        if (!contentType.lowercase(Locale.ROOT).contains("multipart/form-data")) {
            return jsonError(Response.Status.BAD_REQUEST, "Expected multipart/form-data")
        }

        // The Accept header only chooses the response type; the success body is "{}" in both
        // cases.
        val accept = session.headers["accept"] ?: ""
        val jsonResponse = accept.contains("application/json", ignoreCase = true)
        val responseType = if (!jsonResponse) "text/plain; charset=utf-8" else "application/json"
        try {
            var path: String? = null
            var temp: String? = null
            Log.i("AlnoRexServer", "serveUpload: contentType=$contentType accept=$accept")
            // Setting the id before parseBody lets the constructor's listener report progress
            // while the body is still streaming in.
            currentUploadId = System.currentTimeMillis()

            // 将 Content-Type 调整为 UTF-8，以便正确解析文件名（包含中文文件名）
            try {
                val ct = NanoHTTPD.ContentType(contentType).tryUTF8()
                session.headers["content-type"] = ct.contentTypeHeader
                Log.i("AlnoRexServer", "serveUpload: adjusted content-type for UTF-8 filenames -> ${ct.contentTypeHeader}")
            } catch (e: Exception) {
                Log.w("AlnoRexServer", "serveUpload: failed to adjust ContentType to UTF-8, continue with original", e)
            }

            val files = mutableMapOf<String, String>()
            // Index 0 counts bytes read, index 1 holds Content-Length or -1; countUploadBytes
            // looks this array up by thread, so it must be set before parseBody and removed
            // afterwards.
            uploadCounter.set(longArrayOf(0L, session.headers["content-length"]?.toLongOrNull() ?: -1L))
            try {
                session.parseBody(files)
            } catch (e: Exception) {
                Log.e("AlnoRexServer", "serveUpload: parseBody failed", e)
                return jsonError(Response.Status.INTERNAL_ERROR, "${e.javaClass.simpleName}: ${e.message ?: e.toString()}")
            } finally {
                // Removing the counter in finally stops counting even when parsing throws, and
                // keeps a stale counter off this pooled thread for its next request.
                uploadCounter.remove()
            }

            // 从 session.parameters 得到 path 字段
            path = session.parameters["path"]?.firstOrNull()
            // NanoHTTPD stores the temp file path under the form field name in files, while
            // parameters holds the client's original file name under that same field name.
            temp = files["files[]"] ?: files.values.firstOrNull()

            // name 优先来自 session.parameters 的 files[]，其次是以 files 开头的参数，
            // 最后回退到 temp 文件名。
            var name: String? = session.parameters["files[]"]?.firstOrNull()
            // Falls back to any parameter whose key starts with "files", then to the temp file's
            // own name, so a name is always found when a temp file exists.
            if (name == null || name.isBlank()) {
                name = session.parameters.entries.firstOrNull { it.key.startsWith("files") }?.value?.firstOrNull()
            }
            if ((name == null || name.isBlank()) && temp != null) {
                name = File(temp).name
            }

            Log.i("AlnoRexServer", "serveUpload: parsedBody path=$path temp=$temp origName=$name filesKeys=${files.keys}")

            // Both fields are required; a request without a path field is refused even when a file
            // arrived.
            if (path == null || temp == null) {
                Log.e("AlnoRexServer", "serveUpload: missing field. path=$path temp=$temp origName=$name")
                return jsonError(Response.Status.BAD_REQUEST, "Missing path or file in upload")
            }

            val tempFile = File(temp)

            val size = tempFile.length()
            Log.i("AlnoRexServer", "serveUpload: temp file ready path=$path name=$name bytes=$size temp=${tempFile.absolutePath}")

            // The final snapshot reports bytesRead equal to totalBytes, both set to the temp file
            // size, which marks the upload as complete for the UI.
            val id = currentUploadId ?: System.currentTimeMillis()
            val prev = lastProgress
            val progress = if (prev != null) {
                prev.copy(
                    id = id,
                    bytesRead = size,
                    totalBytes = size,
                    fileName = name,
                    tempPath = tempFile.absolutePath
                )
            } else {
                UploadProgress(id = id, bytesRead = size, totalBytes = size, fileName = name, tempPath = tempFile.absolutePath)
            }
            lastProgress = progress
            uiProgressListener?.invoke(progress)

            val relativePath = normalizePath(path)
            val root = storageRoot
            if (root != null) {
                // Missing directories along the path are created; an existing file on the path
                // makes ensureDocumentDirectory return null, giving a 500.
                val targetDir = ensureDocumentDirectory(root, applyStorageBase(relativePath))
                    ?: return jsonError(Response.Status.INTERNAL_ERROR, "Failed creating directory \"${relativePath}\"")
                if (!targetDir.isDirectory) {
                    return jsonError(Response.Status.BAD_REQUEST, "Upload path is not a directory")
                }

                // sanitizeFilename reduces the client's name to a basename without control
                // characters and never returns a blank name.
                val desiredName0 = name ?: tempFile.name
                val desiredName = sanitizeFilename(desiredName0)
                if (!allowHiddenItems && desiredName.startsWith(".")) {
                    return jsonError(Response.Status.FORBIDDEN, "Uploaded file name \"${desiredName}\" is not allowed")
                }
                if (allowedExtensions != null) {
                    val ext = File(desiredName).extension.lowercase(Locale.ROOT)
                    if (ext !in allowedExtensions!!) {
                        return jsonError(Response.Status.FORBIDDEN, "Uploaded file \"${desiredName}\" is not allowed")
                    }
                }

                // Deleting an existing document first keeps a single document under the requested
                // name after createFile.
                try {
                    val existing = targetDir.findFile(desiredName)
                    if (existing != null) {
                        if (!existing.delete()) {
                            return jsonError(Response.Status.INTERNAL_ERROR, "Failed deleting existing file \"${desiredName}\"")
                        }
                    }

                    val created = targetDir.createFile(getMimeType(desiredName), desiredName)
                        ?: return jsonError(Response.Status.INTERNAL_ERROR, "Failed creating file \"${desiredName}\"")

                    // The "w" mode opens the new document for writing; a null stream from the
                    // resolver returns a 500 instead of writing nothing and reporting success.
                    context.contentResolver.openOutputStream(created.uri, "w")?.use { out ->
                        FileInputStream(tempFile).use { input ->
                            input.copyTo(out)
                        }
                    } ?: return jsonError(Response.Status.INTERNAL_ERROR, "Failed opening output stream for \"${desiredName}\"")

                    return newFixedLengthResponse(Response.Status.OK, responseType, "{}")
                } catch (e: Throwable) {
                    Log.e("AlnoRexServer", "Upload failed (SAF). path=$relativePath name=$desiredName temp=${tempFile.absolutePath}", e)
                    return jsonError(Response.Status.INTERNAL_ERROR, "${e.javaClass.simpleName}: ${e.message ?: e.toString()}")
                }
            }

            // In directory mode missing folders are created with mkdirs; a file already sitting at
            // that path then fails the isDirectory check.
            val directory = File(uploadDirectory, relativePath)
            if (!directory.exists()) directory.mkdirs()
            if (!directory.isDirectory) return jsonError(Response.Status.BAD_REQUEST, "Upload path is not a directory")

            // Keeps only the part after the last slash or backslash, so a name like "a/b\\c.txt"
            // becomes "c.txt"; an empty result, "." or ".." is refused.
            val desiredName = (name ?: tempFile.name).substringAfterLast('/').substringAfterLast('\\')
            if (desiredName.isEmpty() || desiredName == "." || desiredName == "..") return jsonError(Response.Status.BAD_REQUEST, "Invalid file name")
            if (!allowHiddenItems && desiredName.startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Uploaded file name \"${desiredName}\" is not allowed")
            if (allowedExtensions != null) {
                val ext = File(desiredName).extension.lowercase(Locale.ROOT)
                if (ext !in allowedExtensions!!) return jsonError(Response.Status.FORBIDDEN, "Uploaded file \"${desiredName}\" is not allowed")
            }

            // An existing file of the same name is deleted and replaced, unlike move and create,
            // which pick a free name through uniquePath.
            val target = File(directory, desiredName)
            if (target.exists()) {
                if (!target.delete()) return jsonError(Response.Status.INTERNAL_ERROR, "Failed deleting existing file \"${desiredName}\"")
            }
            FileInputStream(tempFile).use { input ->
                FileOutputStream(target).use { output ->
                    input.copyTo(output)
                }
            }

            return newFixedLengthResponse(Response.Status.OK, responseType, "{}")
        } catch (e: Exception) {
            Log.e("AlnoRexServer", "Upload failed", e)
            // Exceptions outside the inner handlers end here as a 500 with a JSON error body,
            // using the response type chosen from Accept.
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, responseType, "{\"error\":\"${e.javaClass.simpleName}: ${e.message ?: e.toString()}\"}")
        }
    }

    private fun parseMultipartStreaming(session: IHTTPSession, boundary: String): Pair<String?, String?> {
        val inStream = session.inputStream
        val boundaryBytes = "--$boundary".toByteArray(Charsets.US_ASCII)
        val boundaryEndBytes = "--$boundary--".toByteArray(Charsets.US_ASCII)

        var path: String? = null
        var temp: String? = null

        val tempDir = File(context.cacheDir, "alnorex")
        tempDir.mkdirs()

        // 直接跳过第一个 boundary，后面的 loop 读取 headers
        Log.i("AlnoRexServer", "parseMultipartStreaming: start boundary=$boundary")
        if (!skipUntilBoundary(inStream, boundaryBytes)) {
            Log.w("AlnoRexServer", "parseMultipartStreaming: no initial boundary found")
            return Pair(null, null)
        }

        while (true) {
            val (partName, fileName) = readPartHeaders(inStream)
            if (partName == null) {
                Log.i("AlnoRexServer", "parseMultipartStreaming: no more parts, break")
                break // 没有更多 part
            }
            Log.i("AlnoRexServer", "parseMultipartStreaming: part name=$partName fileName=$fileName")
            if (fileName != null && fileName.isNotEmpty()) {
                // 文件类型字段，保存为临时文件
                val tempFile = File.createTempFile("upload_", null, tempDir)
                FileOutputStream(tempFile).use { out ->
                    // boundary marker inside body is preceded by CRLF conventionally.
                    // We'll scan bytes for "\r\n--<boundary>" sequence.
                    val endMarker = "\r\n--$boundary".toByteArray(Charsets.US_ASCII)
                    val buf = ByteArray(65536)
                    var total = 0L
                    var matchPos = 0
                    var logThreshold = 10L * 1024 * 1024 // 每 10MB 打印一次进度

                    Log.i("AlnoRexServer", "upload start: partName=$partName fileName=$fileName temp=${tempFile.absolutePath}")

                    while (true) {
                        var read = inStream.read(buf)
                        if (read <= 0) break

                        // 检查是否遇到 endMarker（逐字节比对，匹配位置跨读取保留）
                        for (i in 0 until read) {
                            if (buf[i] == endMarker[matchPos]) {
                                matchPos++
                                if (matchPos == endMarker.size) {
                                    // 找到 boundary
                                    val len = i - endMarker.size + 1
                                    out.write(buf, 0, len)
                                    total += len
                                    Log.i("AlnoRexServer", "upload done (hit boundary): partName=$partName fileName=$fileName bytes=$total temp=${tempFile.absolutePath}")
                                    break
                                }
                            } else {
                                matchPos = 0
                            }
                        }

                        if (matchPos > 0) {
                            read -= matchPos
                            out.write(buf, 0, read)
                        } else {
                            out.write(buf, 0, read)
                        }
                        total += read
                        if (total >= logThreshold) {
                            Log.i("AlnoRexServer", "upload progress: partName=$partName fileName=$fileName bytes=$total temp=${tempFile.absolutePath}")
                            logThreshold += 10L * 1024 * 1024
                        }

                    }

                    Log.i("AlnoRexServer", "upload done (loop end): partName=$partName fileName=$fileName bytes=$total temp=${tempFile.absolutePath}")
                    temp = tempFile.absolutePath
                }
            } else {
                // 文本字段，读取一行作为值（假设 path 是单行）
                val sb = StringBuilder()
                while (true) {
                    val c = inStream.read()
                    if (c == -1 || c == '\n'.code) break
                    if (c == '\r'.code) continue
                    sb.append(c.toChar())
                }
                val value = sb.toString().trim()
                Log.i("AlnoRexServer", "parseMultipartStreaming: text part name=$partName value=\"$value\"")
                if (partName == "path") {
                    path = value
                    Log.i("AlnoRexServer", "parseMultipartStreaming: captured path=\"$path\"")
                }
            }

            // 跳过下一节的前导换行直到 boundary
            if (!skipUntilBoundary(inStream, boundaryBytes)) {
                Log.i("AlnoRexServer", "parseMultipartStreaming: reached final boundary")
                break
            }
        }
        Log.i("AlnoRexServer", "parseMultipartStreaming: end path=$path temp=$temp")

        return Pair(path, temp)
    }

    /**
     * 读取并舍弃字节直到找到 boundary 行。
     * 返回 true 表示找到 boundary 并已消费该行；返回 false 表示流结束或遇到最终 boundary。
     */
    private fun skipUntilBoundary(inStream: InputStream, boundaryBytes: ByteArray): Boolean {
        // 简单逐字节读取，维护匹配长度
        var matchPos = 0
        while (true) {
            val b = inStream.read()
            if (b == -1) return false

            if (b == boundaryBytes[matchPos].toInt()) {
                matchPos++
                if (matchPos == boundaryBytes.size) {
                    // 找到 boundary，现在判断是否是最终 boundary（--boundary--）
                    // 读取后续两个字符判断是否为 '--'
                    inStream.mark(2)
                    val c1 = inStream.read()
                    if (c1 == '-'.code) {
                        val c2 = inStream.read()
                        if (c2 == '-'.code) {
                            // Final boundary: consume optional CRLF
                            val maybeCR = inStream.read()
                            if (maybeCR == '\r'.code) {
                                inStream.read() // consume LF if present
                            }
                            return false
                        } else {
                            // 不是最终 boundary，回退到 mark 的位置
                            inStream.reset()
                        }
                    } else {
                        inStream.reset()
                    }
                    // consume CRLF or LF after boundary
                    val maybe = inStream.read()
                    if (maybe == '\r'.code) {
                        inStream.read() // consume LF
                    }
                    if (maybe == -1 || maybe == '\n'.code) return true
                    // 其他情况重新开始匹配
                    matchPos = 0
                }
            } else {
                matchPos = 0
            }
        }
    }

    /**
     * 读取 part 的 headers，返回 (partName, fileName) 或 (null, null)
     */
    private fun readPartHeaders(inStream: InputStream): Pair<String?, String?> {
        val headers = readHeaders(inStream)
        val cd = headers["content-disposition"] ?: return Pair(null, null)
        var name: String? = null
        var filename: String? = null
        cd.split(';').map { it.trim() }.forEach { part ->
            val eq = part.indexOf('=')
            if (eq > 0) {
                val k = part.take(eq).trim().lowercase(Locale.ROOT)
                val rawVal = part.substring(eq + 1).trim()
                val v = rawVal.removeSurrounding("\"").removeSurrounding("'")
                when (k) {
                    "name" -> name = v
                    "filename" -> filename = v
                }
            }
        }
        Log.d("AlnoRexServer", "multipart part: name=$name filename=$filename disp=$cd")
        return Pair(name, filename)
    }

    /**
     * 从流中读取以 LF 分隔的 headers，直到空行为止；遇到 CR 时跳过其后的一个字节。
     * 返回以小写 header-name 为 key 的 map。
     */
    private fun readHeaders(inStream: InputStream): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        val sb = StringBuilder()
        while (true) {
            val c = inStream.read()
            if (c == -1) break
            if (c == '\r'.code) {
                // 跳过 CR 之后的一个字节
                inStream.read()
            } else if (c == '\n'.code) {
                val line = sb.toString().trim()
                sb.setLength(0)
                if (line.isEmpty()) break
                val idx = line.indexOf(':')
                if (idx > 0) {
                    val name = line.take(idx).trim().lowercase(Locale.ROOT)
                    val value = line.substring(idx + 1).trim()
                    headers[name] = value
                }
            } else {
                sb.append(c.toChar())
            }
        }
        return headers
    }

    private fun extractBoundary(contentType: String): String? {
        val lower = contentType.lowercase(Locale.ROOT)
        val token = "boundary="
        val idx = lower.indexOf(token)
        if (idx < 0) return null
        val start = idx + token.length
        var end = start
        while (end < contentType.length && contentType[end] !in " \t;") end++
        val raw = contentType.substring(start, end)
        // strip quotes if present
        return raw.trim().removeSurrounding("\"")
    }

    /**
     * Reads oldPath and newPath from a urlencoded form. In tree mode a move is a copy followed by
     * deleting the source; in directory mode it is a single rename.
     */
    private fun serveMove(session: IHTTPSession): Response {
        val body = parseFormBody(session) ?: return jsonError(Response.Status.BAD_REQUEST, "Invalid form")
        val oldPath = body["oldPath"] ?: return jsonError(Response.Status.BAD_REQUEST, "Missing oldPath")
        val newPath = body["newPath"] ?: return jsonError(Response.Status.BAD_REQUEST, "Missing newPath")

        val root = storageRoot
        if (root != null) {
            val srcRel = normalizePath(oldPath)
            val dstRel = normalizePath(newPath)

            val srcPath = applyStorageBase(srcRel)
            val dstPath = applyStorageBase(dstRel)
            val src = resolveDocument(root, srcPath)
                ?: return jsonError(Response.Status.NOT_FOUND, "\"$oldPath\" does not exist")

            // Example: newPath "c/d.txt" with base "share" gives dstPath "share/c/d.txt", so the
            // parent becomes "share/c" and the name "d.txt"; a path with no slash gives parent "",
            // which ensureDocumentDirectory resolves to the tree root.
            val destParentRel = dstPath.substringBeforeLast('/', "").let { if (it.isBlank()) "" else it }
            val destName = dstPath.substringAfterLast('/')
            val destParent = ensureDocumentDirectory(root, destParentRel)
                ?: return jsonError(Response.Status.INTERNAL_ERROR, "Failed creating destination directory")

            // The source is deleted only after the copy succeeds, so a failed copy leaves the
            // source in place; a partly copied directory may remain at the destination.
            val ok = if (src.isDirectory) {
                copyDirectoryRecursive(src, destParent, destName) && src.delete()
            } else {
                copyFileToDirectory(src, destParent, destName) && src.delete()
            }
            return if (ok) newFixedLengthResponse(Response.Status.OK, "application/json", "{}") else jsonError(Response.Status.INTERNAL_ERROR, "Failed to move")
        }

        val src = File(uploadDirectory, normalizePath(oldPath))
        val dst = File(uploadDirectory, normalizePath(newPath))
        // When the destination already exists, uniquePath picks a free " (n)" variant instead of
        // overwriting it.
        val finalDst = uniquePath(dst)

        if (!src.exists()) return jsonError(Response.Status.NOT_FOUND, "\"$oldPath\" does not exist")
        if (!allowHiddenItems && src.name.startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Move not allowed")
        // renameTo returns false rather than throwing when the move cannot be done, for example
        // across file systems, which becomes a 500.
        if (!src.renameTo(finalDst)) return jsonError(Response.Status.INTERNAL_ERROR, "Failed to move")
        return newFixedLengthResponse(Response.Status.OK, "application/json", "{}")
    }

    /**
     * Takes a path from a urlencoded form; in directory mode directories are removed with all
     * their contents through deleteRecursively.
     */
    private fun serveDelete(session: IHTTPSession): Response {
        val body = parseFormBody(session) ?: return jsonError(Response.Status.BAD_REQUEST, "Invalid form")
        val path = body["path"] ?: return jsonError(Response.Status.BAD_REQUEST, "Missing path")

        val root = storageRoot
        if (root != null) {
            val rel = applyStorageBase(normalizePath(path))
            val doc = resolveDocument(root, rel) ?: return jsonError(Response.Status.NOT_FOUND, "\"$path\" does not exist")
            if (!allowHiddenItems && (doc.name ?: "").startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Delete not allowed")
            if (!doc.delete()) return jsonError(Response.Status.INTERNAL_ERROR, "Failed to delete")
            return newFixedLengthResponse(Response.Status.OK, "application/json", "{}")
        }

        val file = File(uploadDirectory, normalizePath(path))
        if (!file.exists()) return jsonError(Response.Status.NOT_FOUND, "\"$path\" does not exist")
        if (!allowHiddenItems && file.name.startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Delete not allowed")
        if (!file.deleteRecursively()) return jsonError(Response.Status.INTERNAL_ERROR, "Failed to delete")
        return newFixedLengthResponse(Response.Status.OK, "application/json", "{}")
    }

    private fun serveCreate(session: IHTTPSession): Response {
        val body = parseFormBody(session) ?: return jsonError(Response.Status.BAD_REQUEST, "Invalid form")
        val path = body["path"] ?: return jsonError(Response.Status.BAD_REQUEST, "Missing path")

        val root = storageRoot
        if (root != null) {
            val rel = applyStorageBase(normalizePath(path))
            // Creates every missing segment and succeeds without change when the directory already
            // exists; the hidden-name check then looks at the last segment's name.
            val dir = ensureDocumentDirectory(root, rel)
                ?: return jsonError(Response.Status.INTERNAL_ERROR, "Failed to create directory")
            if (!allowHiddenItems && (dir.name ?: "").startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Create not allowed")
            return newFixedLengthResponse(Response.Status.OK, "application/json", "{}")
        }

        // uniquePath makes the target name free first, so mkdirs only returns false when creation
        // really failed rather than because the folder existed.
        val dir = uniquePath(File(uploadDirectory, normalizePath(path)))
        if (!allowHiddenItems && dir.name.startsWith(".")) return jsonError(Response.Status.FORBIDDEN, "Create not allowed")
        if (!dir.mkdirs()) return jsonError(Response.Status.INTERNAL_ERROR, "Failed to create directory")
        return newFixedLengthResponse(Response.Status.OK, "application/json", "{}")
    }

    /**
     * Lets NanoHTTPD parse a urlencoded body into parameters and keeps the first value of each
     * key, "" when a key has no values; any parse exception yields null, which callers turn into
     * 400 "Invalid form".
     */
    private fun parseFormBody(session: IHTTPSession): Map<String, String>? {
        return try {
            val files = mutableMapOf<String, String>()
            session.parseBody(files)
            session.parameters.mapValues { it.value.firstOrNull() ?: "" }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Example: "..\\a/./b//" becomes "a/b". The result never starts or ends with a slash and is ""
     * for the root.
     */
    private fun normalizePath(relative: String): String {
        // prevent directory traversal: drop empty, "." and ".." segments
        return relative.replace("\\", "/")
            .split('/')
            .filter { it.isNotEmpty() && it != "." && it != ".." }
            .joinToString("/")
    }

    /**
     * Example: base "/shared/" and path "a/b" give "shared/a/b"; an empty path gives "shared", and
     * an empty base returns the path unchanged.
     */
    private fun applyStorageBase(relativePath: String): String {
        val base = storageBaseRelativePath.trim('/')
        if (base.isEmpty()) return relativePath
        val rel = relativePath.trim('/')
        if (rel.isEmpty()) return base
        return "$base/$rel"
    }

    /**
     * Example: if "report.pdf" exists, the first free of "report (1).pdf", "report (2).pdf" and so
     * on is returned. Only files split off an extension, and only at a dot after the first
     * character, so a directory "a.b" becomes "a.b (1)" and ".env" becomes ".env (1)".
     */
    private fun uniquePath(file: File): File {
        if (!file.exists()) return file
        val parent = file.parentFile ?: return file
        val baseName = file.name
        val ext = if (file.isFile) {
            val dot = baseName.lastIndexOf('.')
            if (dot > 0) baseName.substring(dot) else ""
        } else ""
        val name = if (ext.isNotEmpty()) baseName.dropLast(ext.length) else baseName
        var i = 1
        while (true) {
            val candidate = File(parent, "$name ($i)$ext")
            if (!candidate.exists()) return candidate
            i++
        }
    }

    /**
     * Returns null instead of throwing when the asset is missing or unreadable.
     */
    private fun readAssetText(path: String): String? {
        return try {
            context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (_: Exception) {
            null
        }
    }

    private fun escapeHtml(s: String): String {
        return s.replace("&", "")
            .replace("<", "")
            .replace(">", "")
            .replace("\"", "&quot;")
    }

    /**
     * Builds {"error":"message"} by hand, backslash-escaping double quotes in the message.
     */
    private fun jsonError(status: Response.Status, message: String): Response {
        return newFixedLengthResponse(status, "application/json", "{\"error\":\"${message.replace("\"", "\\\"")}\"}")
    }

    /**
     * Chosen by the lowercased text after the last dot; names without a dot and unlisted
     * extensions get application/octet-stream.
     */
    private fun getMimeType(name: String): String {
        val ext = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        return when (ext) {
            "html", "htm" -> "text/html"
            "js" -> "application/javascript"
            "css" -> "text/css"
            "json" -> "application/json"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "svg" -> "image/svg+xml"
            "ttf" -> ""
            "eot" -> "application/vnd.ms-fontobject"
            "woff" -> "font/woff"
            "woff2" -> "font/woff2"
            else -> "application/octet-stream"
        }
    }

    /**
     * Walks one findFile lookup per segment from the root; an empty path returns the root and the
     * first missing segment returns null.
     */
    private fun resolveDocument(root: DocumentFile, relativePath: String): DocumentFile? {
        val rel = relativePath.trim().trim('/')
        if (rel.isEmpty()) return root
        var cur: DocumentFile? = root
        for (segment in rel.split('/').filter { it.isNotBlank() }) {
            cur = cur?.findFile(segment) ?: return null
        }
        return cur
    }

    private fun resolveDocumentDirectory(root: DocumentFile, relativePath: String): DocumentFile? {
        val doc = resolveDocument(root, relativePath) ?: return null
        return if (doc.isDirectory) doc else null
    }

    /**
     * Like resolveDocument but creates missing segments. A segment that exists as a file stops the
     * walk with null; if createDirectory returns null, cur stays null for any later segments and
     * null is returned.
     */
    private fun ensureDocumentDirectory(root: DocumentFile, relativePath: String): DocumentFile? {
        val rel = relativePath.trim().trim('/')
        if (rel.isEmpty()) return root
        var cur: DocumentFile? = root
        for (segment in rel.split('/').filter { it.isNotBlank() }) {
            val existing = cur?.findFile(segment)
            cur = when {
                existing != null && existing.isDirectory -> existing
                existing != null && !existing.isDirectory -> return null
                else -> cur?.createDirectory(segment)
            }
        }
        return cur
    }

    private fun uniqueDocumentName(parent: DocumentFile, desiredName: String): String {
        if (parent.findFile(desiredName) == null) return desiredName
        val base = desiredName.substringBeforeLast('.', desiredName)
        val ext = desiredName.substringAfterLast('.', "")
        var i = 1
        while (true) {
            val candidate = if (ext.isBlank()) "$base ($i)" else "$base ($i).$ext"
            if (parent.findFile(candidate) == null) return candidate
            i++
        }
    }

    /**
     * Example: " dir/\tname.txt " is trimmed, cut to "\tname.txt", the tab becomes a space, and a
     * second trim gives "name.txt"; a name that ends up blank becomes "upload.bin".
     */
    private fun sanitizeFilename(input: String): String {
        var s = input.trim()
        s = s.replace("", "")
        // Keep only the basename
        s = s.substringAfterLast('/')
        s = s.substringAfterLast('\\')
        // Control characters are replaced rather than removed, so their position becomes a space
        // that the next trim can strip at either end.
        s = Regex("\\p{Cntrl}").replace(s, " ")
        s = s.trim()
        return if (s.isBlank()) "upload.bin" else s
    }

    /**
     * Returns false when the source cannot be opened, the destination cannot be created or opened,
     * or the copy throws; a destination created before such a failure is left in place.
     */
    private fun copyFileToDirectory(src: DocumentFile, destDir: DocumentFile, destName: String): Boolean {
        val input = context.contentResolver.openInputStream(src.uri) ?: return false
        val created = destDir.createFile(getMimeType(destName), destName) ?: return false
        val output = context.contentResolver.openOutputStream(created.uri, "w") ?: return false
        return try {
            input.use { inp ->
                output.use { out ->
                    inp.copyTo(out)
                }
            }
            true
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Copies depth first and returns false at the first child that fails, without removing what
     * was already copied; children whose name is null are skipped and do not count as failures.
     */
    private fun copyDirectoryRecursive(srcDir: DocumentFile, destParent: DocumentFile, destName: String): Boolean {
        val destDir = destParent.createDirectory(destName) ?: return false
        val children = srcDir.listFiles()
        children.forEach { child ->
            val name = child.name ?: return@forEach
            val ok = if (child.isDirectory) {
                copyDirectoryRecursive(child, destDir, name)
            } else {
                copyFileToDirectory(child, destDir, name)
            }
            if (!ok) return false
        }
        return true
    }

    /**
     * Shared by all instances and read by the constructor, so it must be set before a server is
     * built to take effect.
     */
    companion object {
        /** The address the server listens on: every interface; tests set loopback. */
        @Volatile
        var listenHost: String = "0.0.0.0"
    }

}
