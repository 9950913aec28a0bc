/*
 * A ContentProvider serving the files under root as content URIs, with each URI's path relative to
 * that folder. openFile opens a file read-only, and fails when the path is not a file or when
 * openable is false. query returns one row with the name, size, modification time, a fixed MIME
 * type and zero flags, or no rows for a missing path. Writes change nothing. root must be set
 * before the provider handles any call.
 */
package net.fenriria.app.ui.reader

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/** Serves the files under [root] as content://AUTHORITY/<relative path>, as a storage provider does. */
class TestDocumentsProvider : ContentProvider() {
    override fun onCreate() = true

    private fun fileOf(uri: Uri) = File(root, uri.path.orEmpty().trimStart('/'))

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri)
        // FileNotFoundException is how a ContentResolver caller learns the file cannot be opened.
        if (!file.isFile || !openable) throw FileNotFoundException(uri.toString())
        // Opened read-only whatever mode is asked for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val file = fileOf(uri)
        // With no projection given, only the name and size are returned.
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val cursor = MatrixCursor(columns)
        // A missing path gives an empty cursor, not an error.
        if (file.exists()) {
            cursor.addRow(columns.map {
                when (it) {
                    OpenableColumns.DISPLAY_NAME -> file.name
                    OpenableColumns.SIZE -> file.length()
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED -> file.lastModified()
                    DocumentsContract.Document.COLUMN_MIME_TYPE -> "application/octet-stream"
                    // Columns not handled here are returned as null.
                    DocumentsContract.Document.COLUMN_FLAGS -> 0
                    else -> null
                }
            }.toTypedArray())
        }
        return cursor
    }

    override fun getType(uri: Uri): String = "application/octet-stream"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "net.fenriria.test.documents"
        /**
         * Shared by every instance; each test points it at its own folder.
         */
        lateinit var root: File

        /** False makes every file listed but unreadable. */
        var openable = true
    }
}
