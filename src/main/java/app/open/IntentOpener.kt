package app.open

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.drive.AppLog
import app.reader.share.SettingsReader
import app.zip.extra.ZipEntryName
import app.zip.extra.ZipWriter
import com.bumptech.glide.g_2
import documents.DocumentEntry
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a Pixiv companion intent into a ready viewer [ImportState], packing the page URIs into a
 * ZIP when necessary before reusing the normal import pipeline.
 */
object IntentOpener {

    /**
     * Resolve a Pixiv companion intent into a viewer state.
     */
    suspend fun openIntent(
        context: Context,
        repository: SettingsReader,
        intent: Intent,
        pending: PendingPixivOpen,
        label: String,
    ): ImportState {
        val kind = intent.getStringExtra("net.fenriria.app.extra.OPEN_KIND")
        val result = when (kind) {
            "archive" -> {
                // Any non-null uriString, even a blank one, takes the URI branch. Only null falls
                // back to the file path.
                val archiveUri = pending.fileObject.uriString
                    ?.let { Uri.parse(it) }
                if (archiveUri != null) {
                    ZipImporter.importZipUri(context, repository, archiveUri, label)
                } else {
                    val archiveFile = File(pending.fileObject.path)
                    if (!archiveFile.isFile) ImportResult.Failed("archive path missing")
                    else ZipImporter.importZipFile(context, repository, archiveFile, label)
                }
            }
            "folder" -> packFolderArchive(context, repository, intent, label)
            else -> ImportResult.Failed("unknown kind")
        }
        return when (result) {
            is ImportResult.Success -> ImportState.Ready(
                pending.copy(
                    fileObject = result.fileObject,
                    fileList = listOf(result.fileObject),
                    importedDisplayName = result.displayName,
                ),
            )
            ImportResult.ImportPending -> {
                // An archive open that carries a URI still opens directly when the shelf import is
                // pending or failed. Only otherwise does this become NoPermission or ImportFailed.
                fallbackForArchive(kind, pending, "bookshelf not configured") ?: ImportState.NoPermission
            }
            is ImportResult.Failed -> {
                fallbackForArchive(kind, pending, result.reason)
                    ?: ImportState.ImportFailed(result.reason)
            }
        }
    }

    /**
     * Pack the intent's page URIs into a flat zip under cacheDir, then import it through
     * [ZipImporter]. Always deletes the packed zip after the import completes.
     */
    suspend fun packFolderArchive(
        context: Context,
        repository: SettingsReader,
        intent: Intent,
        label: String,
    ): ImportResult {
        // The extra wins only if it has a non-blank entry. Otherwise clipData item URIs are used,
        // and an empty list results when neither gives any.
        val pageUris = intent.getStringArrayListExtra("net.fenriria.app.extra.PAGE_URIS")
            ?.filter { it.isNotBlank() }
            ?.takeIf { it.isNotEmpty() }
            ?: intent.clipData?.let { clip ->
                (0 until clip.itemCount).mapNotNull { i ->
                    clip.getItemAt(i).uri?.toString()
                }
            }.orEmpty()
        // Names are used only when there is at least one per page. A shorter list is dropped
        // whole, and every page gets page_N.jpg, counting from 1.
        val names = intent.getStringArrayListExtra("net.fenriria.app.extra.PAGE_FILE_NAMES")
            ?.takeIf { it.size >= pageUris.size }
            ?: List(pageUris.size) { i -> "page_${i + 1}.jpg" }
        val pages = pageUris.mapIndexed { i, uriStr ->
            val uri = runCatching { Uri.parse(uriStr) }.getOrNull() ?: return@mapIndexed null
            // N follows the original index, so names stay aligned with their URIs even when
            // earlier entries were skipped.
            val display = names.getOrNull(i)?.trim()?.ifBlank { null } ?: "page_${i + 1}.jpg"
            uri to display
        }.filterNotNull()
        if (pages.isEmpty()) return ImportResult.Failed("no readable pages")

        AppLog.debug(
            "PixivOpen",
            "packing ${pages.size} pages into ${label}",
        )

        val importDir = File(context.cacheDir, "pixiv_import")
        val zipFile = File(importDir, sanitizeFileName(label))
        // Rejects labels that still escape pixiv_import after sanitizing. For example, ".."
        // contains no replaced character and resolves above the folder, and an empty label
        // resolves to the folder itself; both leave the write and the later delete outside the
        // intended file.
        if (zipFile.canonicalFile.parentFile != importDir.canonicalFile) {
            return ImportResult.Failed("invalid archive name")
        }
        // FileOutputStream does not create missing folders.
        zipFile.parentFile?.mkdirs()
        val writeResult = runCatching {
            ZipWriter(BufferedOutputStream(FileOutputStream(zipFile))).use { writer ->
                val used = LinkedHashSet<String>()
                for ((uri, displayName) in pages) {
                    // Remember each entry name so later pages get a unique one.
                    val entryName = g_2.D(displayName, used)
                    used += entryName
                    writer.putNextEntry(ZipEntryName(entryName))
                    // A null stream fails the whole pack through error() rather than skipping that
                    // page.
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        input.copyTo(writer)
                    } ?: error("cannot read page uri=$uri")
                    writer.closeEntry()
                }
            }
            // Success requires a non-empty file. Any exception, including an unreadable page,
            // deletes the partial zip and yields false.
            zipFile.isFile && zipFile.length() > 0L
        }.getOrElse { error ->
            AppLog.error("PixivOpen", "pack zip failed: ${error.message}")
            zipFile.delete()
            false
        }
        if (!writeResult) return ImportResult.Failed("zip pack failed")

