/*
 * Imports a zip archive into the folder tree the app holds a storage grant for, returning Pending
 * when no grant is stored, Failed with a reason, or Success with the new file's object. The Uri
 * path copies the source into a timestamped cache file, first by input stream and then by file
 * descriptor, and hands it to the file path. The file path checks that the target folder can be
 * written, picks a name that is unused in that folder, creates the document and streams the bytes
 * into it.
 */
package app.open

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import android.text.TextUtils
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import app.biometric.AppUtils
import app.drive.AppLog
import app.reader.share.SettingsReader
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object ZipImporter {

    suspend fun importZipUri(
        context: Context,
        settingsReader: SettingsReader,
        sourceUri: Uri,
        name: String,
    ): ImportResult {
        // Returns before any copying when no tree grant is stored, so nothing is left in the
        // cache.
        settingsReader.getStoragePermissionUri() ?: return ImportResult.Pending
        val importDir = File(context.cacheDir, "pixiv_import")
        importDir.mkdirs()
        val tmp = File(importDir, "incoming_${System.currentTimeMillis()}.zip")
        tmp.parentFile?.mkdirs()
        val cr = context.contentResolver
        // Any exception, or a null stream, ends as false instead of propagating.
        val ok = runCatching {
            cr.openInputStream(sourceUri)?.use { input ->
                FileOutputStream(tmp).use { out ->
                    input.copyTo(out)
                }
                true
            } ?: false
        }.getOrDefault(false)
        // A copy that produced no file, or zero bytes, counts as failed, so an empty source also
        // takes the descriptor path.
        if (!ok || !tmp.isFile || tmp.length() <= 0L) {
            // Second attempt through a file descriptor
            val ok2 = runCatching {
                // Opening the descriptor in "r" mode overwrites whatever the first attempt left in
                // the temp file.
                cr.openFileDescriptor(sourceUri, "r")?.use { pfd ->
                    FileInputStream(pfd.fileDescriptor).use { input ->
                        FileOutputStream(tmp).use { out -> input.copyTo(out) }
                    }
                    true
                } ?: false
            }.getOrDefault(false)
            if (!ok2 || !tmp.isFile || tmp.length() <= 0L) {
                AppLog.warn("PixivOpen", "importZipUri cannot read granted uri=$sourceUri")
                return ImportResult.Failed("cannot read source uri")
            }
        }
        // The finally deletes the temp copy even when the import fails or throws.
        return try {
            importZipFile(context, settingsReader, tmp, name)
        } finally {
            tmp.delete()
        }
    }

    suspend fun importZipFile(
        context: Context,
        settingsReader: SettingsReader,
        zipFile: File,
        name: String,
    ): ImportResult {
        if (!zipFile.isFile || zipFile.length() <= 0L) {
            return ImportResult.Failed("empty zip")
        }

        // Checked again because this method can also be called directly.
        val treeUri = settingsReader.getStoragePermissionUri() ?: return ImportResult.Pending
        val totalBytes = zipFile.length()
        val cr = context.contentResolver

        val parentDoc = t5.a_2.g(context, treeUri)
        val parentDocUri = parentDoc.d
        val parentDocContext = parentDoc.c
        if (!parentDoc.j() ||
            parentDocContext.checkCallingOrSelfUriPermission(
                parentDocUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return ImportResult.Failed("bookshelf not writable")
        }

        // Writable when deletable, a directory that supports creation, or a writable document
        val mime = a.a_2.C(parentDocContext, parentDocUri, DocumentsContract.Document.COLUMN_MIME_TYPE)
        val flags = a.a_2.B(parentDocContext, parentDocUri, DocumentsContract.Document.COLUMN_FLAGS, 0).toInt()
        // Kotlin applies the infix and before the != comparison, so each test is a flag mask; for
        // example, a folder with a mime type whose flags include FLAG_SUPPORTS_WRITE counts as
        // writable.
        val parentWritable = !TextUtils.isEmpty(mime) &&
            (
                DocumentsContract.Document.FLAG_SUPPORTS_DELETE and flags != 0 ||
                    DocumentsContract.Document.MIME_TYPE_DIR == mime &&
                    DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE and flags != 0 ||
                    !TextUtils.isEmpty(mime) &&
                    DocumentsContract.Document.FLAG_SUPPORTS_WRITE and flags != 0
            )
        if (!parentWritable) {
            return ImportResult.Failed("bookshelf not writable")
        }

        // Holds the display names already in the folder so uniqueName can avoid them; if the
        // column is absent the set stays empty.
        val uniqueNames = LinkedHashSet<String>()
        val childUri = DocumentsContract.buildChildDocumentsUriUsingTree(
            treeUri,
            DocumentsContract.getDocumentId(parentDocUri),
        )
        cr.query(
            childUri,
            arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME),
            null,
            null,
            null,
        )?.use { cursor ->
            val nameIdx = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                if (nameIdx >= 0) {
                    cursor.getString(nameIdx)?.let { uniqueNames.add(it) }
                }
            }
        }

        // For example, " sketch " becomes "sketch.zip".
        var displayName = name.trim()
        if (!displayName.endsWith(".zip", ignoreCase = true)) {
            displayName = "$displayName.zip"
        }
        // A 200-character name is cut to 176 characters plus ".zip", which gives 180; a null from
        // sanitizing falls back to a timestamped name.
        displayName = AppUtils.sanitizeFileName(
            if (displayName.length > 180) displayName.take(176) + ".zip" else displayName,
        )
            ?: "pixiv_${System.currentTimeMillis()}.zip"
        displayName = AppUtils.uniqueName(displayName, uniqueNames)

        // A thrown exception or a null Uri both end the import before any bytes are written.
        val entryUri = runCatching {
            DocumentsContract.createDocument(cr, parentDocUri, "application/zip", displayName)
        }.getOrNull() ?: return ImportResult.Failed("createDocument failed")

        // The nested use blocks close the buffered stream first, which flushes it before the raw
        // output closes.
        val imported = runCatching {
            zipFile.inputStream().use { input ->
                (cr.openOutputStream(entryUri) ?: error("openOutputStream failed")).use { rawOutput ->
                    BufferedOutputStream(rawOutput).use { output ->
                        input.copyTo(output)
                    }
                }
            }

            val entryDoc = t5.a_2.f(context, entryUri)
            val fileObject = FileObject(entryDoc).apply {
                setType(FileType.CompressedFile)
                // When the size read back from the new document is zero or less, the zip file's
                // length is used instead.
                setSize(entryDoc.m().takeIf { it > 0L } ?: totalBytes)
            }

            AppLog.info("PixivOpen", "imported to bookshelf name=$displayName uri=$entryUri")
            ImportResult.Success(fileObject, displayName)
        }
        val copyError: Throwable? = imported.exceptionOrNull()
        if (copyError != null) {
            // Removes the partly written document; a failed delete is ignored so the copy error is
            // still returned.
            runCatching { DocumentsContract.deleteDocument(cr, entryUri) }
            return ImportResult.Failed(copyError.message ?: "import failed")
        }

        // Reached only when the copy succeeded, so this returns the Success built above.
        return imported.getOrThrow()
    }
}
