/*
 * Serves a real directory as a documents provider, so storage-access code can list, create,
 * rename, delete and open files through DocumentsContract URIs and provider calls. serve stores
 * the directory in the shared companion field and registers an instance under AUTHORITY; every
 * later query, call and openFile maps a document id back to a file beneath that directory. Query
 * rows are built per requested projection, and call returns the URI of the created or renamed
 * document in a Bundle.
 */
package net.fenriria.app.ui.locallibrary

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.Robolectric

/**
 * Test-only stand-in for the device's storage provider (the folder the user picks through SAF),
 * answering the document queries and calls that SAF clients send, over a real folder. Document ids
 * are paths under "root", joined with '/'.
 */
class FolderDocumentsProvider : ContentProvider() {
    override fun onCreate() = true

    private fun file(id: String): File {
        // Only "root" or ids that start with "root/" are accepted; "root/a/b.zip" maps to
        // folder/a/b.zip, while "rootx" throws FileNotFoundException.
        if (id != ROOT && !id.startsWith("$ROOT/")) throw FileNotFoundException(id)
        return File(folder, id.removePrefix(ROOT).trimStart('/'))
    }

    private fun mime(f: File) = if (f.isDirectory) Document.MIME_TYPE_DIR
    else MimeTypeMap.getSingleton().getMimeTypeFromExtension(f.extension) ?: "application/octet-stream"

    private fun row(cursor: MatrixCursor, id: String) {
        val f = file(id)
        // Every document can be deleted and renamed; directories also accept new children, and
        // files accept writes.
        val flags = Document.FLAG_SUPPORTS_DELETE or Document.FLAG_SUPPORTS_RENAME or
            (if (f.isDirectory) Document.FLAG_DIR_SUPPORTS_CREATE else Document.FLAG_SUPPORTS_WRITE)
        val values = mapOf(
            Document.COLUMN_DOCUMENT_ID to id,
            Document.COLUMN_MIME_TYPE to mime(f),
            Document.COLUMN_DISPLAY_NAME to (if (id == ROOT) folder.name else f.name),
            Document.COLUMN_LAST_MODIFIED to f.lastModified(),
            Document.COLUMN_FLAGS to flags,
            Document.COLUMN_SIZE to (if (f.isDirectory) 0L else f.length()),
        )
        // Values are placed in the cursor's own column order, so a projected column that is not in
        // the map gets null.
        cursor.addRow(cursor.columnNames.map { values[it] })
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection ?: COLUMNS)
        val id = DocumentsContract.getDocumentId(uri)
        // A children URI lists the folder's entries sorted by name; a plain file yields null from
        // listFiles and so an empty cursor.
        if (uri.lastPathSegment == "children") {
            file(id).listFiles()?.sortedBy { it.name }?.forEach { row(cursor, "$id/${it.name}") }
        } else if (file(id).exists()) {
            row(cursor, id)
        }
        return cursor
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Every supported call needs the document URI in extras under "uri"; without it, the call
        // fails with a null-pointer exception.
        val uri = extras!!.getParcelable<Uri>(EXTRA_URI)!!
        val id = DocumentsContract.getDocumentId(uri)
        val out = Bundle()
        when (method) {
            "android:createDocument" -> {
                val name = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
                val target = File(file(id), name)
                // mkdir and createNewFile both return false when the name is already taken, so a
                // duplicate throws here.
                val made = if (extras.getString(Document.COLUMN_MIME_TYPE) == Document.MIME_TYPE_DIR) target.mkdir() else target.createNewFile()
                if (!made) throw IllegalStateException("can't create $name")
                out.putParcelable(EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, "$id/$name"))
            }
            "android:renameDocument" -> {
                val name = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
                val source = file(id)
                if (!source.renameTo(File(source.parentFile, name))) throw IllegalStateException("can't rename $id")
                // The new id swaps only the last segment; "root/Manga" renamed to "Manhwa" becomes
                // "root/Manhwa".
                out.putParcelable(EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, id.substringBeforeLast('/') + "/" + name))
            }
            "android:deleteDocument" -> if (!file(id).deleteRecursively()) throw IllegalStateException("can't delete $id")
            else -> return super.call(method, arg, extras)
        }
        return out
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String = mime(file(DocumentsContract.getDocumentId(uri)))
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "net.fenriria.test.documents"
        const val ROOT = "root"
        private const val EXTRA_URI = "uri"
        private val COLUMNS = arrayOf(
            Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE,
        )
        /**
         * Shared by every instance, so serve must set it before any URI is resolved; a later serve
         * call redirects all of them.
         */
        lateinit var folder: File

        /** Serves [dir] and returns the tree URI a folder pick would hand back. */
        fun serve(dir: File): Uri {
            folder = dir
            // Registers the provider under AUTHORITY so content resolver calls for that authority
            // reach it.
            Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(ProviderInfo().apply { authority = AUTHORITY })
            return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT)
        }
    }
}
