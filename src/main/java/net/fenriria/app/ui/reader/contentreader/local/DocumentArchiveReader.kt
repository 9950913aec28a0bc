/*
 * Reads an archive behind an Android content Uri with SevenZip through a random-access document
 * stream, and lists its image entries as pages. readArchive opens the archive under the shared
 * SevenZipJBindingSync lock, keeps the stream and archive in fields, and fills imagePages,
 * hashtable and totalImageSize; close releases both under the same lock. readCoverImage opens its
 * own short-lived archive to write the first naturally sorted image as the cover. For ZIP archives
 * it falls back to zip4j, commons ZipFile and a temp-file copy. extractWithZip4jFallback streams
 * every page through zip4j, again only for ZIP.
 */
package net.fenriria.app.ui.reader.contentreader.local

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.JBindingArchiveReader
import net.fenriria.app.ui.reader.contentreader.SevenZipJBindingSync
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.reader.contentreader.utils.CommonsZipFileCoverExtractor
import net.fenriria.app.ui.reader.contentreader.utils.Zip4jCoverExtractor
import net.fenriria.app.ui.reader.contentreader.utils.Zip4jFallbackExtractor
import net.fenriria.app.ui.reader.contentreader.utils.ZipCoverTempFileFallback
import net.fenriria.app.ui.reader.contentreader.utils.propBoolean
import net.fenriria.app.ui.reader.contentreader.utils.propLong
import net.fenriria.app.utils.compareNaturalFilenameAscending
import net.fenriria.app.utils.sortArchivePagesByNaturalFileName
import net.fenriria.app.utils.toSimpleFilename
import net.fenriria.app.utils.image.CoverCacheEncoder
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.image.ImageUtil

/**
 * 通过 DocumentFileRandomInStream 从 Android SAF ContentUri 随机寻址读取归档的 SevenZip 阅读器
 */
