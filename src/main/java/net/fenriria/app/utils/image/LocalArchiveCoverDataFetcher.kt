/*
 * Produces a cover image stream for a local or content URI, for Glide. A cover already extracted
 * into the cache directory, under a key built from the URI, size and modification time, is served
 * directly. Otherwise a PDF goes through PdfContentReader and any other file through a reader from
 * ArchiveReaderFactory. Each writes the cover into that directory and passes the file back. The
 * opened stream is kept so that cleanup can close it.
 */
package net.fenriria.app.utils.image

import android.content.Context
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.orhanobut.logger.Logger

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.reader.contentreader.ArchiveReaderFactory
import net.fenriria.app.ui.reader.contentreader.PdfContentReader
import net.fenriria.app.utils.extension

import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream

class LocalArchiveCoverDataFetcher(
    private val context: Context,
    private val filename: String,
    private val coverCacheDirectory: File
) : DataFetcher<InputStream> {

    private var inputStream: InputStream? = null
    private var zipInputStream: ZipArchiveInputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            val uri = Uri.parse(filename)
            if (uri == null) {
                callback.onLoadFailed(Exception("uri is not valid: $filename"))
                return
            }

            val documentFile = DocumentFile.fromSingleUri(context, uri)
            // Size and time fall back to 0 when no DocumentFile is available. The same key names
            // the cache file below and is used to look up the archive password.
            val key = CoverCacheKey.fromUri(uri, documentFile?.length() ?: 0L, documentFile?.lastModified() ?: 0L)
            val cacheFile = File(coverCacheDirectory, CoverCacheKey.toFilename(key))
            Logger.i("[ArchivePassword][Cover] Local cover start key=$key cache=$cacheFile")

            // A hit skips extraction entirely. The cached file is reused only if it is a regular
            // file, not a directory with the same name.
            if (cacheFile.exists() && cacheFile.isFile) {
                Logger.i("[ArchivePassword][Cover] Local cover hit cache key=$key")
                callback.onDataReady(FileInputStream(cacheFile).also { stream -> inputStream = stream })
                return
            }

            // When the path has no extension, as many content URIs don't, the document's display
            // name is tried instead.
            val ext = uri.path?.extension()?.lowercase().orEmpty().ifBlank {
                documentFile?.name?.extension()?.lowercase().orEmpty()
            }

            if (ext == "pdf") {
                val displayName = documentFile?.name ?: uri.lastPathSegment ?: "file.pdf"
                val size = documentFile?.length() ?: 0L
                val lastModified = documentFile?.lastModified() ?: 0L
                val fileObject = FileObject(
                    name = displayName,
                    type = FileType.PdfFile,
                    size = size,
                    updateTime = lastModified,
                    protocolType = ProtocolType.Local,
                    uriString = uri.toString()
                )
                // runBlocking on Dispatchers.IO keeps the fetch synchronous, so loadData does not
                // return until the PDF cover has been read and the reader closed.
                runBlocking(Dispatchers.IO) {
                    val pdfReader = PdfContentReader.open(context, fileObject)
                    try {
                        pdfReader.readArchive()
                        pdfReader.readCoverImage(coverCacheDirectory) { cover ->
                            Logger.i("[ArchivePassword][Cover] Local PDF cover extract success key=$key")
                            callback.onDataReady(FileInputStream(cover).also { stream -> inputStream = stream })
                        }
                    } finally {
                        pdfReader.close()
                    }
                }
                return
            }

            // use closes the content stream once the reader is done. Because use is inline, the
            // return inside it exits loadData itself.
            context.contentResolver.openInputStream(uri).use {
                if (it == null) {
                    callback.onLoadFailed(Exception("Cannot open stream for uri: $uri"))
                    return
                }

                // The password is stored under the cover key; null or empty is logged as having no
                // password and is still passed to the factory.
                val password = ArchivePasswordStore.get(key)
                Logger.i("[ArchivePassword][Cover] Local cover extract key=$key hasPassword=${!password.isNullOrEmpty()}")
                val reader = ArchiveReaderFactory.createReader(
                    context = context,
                    uri = uri,
                    inputStream = it,
                    password = password
                )
                try {
                    reader.readCoverImage(coverCacheDirectory) { outFile ->
                        Logger.i("[ArchivePassword][Cover] Local cover extract success key=$key")
                        callback.onDataReady(FileInputStream(outFile).also { stream -> inputStream = stream })
                    }
                } finally {
                    reader.close()
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing, opening or extracting ends in onLoadFailed, so Glide is
            // told about a fetch that threw.
            Logger.e("[ArchivePassword][Cover] Local cover failed: ${e.javaClass.simpleName} msg=${e.message}")
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        // zipInputStream is closed first, then the stream handed to Glide; either may be null if
        // the load failed before one was opened.
        zipInputStream?.close()
        inputStream?.close()
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        // Reporting REMOTE makes Glide's automatic disk cache strategy treat the extracted cover
        // bytes as worth caching in source form.
        return DataSource.REMOTE
    }

    /**
     * There is nothing to interrupt; once started, extraction runs to completion on the calling
     * thread.
     */
    override fun cancel() {

    }

}
