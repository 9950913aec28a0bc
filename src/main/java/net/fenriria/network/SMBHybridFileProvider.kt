/*
 * Adapts SMB shares to the app's FileProvider interface. Each FileObject or smb URI is reduced to
 * a share name plus a share-relative path, which is passed to SmbNativeClient along with the
 * normalized connect address and credentials. Directory listings come back as pipe-separated text
 * lines that are parsed into FileObjects. Mutating calls return the resulting smb URI string, or
 * null or false when validation or the native call fails. No connection state is held, so every
 * native call sends host and credentials again.
 */
package net.fenriria.network

import android.net.Uri
import android.util.Log
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.utils.FileStorageMutation
import net.fenriria.app.utils.extension
import java.io.File
import java.io.InputStream

/**
 * SMB provider backed by [SmbNativeClient] for listing, metadata and file operations.
 */
class SMBHybridFileProvider(
    private val hostname: String,
    private val smbPort: String? = null,
    private val account: String?,
    private val password: String?,
) : FileProvider {
    companion object {
        private const val TAG = "SMBHybridFileProvider"

        /**
         * Normalizes credentials the same way for construction and for matchesCredentials: a null
         * or blank account becomes "guest" and a null password becomes empty, so (null, null) and
         * ("  ", "") both yield ("guest", "").
         */
        private fun smbEffectiveCredentials(account: String?, password: String?): Pair<String, String> {
            val user = account?.trim().orEmpty().ifBlank { "guest" }
            return user to (password.orEmpty())
        }

        /**
         * Returns the bare host when the port is blank or 445, so "nas" with "445" gives "nas" and
         * with "139" gives "nas:139". A host that already contains a colon and is not bracketed is
         * returned unchanged and the port is dropped, so "fe80::1" with "139" gives "fe80::1",
         * while "[fe80::1]" with "139" gives "[fe80::1]:139".
         */
        fun smbConnectAddress(host: String, port: String?): String {
            val h = host.trim()
            val p = port?.trim().orEmpty()
            if (p.isEmpty()) {
                return h
            }
            if (p == "445") return h
            // Appending ":port" here would make an unbracketed IPv6 address, or a host that
            // already carries a port, unparseable.
            if (h.contains(':') && !h.startsWith('[')) {
                return h
            }
            return "$h:$p"
        }
    }

    /** Trimmed port; a missing or blank port becomes 445. */
    private val portKey: String = smbPort?.trim().orEmpty().ifBlank { "445" }
    /**
     * Only native calls use this address; URIs and FileObjects built below use the raw hostname,
     * so the port never appears in them.
     */
    private val connectHost: String = smbConnectAddress(hostname, smbPort)
    private val effectiveAccount: String
    private val effectivePassword: String

    init {
        val cred = smbEffectiveCredentials(account, password)
        effectiveAccount = cred.first
        effectivePassword = cred.second
    }

    /**
     * Compares the normalized account and password plus the port key, so null, blank and "445"
     * ports are equal and a null account matches "guest". The hostname is not part of the
     * comparison.
     */
    internal fun matchesCredentials(account: String?, password: String?, smbPort: String? = null): Boolean {
        val want = smbEffectiveCredentials(account, password)
        val wantPort = smbPort?.trim().orEmpty().ifBlank { "445" }
        return effectiveAccount == want.first &&
            effectivePassword == want.second &&
            portKey == wantPort
    }

    /**
     * Both lifecycle calls do nothing because every native call is self-contained.
     */
    override fun connect() = Unit

    override fun close() = Unit

    /**
     * Converts the native usage result to (totalBytes, usedBytes), or null when the native call
     * returns null.
     */
    fun queryStorageUsageNative(): Pair<Long, Long>? =
        SmbNativeClient.queryStorageUsage(connectHost, effectiveAccount, effectivePassword)
            ?.let { it.totalBytes to it.usedBytes }

    /**
     * Blank and repeated share names are dropped. Each share becomes a SharedName object whose
     * name, documentId and path are all the share name, with zero times and size.
     */
    override fun listShares(): List<FileObject> {
        val shares = SmbNativeClient.listShares(connectHost, effectiveAccount, effectivePassword)
            .filter { it.isNotBlank() }
            .distinct()
        return shares.map { name ->
            FileObject(
                name = name,
                documentId = name,
                path = name,
                type = FileType.SharedName,
                createTime = 0,
                updateTime = 0,
                size = 0,
                protocolType = ProtocolType.SMB,
                hostname = hostname
            )
        }
    }

    /**
     * For a share object the share name is taken from path, then documentId, then name, and
     * children get "/share" as their path. Any other object is resolved through its URI.
     */
    override fun listFiles(fileObject: FileObject): List<FileObject> {
        if (fileObject.type == FileType.SharedName) {
            val share = fileObject.path.ifBlank { fileObject.documentId }.ifBlank { fileObject.name }.trim()
            if (share.isBlank()) return emptyList()
            return listFilesWithNative(share, "", "/$share")
        }
        return listFiles(Uri.parse(fileObject.uri()))
    }

    override fun listFiles(fileUri: Uri): List<FileObject> {
        val (share, relativePath) = shareAndRelativePathFromSmbUri(fileUri)
        if (share.isBlank()) {
            Log.w(
                TAG,
                "listFiles: empty share uri=$fileUri path=${fileUri.path}${fileUri.encodedPath} segments=${fileUri.pathSegments}"
            )
            return emptyList()
        }
        val basePath = fileUri.path?.takeIf { it.isNotBlank() && it != "/" } ?: "/$share"
        return listFilesWithNative(share, relativePath, basePath)
    }

    /**
     * Lines that do not parse into an entry are dropped rather than failing the whole listing.
     */
    private fun listFilesWithNative(share: String, relativePath: String, basePath: String): List<FileObject> {
        return SmbNativeClient.listFiles(connectHost, effectiveAccount, effectivePassword, share, relativePath)
            .mapNotNull { line -> parseNativeFileLine(line, basePath) }
    }

    /**
     * Returns the share name (first path segment) and the path relative to that share.
     *
     * When [Uri.getPath] is null, blank or `/`, the segments come from [Uri.getEncodedPath]
     * (decoded) or else from [Uri.getPathSegments].
     */
    private fun shareAndRelativePathFromSmbUri(uri: Uri): Pair<String, String> {
        // Empty segments are filtered out, so repeated or trailing slashes do not produce empty
        // share or path parts.
        val segments: List<String> = when {
            !uri.path.isNullOrBlank() && uri.path != "/" ->
                uri.path.orEmpty().trimStart('/').split('/').filter { it.isNotEmpty() }
            !uri.encodedPath.isNullOrBlank() -> {
                val raw = uri.encodedPath.orEmpty().trimStart('/').split('/')
                raw.map { Uri.decode(it) }.filter { it.isNotEmpty() }
            }
            else -> uri.pathSegments.orEmpty()
        }
        // For "/docs/2024/a.txt" this yields ("docs", "2024/a.txt"), for "/docs" it yields
        // ("docs", ""), and for an empty path it yields ("", "").
        val share = segments.firstOrNull().orEmpty()
        val relative = segments.drop(1).joinToString("/")
        return share to relative
    }

    /**
     * When there is no parent (an item at the share root or an unresolvable URI), the share list
     * is shown instead.
     */
    override fun listParentFiles(fileObject: FileObject): List<FileObject> {
        return parentFile(fileObject)?.let { parent -> listFiles(parent) } ?: listShares()
    }

    override fun parentFile(fileObject: FileObject): FileObject? {
        val uri = Uri.parse(fileObject.uri())
        val (share, relativePath) = shareAndRelativePathFromSmbUri(uri)
        if (share.isBlank()) return null
        val rel = relativePath.split('/').filter { it.isNotEmpty() }
        if (rel.isEmpty()) return null
        val parentRel = rel.dropLast(1)
        if (parentRel.isEmpty()) {
            return FileObject(
                name = share,
                documentId = share,
                path = share,
                type = FileType.SharedName,
                createTime = fileObject.createTime,
                updateTime = fileObject.updateTime,
                size = 0,
                protocolType = ProtocolType.SMB,
                hostname = hostname
            )
        }
        val leaf = parentRel.last()
        // path holds the parent's own containing directory, following the convention that a
        // FileObject's path excludes its name: parentRel [x, y] under "docs" gives leaf "y" and
        // path "/docs/x".
        val path = "/" + (listOf(share) + parentRel.dropLast(1)).joinToString("/")
        return FileObject(
            name = leaf,
            documentId = leaf,
            path = path,
            type = FileType.Directory,
            createTime = fileObject.createTime,
            updateTime = fileObject.updateTime,
            size = 0,
            protocolType = ProtocolType.SMB,
            hostname = hostname
        )
    }

    /**
     * A blank relative path (a share root) is refused. The object's Directory type decides whether
     * the native call removes a directory or a file.
     */
    override fun deleteFile(fileObject: FileObject): Boolean {
        val uri = Uri.parse(fileObject.uri())
        val (share, relativePath) = shareAndRelativePathFromSmbUri(uri)
        if (share.isBlank() || relativePath.isBlank()) return false
        val isDir = fileObject.type == FileType.Directory
        return SmbNativeClient.removePath(connectHost, effectiveAccount, effectivePassword, share, relativePath, isDir)
    }

    /**
     * Returns an empty string when the relative path has no segments. Otherwise share "docs" and
     * "a/b.txt" give a URI with authority hostname, path "/docs/a" and appended segment "b.txt".
     */
    internal fun smbUriFor(share: String, relativePath: String): String {
        val parts = relativePath.split('/').filter { it.isNotEmpty() }
        if (parts.isEmpty()) return ""
        val name = parts.last()
        val pathPart = "/" + (listOf(share) + parts.dropLast(1)).joinToString("/")
        return Uri.Builder()
            .scheme(ProtocolType.SMB.value)
            .authority(hostname)
            .path(pathPart)
            .appendPath(name)
            .build()
            .toString()
    }

    /**
     * Renames in place under the same parent directory: "a/old.txt" to "new.txt" becomes
     * "a/new.txt". A top-level "old.txt" has no "/", so the parent is "" and the result is
     * "new.txt". Shares cannot be renamed.
     */
    override fun renameToNewName(source: FileObject, newName: String): String? {
        if (source.type == FileType.SharedName) return null
        // A null result from sanitizeNewName rejects the name before any network call.
        val trimmed = FileStorageMutation.sanitizeNewName(newName) ?: return null
        val uri = Uri.parse(source.uri())
        val (share, relativePath) = shareAndRelativePathFromSmbUri(uri)
        if (share.isBlank() || relativePath.isBlank()) return null
        val parent = relativePath.substringBeforeLast("/", "")
        val newRelative = if (parent.isEmpty()) {
            trimmed
        } else {
            "$parent/$trimmed"
        }
        if (!SmbNativeClient.renamePath(connectHost, effectiveAccount, effectivePassword, share, relativePath, newRelative)) {
            return null
        }
        return smbUriFor(share, newRelative)
    }

    /**
     * Only directories and shares can receive a subdirectory. The returned object gets an explicit
     * uriString and a path set to its containing directory.
     */
    override fun createSubdirectory(parentDirectory: FileObject, name: String): FileObject? {
        val trimmedName = FileStorageMutation.sanitizeNewName(name) ?: return null
        if (parentDirectory.type != FileType.Directory && parentDirectory.type != FileType.SharedName) return null
        val uri = Uri.parse(parentDirectory.uri())
        val (share, parentRelative) = shareAndRelativePathFromSmbUri(uri)
        if (share.isBlank()) return null
        // Surrounding slashes are removed so the join below never produces "//" or a leading "/"
        // in the share-relative path.
        val pr = parentRelative.trim('/').trimStart('/')
        val relativePath = if (pr.isEmpty()) trimmedName else "$pr/$trimmedName"
        if (!SmbNativeClient.mkdir(connectHost, effectiveAccount, effectivePassword, share, relativePath)) {
            return null
        }
        val uriStr = smbUriFor(share, relativePath)
        val targetUri = Uri.parse(uriStr)
        val fullPath = targetUri.path ?: return null
        // "/docs/new" gives "/docs". The empty fallback keeps the path from being blank.
        val parentPath = fullPath.substringBeforeLast('/').ifEmpty { "/$share" }
        val now = System.currentTimeMillis()
        return FileObject(
            name = trimmedName,
            documentId = trimmedName,
            path = parentPath,
            type = FileType.Directory,
            createTime = now,
            updateTime = now,
            size = 0,
            protocolType = ProtocolType.SMB,
            hostname = hostname,
            uriString = uriStr
        )
    }

    /**
     * Copies only non-directory sources and only within one share, since the native copy takes a
     * single share. The target name is made unique against a fresh listing of the destination,
     * which costs one extra listing call.
     */
    override fun copyIntoDirectory(source: FileObject, destinationDirectory: FileObject): String? {
        if (source.type == FileType.Directory) return null
        if (destinationDirectory.type != FileType.Directory && destinationDirectory.type != FileType.SharedName) {
            return null
        }
        val sourceUri = Uri.parse(source.uri())
        val (sourceShare, sourceRel) = shareAndRelativePathFromSmbUri(sourceUri)
        if (sourceShare.isBlank() || sourceRel.isBlank()) return null
        val destUri = Uri.parse(destinationDirectory.uri())
        val (destShare, destRel) = shareAndRelativePathFromSmbUri(destUri)
        if (destShare.isBlank() || destShare != sourceShare) return null
        val existingNames = listFiles(destinationDirectory).map { it.name }.toSet()
        val finalName = FileStorageMutation.uniqueCopyFileName(source.name, existingNames)
        // Uniqueness is checked only against names in the destination directory, so finalName may
        // differ from source.name when a file with that name already exists there.
        val newRel = destRel.trim('/').trimStart('/').let { if (it.isEmpty()) finalName else "$it/$finalName" }
        if (!SmbNativeClient.copyFileWithinShare(connectHost, effectiveAccount, effectivePassword, sourceShare, sourceRel, newRel)) {
            return null
        }
        return smbUriFor(sourceShare, newRel)
    }

    /** Returns the share and a unique relative path for a new file in [destinationDirectory]. */
    fun relativePathForNewUpload(destinationDirectory: FileObject, desiredFileName: String): Pair<String, String>? {
        if (destinationDirectory.type != FileType.Directory && destinationDirectory.type != FileType.SharedName) {
            return null
        }
        val destUri = Uri.parse(destinationDirectory.uri())
        val (share, destRel) = shareAndRelativePathFromSmbUri(destUri)
        if (share.isBlank()) return null
        val existingNames = listFiles(destinationDirectory).map { it.name }.toSet()
        val finalName = FileStorageMutation.uniqueCopyFileName(desiredFileName, existingNames)
        val newRel = destRel.trim('/').trimStart('/').let { if (it.isEmpty()) finalName else "$it/$finalName" }
        return share to newRel
    }

    /**
     * Forwards the stream, expected length and pause and progress callbacks to the native upload
     * and returns its success flag.
     */
    fun uploadStreamToRelativePath(
        share: String,
        relativePath: String,
        input: InputStream,
        totalBytes: Long,
        isPaused: () -> Boolean,
        onProgress: (Long) -> Unit
    ): Boolean = SmbNativeClient.uploadFromStream(
        connectHost,
        effectiveAccount,
        effectivePassword,
        share,
        relativePath,
        input,
        totalBytes,
        isPaused,
        onProgress
    )

    /**
     * Downloads [remoteFile] into [destFile]; returns false for directories, shares or unresolvable paths.
     */
    fun downloadFileToLocalPath(remoteFile: FileObject, destFile: File): Boolean {
        // Checks the declared type first so no native read is attempted for a directory or share.
        if (remoteFile.type == FileType.Directory || remoteFile.type == FileType.SharedName) {
            return false
        }
        val u = Uri.parse(remoteFile.uri())
        val (share, relativePath) = shareAndRelativePathFromSmbUri(u)
        if (share.isBlank() || relativePath.isBlank()) return false
        // Local parent folders are created before the native side writes to destFile's absolute
        // path. The mkdirs result is not checked.
        destFile.parentFile?.mkdirs()
        return SmbNativeClient.readFileToFile(
            connectHost,
            effectiveAccount,
            effectivePassword,
            share,
            relativePath,
            destFile.absolutePath
        )
    }

    /**
     * Returns whatever array the native session call produces, or null for directories, shares and
     * paths without a file part.
     */
    fun openPreadSessionForRemoteFile(remoteFile: FileObject): LongArray? {
        if (remoteFile.type == FileType.Directory || remoteFile.type == FileType.SharedName) {
            return null
        }
        val u = Uri.parse(remoteFile.uri())
        val (share, relativePath) = shareAndRelativePathFromSmbUri(u)
        if (share.isBlank() || relativePath.isBlank()) return null
        return SmbNativeClient.openPreadSession(connectHost, effectiveAccount, effectivePassword, share, relativePath)
    }

    /**
     * Keeps the source's base name inside the destination directory, with no uniqueness step
     * unlike copy, and works only within one share. Moving "a/x.txt" into "b" renames it to
     * "b/x.txt". When the target equals the current path, the URI is returned without a native
     * call.
     */
    override fun moveIntoDirectory(source: FileObject, destinationDirectory: FileObject): String? {
        if (destinationDirectory.type != FileType.Directory && destinationDirectory.type != FileType.SharedName) {
            return null
        }
        val u1 = Uri.parse(source.uri())
        val u2 = Uri.parse(destinationDirectory.uri())
        val (share1, rel1) = shareAndRelativePathFromSmbUri(u1)
        val (share2, rel2) = shareAndRelativePathFromSmbUri(u2)
        if (share1.isBlank() || rel1.isBlank() || share1 != share2) return null
        val basename = rel1.substringAfterLast('/')
        val r2n = rel2.trim('/').trimStart('/').let { if (it.isEmpty()) basename else "$it/$basename" }
        if (rel1 == r2n) {
            return smbUriFor(share1, r2n)
        }
        if (!SmbNativeClient.renamePath(connectHost, effectiveAccount, effectivePassword, share1, rel1, r2n)) {
            return null
        }
        return smbUriFor(share1, r2n)
    }

    /**
     * Returns null for every URI; content is reached through the download, pread or archive
     * methods instead.
     */
    override fun openFile(fileUri: Uri): Any? {
        // Not supported; use [downloadFileToLocalPath] or [openPreadSessionForRemoteFile].
        return null
    }

    /**
     * Uses the first two values of statPath as size and modification time and returns null for
     * fewer than two. The type is inferred from the name's extension only, and the modification
     * time is used for both timestamps.
     */
    override fun getFileInFormation(fileUri: Uri): FileObject? {
        val (share, relativePath) = shareAndRelativePathFromSmbUri(fileUri)
        if (share.isBlank() || relativePath.isBlank()) return null
        val meta = SmbNativeClient.statPath(connectHost, effectiveAccount, effectivePassword, share, relativePath)
            ?: return null
        if (meta.size < 2) return null
        val size = meta[0]
        val modifiedAt = meta[1]
        val name = relativePath.substringAfterLast('/')
        // The object's path is its containing directory, falling back to "/share" when that would
        // be empty.
        val fullPath = fileUri.path ?: return null
        return FileObject(
            name = name,
            documentId = name,
            path = fullPath.substringBeforeLast('/').ifEmpty { "/$share" },
            type = fileTypeFromFileName(name),
            createTime = modifiedAt,
            updateTime = modifiedAt,
            size = size,
            protocolType = ProtocolType.SMB,
            hostname = hostname,
        )
    }

    /**
     * Opens a [SmbNativeArchiveSession] for [fileUri], or returns null when the URI has no share or file path.
     */
    fun openNativeArchiveSession(fileUri: Uri): SmbNativeArchiveSession? {
        // The share root or an unresolvable URI yields null before the session is opened.
        val (share, relativePath) = shareAndRelativePathFromSmbUri(fileUri)
        if (share.isBlank() || relativePath.isBlank()) return null
        return SmbNativeArchiveSession.open(connectHost, effectiveAccount, effectivePassword, share, relativePath)
    }

    fun uncPathForUri(fileUri: Uri): String {
        val (share, relativePath) = shareAndRelativePathFromSmbUri(fileUri)
        val rel = relativePath.replace('/', '\\')
        return "\\\\$hostname\\$share\\$rel"
    }

    /**
     * Unlike downloadFileToLocalPath, this skips the type check and does not create local parent
     * folders.
     */
    fun readFileToLocal(fileUri: Uri, destination: File): Boolean {
        val (share, relativePath) = shareAndRelativePathFromSmbUri(fileUri)
        if (share.isBlank() || relativePath.isBlank()) return false
        return SmbNativeClient.readFileToFile(
            connectHost,
            effectiveAccount,
            effectivePassword,
            share,
            relativePath,
            destination.absolutePath
        )
    }

    /**
     * The extension is lowercased so that "A.PDF" and "a.pdf" map to the same FileType.
     */
    private fun fileTypeFromFileName(name: String): FileType {
        val extension = name.extension().lowercase()
        return FileType.fromExtension(extension)
    }

    /**
     * Parses a native listing line of the form `name|isDir|size|modifiedAt`;
     * returns null for blank, `.` and `..` entries.
     */
    private fun parseNativeFileLine(line: String, basePath: String): FileObject? {
        // "a.txt|0|2048|5" gives a file of 2048 bytes with both timestamps 5. Missing or
        // non-numeric size and time fields become 0.
        val parts = line.split("|")
        if (parts.isEmpty()) return null
        val name = parts[0].trim()
        if (name.isBlank() || name == "." || name == "..") return null
        // Only a field exactly "1" marks a directory; any other value or a missing field means a
        // file, typed by its extension.
        val isDir = parts.getOrNull(1)?.trim() == "1"
        val size = parts.getOrNull(2)?.trim()?.toLongOrNull() ?: 0L
        val modifiedAt = parts.getOrNull(3)?.trim()?.toLongOrNull() ?: 0L
        return FileObject(
            name = name,
            documentId = name,
            path = basePath,
            type = if (isDir) FileType.Directory else fileTypeFromFileName(name),
            createTime = modifiedAt,
            updateTime = modifiedAt,
            size = size,
            protocolType = ProtocolType.SMB,
            hostname = hostname
        )
    }
}