class DocumentArchiveReader(
    private val context: Context,
    private val uri: Uri,
    private val filename: String,
    private val format: SimpleArchiveFormat,
    private val password: String? = null
) : JBindingArchiveReader() {

    override val emitExtractDownloadingProgress: Boolean = false
    /**
     * The archive opened in readArchive reads through this stream, so it is kept in a field until
     * close() releases it.
     */
    private var documentFileStream: DocumentFileRandomInStream? = null


    override suspend fun readArchive() {
        withContext(Dispatchers.IO) {
            try {
                // Every SevenZip call in this class, including close(), takes this same lock, so
                // opening, listing and closing never overlap.
                synchronized(SevenZipJBindingSync) {
                    val stream = DocumentFileRandomInStream(context, uri)
                    documentFileStream = stream
                    // A null password opens the archive without one; a wrong or missing password
                    // surfaces as an exception handled in the catch below.
                    val archive = SevenZip.openInArchive(format.format, stream, password)
                    this@DocumentArchiveReader.archive = archive
                    // Page list, lookup table and size total are reset before listing, so each
                    // call rebuilds them from this archive alone.
                    imagePages = ArrayList()
                    hashtable.clear()
                    totalImageSize = 0
                    for (i in 0 until archive.numberOfItems) {
                        val path = archive.getStringProperty(i, PropID.PATH)
                        val name = archive.getStringProperty(i, PropID.NAME)
                        val isFolder = archive.propBoolean(i, PropID.IS_FOLDER)
                        val fileSize = archive.propLong(i, PropID.SIZE)
                        val packedSize = archive.propLong(i, PropID.PACKED_SIZE)
                        // Folder entries are dropped after their properties are read; they never
                        // become pages.
                        if (isFolder) continue
                        // Entries that fail the image check are skipped entirely and add nothing
                        // to totalImageSize.
                        if (ImageUtil.isRealArchiveImageEntry(path)) {
                            // index is the archive item index used for extraction; the sort below
                            // sets indexInArray.
                            val imagePage = ArchivePage(
                                index = i,
                                simpleName = name,
                                fileName = path,
                                size = fileSize,
                                compressedSize = packedSize,
                                total = fileSize,
                                downloaded = 0L,
                            )
                            // The total uses uncompressed sizes: two images of 100 and 250 bytes
                            // give totalImageSize 350, whatever their packed sizes.
                            totalImageSize += fileSize
                            hashtable.put(i, imagePage)
                            imagePages.add(imagePage)
                        }
                    }
                    // Sorting reorders imagePages only; hashtable stays keyed by archive item index.
                    imagePages.sortArchivePagesByNaturalFileName()
                }
            } catch (e: Throwable) {
                Logger.e("[ArchivePassword] DocumentArchiveReader readArchive failed: ${e.javaClass.simpleName} msg=${e.message}")
                // Password detection matches the message case-insensitively: a message such as
                // "Wrong Password" lowercases to contain "password" and becomes
                // ArchivePasswordRequiredException. Any other failure, or a null message, is
                // rethrown unchanged.
                val msg = e.message?.lowercase()
                if (msg != null && msg.contains("password")) {
                    Logger.i("[ArchivePassword] DocumentArchiveReader detected password-required")
                    throw ArchivePasswordRequiredException()
                }
                throw e
            }
        }
    }

    override fun createBookCacheHomeDirectory(bookCacheDirectory: File): File {
        // The book's cache folder is named after the simplified filename, created if missing and
        // returned either way.
        val folder = File(bookCacheDirectory, filename.toSimpleFilename())
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    override fun createCoverCacheFilename(coverCacheDirectory: File): File {
        // The key is the one the cover loader uses: the uri with the document's size and time.
        val document = DocumentFile.fromSingleUri(context, uri)
        // If the document cannot be resolved, size and time both fall back to 0 in the key.
        val key = CoverCacheKey.fromUri(uri, document?.length() ?: 0L, document?.lastModified() ?: 0L)
        return File(coverCacheDirectory, CoverCacheKey.toFilename(key))
    }

    /**
     * This reader always returns null here.
     */
    override fun getPageInputStream(index: Int): InputStream? {
        return null
    }

    override fun readCoverImage(coverCacheDirectory: File, complete: (File) -> Unit) {
        // The cover path is computed once, and every branch below writes to the same file.
        val coverDiskFile = createCoverCacheFilename(coverCacheDirectory)
        // Holds the SevenZip branch's failure so it can be rethrown if no ZIP fallback succeeds.
        var cachePathError: Throwable? = null
        // Branch A: SevenZip random access
        try {
            synchronized(SevenZipJBindingSync) {
                val stream = DocumentFileRandomInStream(context, uri)
                val provider: IInArchive = SevenZip.openInArchive(format.format, stream, password)
                try {
                    // The cover is the first image entry in the natural-name order used for pages.
                    val ordered = (0 until provider.numberOfItems).sortedWith { a, b ->
                        compareNaturalFilenameAscending(
                            provider.getStringProperty(a, PropID.PATH).orEmpty(),
                            provider.getStringProperty(b, PropID.PATH).orEmpty(),
                        )
                    }
                    outer@ for (i in ordered) {
                        val path = provider.getStringProperty(i, PropID.PATH)
                        val isFolder = provider.getProperty(i, PropID.IS_FOLDER) as Boolean
                        if (isFolder || !ImageUtil.isRealArchiveImageEntry(path)) continue@outer
                        // The raw entry bytes go to a temp file in the cover directory first; only
                        // a successful extraction is turned into the cache file.
                        val temp = File.createTempFile("cov_raw_", ".tmp", coverCacheDirectory)
                        try {
                            FileOutputStream(temp).use { fos ->
                                val seq = SequentialOutSteam(fos)
                                // The password is passed to extractSlow only when one was given.
                                val op = if (password == null) provider.extractSlow(i, seq) else provider.extractSlow(i, seq, password)
                                seq.close()
                                // On OK the raw temp is finalized into the cover file and complete
                                // runs. The return then leaves readCoverImage, and the finally
                                // block still closes provider and stream.
                                if (op == ExtractOperationResult.OK) {
                                    CoverCacheEncoder.finalizeRawCoverFile(temp, coverDiskFile)
                                    complete(coverDiskFile)
                                    return
                                }
                                // On any other result the temp is deleted. A result whose name
                                // contains PASSWORD, such as WRONG_PASSWORD, aborts with a
                                // password error. Otherwise, including a null result, the loop
                                // moves to the next image entry.
                                temp.delete()
                                if ((op?.name?.uppercase(Locale.US) ?: "").contains("PASSWORD")) {
                                    throw ArchivePasswordRequiredException("Failed to extract cover image: $op")
                                }
                            }
                        } catch (e: ArchivePasswordRequiredException) {
                            throw e
                        } catch (e: Throwable) {
                            temp.delete()
                            throw e
                        }
                    }
                } finally {
                    // Close failures are swallowed so they cannot replace the success return or
                    // the original exception.
                    runCatching { provider.close() }
                    runCatching { stream.close() }
                }
            }
        } catch (e: ArchivePasswordRequiredException) {
            // A password error skips all fallbacks and reaches the caller directly.
            throw e
        } catch (e: Throwable) {
            // Other SevenZip failures are only recorded. If the loop simply finds no image entry,
            // nothing is recorded and cachePathError stays null.
            cachePathError = e
            Logger.w("[ArchivePassword] DocumentArchiveReader cover SevenZip path failed: ${e.message}")
        }
        // Branch B: zip4j on Uri InputStream, then commons ZipFile, then a temp-file copy
        if (format == SimpleArchiveFormat.ZIP) {
            Logger.i("[ArchivePassword] DocumentArchiveReader cover -> try zip4j stream fallback")
            val ok = runCatching {
                Zip4jCoverExtractor.extractFirstImage(
                    openInputStream = {
                        context.contentResolver.openInputStream(uri)
                            ?: throw IllegalStateException(
                                "Cannot open uri stream for zip4j cover fallback",
                            )
                    },
                    password = password,
                    outputFile = coverDiskFile,
                )
            }.getOrElse {
                Logger.w("[ArchivePassword] DocumentArchiveReader cover zip4j failed: ${it.message}")
                false
            }
            if (ok) {
                Logger.i("[ArchivePassword] DocumentArchiveReader cover -> zip4j stream success")
                complete(coverDiskFile)
                return
            }

            Logger.i("[ArchivePassword] DocumentArchiveReader cover -> try commons ZipFile (PFD) fallback")
            val okCommons = runCatching {
                CommonsZipFileCoverExtractor.extractFirstImage(
                    context = context,
                    uri = uri,
                    outputFile = coverDiskFile,
                )
            }.getOrElse {
                Logger.w("[ArchivePassword] DocumentArchiveReader cover commons ZipFile failed: ${it.message}")
                false
            }
            if (okCommons) {
                Logger.i("[ArchivePassword] DocumentArchiveReader cover -> commons ZipFile (PFD) success")
                complete(coverDiskFile)
                return
            }

            Logger.i("[ArchivePassword] DocumentArchiveReader cover -> try temp-file zip copy fallback")
            val okTemp = runCatching {
                ZipCoverTempFileFallback.tryExtract(
                    context = context,
                    uri = uri,
                    password = password,
                    outputFile = coverDiskFile,
                )
            }.getOrElse {
                Logger.w("[ArchivePassword] DocumentArchiveReader cover temp-file fallback failed: ${it.message}")
                false
            }
            if (okTemp) {
                complete(coverDiskFile)
                return
            }
        }
        // If every path fails, the SevenZip error wins when there was one. For example, a non-ZIP
        // archive with no image entries reaches the IllegalStateException below.
        if (cachePathError != null) {
            throw cachePathError
        }
        throw IllegalStateException("No cover image extracted from archive")
    }

    override suspend fun extractWithZip4jFallback(
        bookHomeCacheDirectory: File,
        collector: ProducerScope<Pair<Int, ArchivePage>>,
    ): Boolean {
        // Non-ZIP formats report false so the caller knows the fallback did not run.
        if (format != SimpleArchiveFormat.ZIP) {
            return false
        }
        Logger.i("[ArchivePassword] DocumentArchiveReader -> try zip4j fallback")
        // It passes the page list built by readArchive, so readArchive must have run first.
        // Exceptions from the extractor propagate, so returning true means it completed.
        Zip4jFallbackExtractor.extractAllImages(
            openInputStream = {
                context.contentResolver.openInputStream(uri)
                    ?: throw IllegalStateException("Cannot open uri stream for zip4j fallback")
            },
            password = password,
            imagePages = imagePages,
            bookHomeCacheDirectory = bookHomeCacheDirectory,
            collector = collector,
        )
        Logger.i("[ArchivePassword] DocumentArchiveReader -> zip4j fallback success")
        return true
    }

    override fun close() {
        // Both stream and archive are closed under the SevenZip lock; either field may be null if
        // readArchive never ran.
        synchronized(SevenZipJBindingSync) {
            documentFileStream?.close()
            archive?.close()
        }
    }

}
