/*
 * Reads a zip archive named by a content Uri through a read-only file descriptor, then hands the
 * opened ZipFile to the parent's content-reading logic. readArchive keeps the descriptor, stream
 * and zip file in fields so that close() can release them once reading is done. Cover images use a
 * separate descriptor, which readCoverImage opens and closes by itself.
 */
package net.fenriria.app.ui.reader.contentreader.local

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.fenriria.app.ui.reader.contentreader.ApacheArchiveReader
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.utils.toSimpleFilename
import net.fenriria.app.utils.image.CoverCacheKey

import org.apache.commons.compress.archivers.zip.ZipFile

class ApacheDocumentArchiveReader(
    private val context: Context,
    private val uri: Uri,
    private val filename: String,
    private val format: SimpleArchiveFormat,
) : ApacheArchiveReader() {
    private var inputStream: FileInputStream? = null
    private var parcelFileDescriptor: ParcelFileDescriptor? = null

    override var canReadPageInputStream = true

    override suspend fun readArchive() {
        withContext(Dispatchers.IO) {
            // If the resolver returns no descriptor, the method returns without setting zipFile or
            // reading any content.
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return@withContext
            val fileDescriptor = descriptor.fileDescriptor ?: return@withContext
            val stream = FileInputStream(fileDescriptor)
            val file = ZipFile(stream.channel)
            // The fields are set only after ZipFile opens, so close() sees either all three from
            // this call or none.
            parcelFileDescriptor = descriptor
            inputStream = stream
            zipFile = file
            readArchiveContent(file)
        }
    }

    override fun createCoverCacheFilename(coverCacheDirectory: File): File {
        val coverCacheKey = CoverCacheKey.fromUri(uri)
        val filename = CoverCacheKey.toFilename(coverCacheKey)
        return File(coverCacheDirectory, filename)
    }

    override fun createBookCacheHomeDirectory(bookCacheDirectory: File): File {
        // The directory name comes from the display filename, not the Uri; mkdirs also creates any
        // missing parents.
        val bookCacheHome = File(bookCacheDirectory, filename.toSimpleFilename())

        if (!bookCacheHome.exists()) {
            bookCacheHome.mkdirs()
        }

        return bookCacheHome
    }

    override fun close() {
        // Closes in the reverse order of opening: zip file, then stream, then descriptor, skipping
        // any that is still null.
        zipFile?.close()
        inputStream?.close()
        parcelFileDescriptor?.close()
    }

    override fun readCoverImage(coverCacheDirectory: File, complete: (File) -> Unit) {
        val descriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return
        val inputStream = descriptor.fileDescriptor?.run(::FileInputStream) ?: return
        readCoverImageContent(coverCacheDirectory, inputStream, complete)
        // The descriptor is closed only after readCoverImageContent returns.
        descriptor.close()
    }
}
