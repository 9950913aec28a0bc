/*
 * Tests LocalFileProvider against FolderDocumentsProvider, a documents provider that serves a temp
 * folder under the tree/document URI scheme. Each document id is a path relative to the root's
 * parent, so the root itself has the id "root" and children get ids like "root/library/first.txt".
 * The test registers the provider under "test.documents", wraps its tree in a DocumentFile, and
 * checks that shares and files list in order, that a file opens for reading, and that a missing
 * path gives an empty list and FileNotFoundException.
 */
package net.fenriria.network

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A folder of this machine served under the documents URI scheme (tree/<id>/document/<id>[/children]): what the
 * system's storage picker hands the app. A missing document gives a null cursor, as a documents provider does.
 */
class FolderDocumentsProvider : ContentProvider() {
    companion object {
        /**
         * Static and set before the provider is registered; every id is resolved against it.
         */
        lateinit var root: File
    }

    /**
     * An id maps to a path under the root's parent: "root/library" becomes <parent>/root/library.
     */
    private fun file(docId: String) = File(root.parentFile, docId)

    override fun onCreate() = true

    private fun row(cursor: MatrixCursor, docId: String) {
        val f = file(docId)
        // The six values go in a fixed order (id, MIME type, name, modified time, flags 0, size),
        // so the caller's projection must list exactly six columns in that order.
        cursor.addRow(arrayOf<Any>(docId, if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream",
            f.name, f.lastModified(), 0, f.length()))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? {
        val docId = DocumentsContract.getDocumentId(uri)
        val f = file(docId)
        // A missing document gives a null cursor rather than an empty one.
        if (!f.exists()) return null
        val cursor = MatrixCursor(projection!!)
        // A URI ending in "children" lists the folder's entries sorted by name, each with the id
        // docId/name; any other URI gives the single document's row.
        if (uri.lastPathSegment == "children") f.list()!!.sorted().forEach { row(cursor, "$docId/$it") } else row(cursor, docId)
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val f = file(DocumentsContract.getDocumentId(uri))
        // Directories and missing paths both throw FileNotFoundException; only regular files open,
        // and only for reading.
        if (!f.isFile) throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Type lookup and writes are not supported: they return null or 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalFileProviderTest {
    private fun provider(): LocalFileProvider {
        // The root folder is named "root", so its document id, taken from the parent, is "root".
        FolderDocumentsProvider.root = Files.createTempDirectory("local").toFile().resolve("root")
        File(FolderDocumentsProvider.root, "library").mkdirs()
        File(FolderDocumentsProvider.root, "library/first.txt").writeText("first file\n")
        File(FolderDocumentsProvider.root, "library/second.bin").writeBytes(ByteArray(10) { it.toByte() })
        // Registers the provider under "test.documents", the authority of the tree URI built
        // below.
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, "test.documents")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val tree = DocumentsContract.buildTreeDocumentUri("test.documents", "root")
        return LocalFileProvider(context, DocumentFile.fromTreeUri(context, tree)!!)
    }

    @Test
    fun listsTheFolderAndReadsAFile() {
        val local = provider()
        // The root holds one folder, "library", which must come back as the only share.
        val library = local.listShares().single()
        assertEquals("library", library.name)
        val files = local.listFiles(library)
        // The names come back in the provider's sorted order.
        assertEquals(listOf("first.txt", "second.bin"), files.map { it.name })
        // openFile returns a ParcelFileDescriptor here, and its descriptor is read directly.
        val fd = local.openFile(files[0].uri().toUri()) as ParcelFileDescriptor
        assertEquals("first file\n", FileInputStream(fd.fileDescriptor).use { String(it.readBytes()) })
    }

    @Test
    fun missingPathGivesNoFilesAndNoFile() {
        val local = provider()
        // The id "root/missing" lies inside the tree but has no file behind it.
        val missing = DocumentsContract.buildDocumentUriUsingTree(
            DocumentsContract.buildTreeDocumentUri("test.documents", "root"), "root/missing")
        assertTrue(local.listFiles(missing).isEmpty())
        // Opening the missing document must surface FileNotFoundException rather than another
        // error.
        assertTrue(runCatching { local.openFile(missing) }.exceptionOrNull() is FileNotFoundException)
    }
}