        return try {
            ZipImporter.importZipFile(context, repository, zipFile, label)
        } finally {
            // Runs whether the import returns or throws, so a packed zip never outlives this call.
            zipFile.delete()
        }
    }

    /**
     * Build an image FileObject for [uri], named and sized after [document].
     */
    fun fromDocument(uri: Uri, document: DocumentEntry, maybeUri: String): FileObject =
        FileObject().apply {
            name = document.name.orEmpty()
            path = uri.toString()
            type = FileType.ImageFile
            uriString = maybeUri
            size = document.size
        }

    /**
     * Build an image FileObject from [absolutePath] with the path of [file]; falls back to the
     * file URI of [absolutePath] when [maybeUri] is null or blank.
     */
    fun fromFile(file: File, absolutePath: File, maybeUri: String?): FileObject =
        FileObject(absolutePath).apply {
            path = file.absolutePath
            type = FileType.ImageFile
            uriString = maybeUri?.takeIf { it.isNotBlank() } ?: android.net.Uri.fromFile(absolutePath).toString()
        }

    /** Build an image FileObject from plain page data. */
    fun fromPageData(size: Long, path: String, name: String, uriString: String): FileObject =
        FileObject().apply {
            this.name = name
            this.path = path
            type = FileType.ImageFile
            this.uriString = uriString
            this.size = size
        }

    /** Replace path separators, reserved and control characters with underscores, collapse runs and trim them. */
    fun sanitizeFileName(raw: String): String =
        raw.trim()
            .replace(EntrySanitizeRegex, "_")
            .replace(DoubleUnderscoreRegex, "_")
            .trim('_')

    /**
     * Returns [ImportState.Ready] for the pending open when [kind] is an archive and it carries a
     * non-blank URI; otherwise null.
     */
    fun fallbackForArchive(
        kind: String?,
        pending: PendingPixivOpen,
        label: String,
    ): ImportState.Ready? {
        // Whitespace-only URIs count as absent.
        val archiveUri = pending.fileObject.uriString?.trim().orEmpty()
        return if (kind == "archive" && archiveUri.isNotEmpty()) {
            AppLog.info(
                "PixivOpen",
                "shelf import skipped ($label); open granted archive uri=$archiveUri",
            )
            ImportState.Ready(pending)
        } else {
            null
        }
    }

    /**
     * For example, " a/b:: c " becomes "a_b_ c": the slash and colons are replaced, the run
     * collapses, and the inner space is kept.
     */
    private val EntrySanitizeRegex = Regex("[\\\\/:*?\"<>|\\n\\r\\t\\[\\]]")
    private val DoubleUnderscoreRegex = Regex("_+")
}
