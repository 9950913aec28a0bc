/*
 * Reads a cover image from an archive behind a content Uri, and for zip archives also extracts
 * pages through a zip4j fallback. extractCover first scans the archive with SevenZip while holding
 * PdfArchiveOpener.lock, the same lock close() takes. For zip archives it then tries three further
 * extractors in order, stopping at the first that reports success. A SevenZip error is kept and
 * rethrown only after every fallback has failed. Page streams are not served and caching is
 * disabled.
 */
package app.pages

import android.content.Context
import android.net.Uri
import app.archive2.ArchiveKind
import app.archive2.ArchivePageSource
import app.archive2.ArchivePasswordException
import app.archive2.PdfArchiveOpener
import app.archive2.ZipFormat
import app.archive3.ArchiveCoverExtractor
import app.archive3.Zip4jFallbackExtractor
import app.archive3.ZipUtils
import app.archive3.copyUriToFile
import app.cover.ArchiveCoverUtils
import app.cover.ImageEntries
import app.drive.AppLog
import app.task.StopToken
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import java.util.zip.ZipFile

class CoverArchiveReader(
    private val context: Context,
    private val uri: Uri,
    private val folderName: String,
    private val format: ArchiveKind,
    private val password: String?,
) : ArchivePageSource() {
    /**
     * Closed under PdfArchiveOpener.lock by close().
     */
    private var dataSource: UriRandomAccessStream? = null

    /**
     * The name comes only from the Uri's cache key, so two readers of the same Uri with different
     * folder names share one cover file.
     */
    override fun getCoverFile(coverCacheDirectory: File): File {
        val cacheKey = ArchiveCoverUtils.uriCacheKey(uri)
        val coverName = ArchiveCoverUtils.coverFileName(cacheKey)
        return File(coverCacheDirectory, coverName)
    }

    override fun extractPage(
        cacheDirectory: File,
        stopToken: StopToken,
    ): Boolean {
        // Only zip archives get page extraction here; every other format reports false without
        // touching the cache directory.
        if (format != ZipFormat) return false

        AppLog.info("[ArchivePassword] DocumentArchiveReader -> try zip4j fallback")
        // Any exception from the zip4j extractor propagates to the caller, so true is returned
        // only when it finishes normally.
        Zip4jFallbackExtractor.extractWithFallback(
            openStream = { context.contentResolver.openInputStream(uri) },
            password = password,
            pageList = pageListInfo,
            outputDir = cacheDirectory,
            stopToken = stopToken,
        )
        AppLog.info("[ArchivePassword] DocumentArchiveReader -> zip4j fallback success")
        return true
    }

    override fun isCacheEnabled(): Boolean = false

    /**
     * Slashes are removed rather than kept as subfolders, so a folder name "a/b" becomes the
     * single directory "ab", created on first use.
     */
    override fun getCacheFile(bookCacheDirectory: File): File =
        File(bookCacheDirectory, folderName.replace("/", ""))
            .also { if (!it.exists()) it.mkdirs() }

    override fun openPageStream(index: Int): InputStream? = null

    /**
     * Writes the cover to getCoverFile(cacheDirectory) and calls callback with it once per
     * success; if every path fails it throws instead of calling back.
     */
    fun extractCover(
        cacheDirectory: File,
        callback: (File) -> Unit,
    ) {
        val coverFile = getCoverFile(cacheDirectory)
        var sevenZipError: Throwable? = null

        try {
            // Shares the lock with close(), so the reader cannot be closed in the middle of this
            // scan.
            synchronized(PdfArchiveOpener.lock) {
                val stream = UriRandomAccessStream(context, uri)
                val archive: IInArchive =
                    SevenZip.openInArchive(format.format, stream, password)
                try {
                    var idx = 0
                    val total = archive.numberOfItems
                    while (idx < total) {
                        val path = archive.getStringProperty(idx, PropID.PATH)
                        // A property that is not a Boolean makes this cast throw, which the outer
                        // catch records as the SevenZip error.
                        val isFolder = archive.getProperty(idx, PropID.IS_FOLDER) as Boolean
                        if (isFolder || !ImageEntries.isImagePath(path)) {
                            idx++
                            continue
                        }

                        // Each candidate image gets its own temp file, which is deleted on every
                        // path except a successful extraction.
                        val tempFile = File.createTempFile("cov_raw_", ".tmp", cacheDirectory)
                        // true when a password error ends the SevenZip scan of a zip archive
                        val passwordFailure =
                            try {
                                FileOutputStream(tempFile).use { fos ->
                                    val success =
                                        archive.extractSlow(
                                            idx,
                                            ISequentialOutStream { data ->
                                                fos.write(data)
                                                // Reporting the full chunk length tells SevenZip
                                                // that every byte was consumed.
                                                data.size
                                            },
                                        )
                                    // The stream is closed before compressAndMove reads the temp
                                    // file, so buffered bytes reach the disk first.
                                    fos.close()

                                    if (success == ExtractOperationResult.OK) {
                                        ArchiveCoverUtils.compressAndMove(tempFile, coverFile)
                                        callback(coverFile)
                                        // Returns from extractCover itself; the finally block
                                        // below still closes the archive and the stream.
                                        return
                                    }
                                    tempFile.delete()
                                    // Any result whose name contains "PASSWORD" counts as a
                                    // password failure. A null result yields an empty string, so
                                    // it is treated as an ordinary failure.
                                    val resultMsg = success?.name?.uppercase(Locale.US).orEmpty()
                                    if (resultMsg.contains("PASSWORD")) {
                                        // For non-zip formats a password failure is thrown at
                                        // once, so the fallbacks below are never tried.
                                        if (format != ZipFormat) {
                                            throw ArchivePasswordException(
                                                "Failed to extract cover image: $success",
                                            )
                                        }
                                        // For zip archives the scan stops and the fallback chain
                                        // takes over.
                                        true
                                    } else {
                                        // An ordinary failure on one entry moves the scan on to
                                        // the next image entry.
                                        false
                                    }
                                }
                            } catch (e: ArchivePasswordException) {
                                // Passed on untouched; the temp file was already deleted before
                                // the throw.
                                throw e
                            } catch (e: Throwable) {
                                tempFile.delete()
                                throw e
                            }
                        // Breaking here leaves sevenZipError null, so if the fallbacks also fail
                        // the final error() is what gets thrown.
                        if (passwordFailure) {
                            break
                        }
                        idx++
                    }
                } finally {
                    // Close failures are swallowed so they cannot hide the outcome of the scan.
                    runCatching { archive.close() }
                    runCatching { stream.close() }
                }
            }
        } catch (e: ArchivePasswordException) {
            sevenZipError = e
            if (format != ZipFormat) {
                // Only zip archives continue past a SevenZip password error.
                throw e
            }
            AppLog.warn("[ArchivePassword] DocumentArchiveReader cover SevenZip password-related result; will try zip4j/commons/temp fallbacks: ${e.message}")
        } catch (e: Throwable) {
            // Any other failure is kept but does not stop the zip fallbacks.
            sevenZipError = e
            AppLog.warn("[ArchivePassword] DocumentArchiveReader cover SevenZip path failed: ${e.message}")
        }

        // Cover fallback chain:
        // 1) zip4j stream
        // 2) commons-compress ZipFile (PFD)
        // 3) temp copy fallback
        if (format == ZipFormat) {
            AppLog.info("[ArchivePassword] DocumentArchiveReader cover -> try zip4j stream fallback")
            val zip4jResult =
                runCatching {
                    ZipUtils.extractZipEntryToFile(
                        openStream = { context.contentResolver.openInputStream(uri) },
                        password = password,
                        outputFile = coverFile,
                    )
                }
            zip4jResult.exceptionOrNull()?.let {
                AppLog.warn("[ArchivePassword] DocumentArchiveReader cover zip4j failed: ${it.message}")
            }
            // Both a false result and an exception fall through to the next fallback.
            if (zip4jResult.getOrNull() == true) {
                AppLog.info("[ArchivePassword] DocumentArchiveReader cover -> zip4j stream success")
                callback(coverFile)
                return
            }

            AppLog.info("[ArchivePassword] DocumentArchiveReader cover -> try commons ZipFile (PFD) fallback")
            val commonsResult =
                runCatching {
                    // Copies the whole archive to a temp file and opens it with
                    // java.util.zip.ZipFile through extractFirstImage; the copy is deleted whether
                    // or not that succeeds.
                    val archiveCopy = File.createTempFile("cov_zip_", ".tmp", cacheDirectory)
                    try {
                        // A null or false copy result short-circuits to false without opening the
                        // copy.
                        context.copyUriToFile(uri, archiveCopy) == true &&
                            extractFirstImage(archiveCopy, coverFile)
                    } finally {
                        archiveCopy.delete()
                    }
                }
            commonsResult.exceptionOrNull()?.let {
                AppLog.warn("[ArchivePassword] DocumentArchiveReader cover commons ZipFile failed: ${it.message}")
            }
            if (commonsResult.getOrNull() == true) {
                AppLog.info("[ArchivePassword] DocumentArchiveReader cover -> commons ZipFile (PFD) success")
                callback(coverFile)
                return
            }

            AppLog.info("[ArchivePassword] DocumentArchiveReader cover -> try temp-file zip copy fallback")
            val extracted =
                runCatching {
                    // The last fallback receives the Uri directly rather than the temp copy made
                    // above.
                    ArchiveCoverExtractor.extractCover(
                        context = context,
                        uri = uri,
                        password = password,
                        coverFile = coverFile,
                    )
                }
            extracted.exceptionOrNull()?.let {
                AppLog.warn("[ArchivePassword] DocumentArchiveReader cover temp-file fallback failed: ${it.message}")
            }
            if (extracted.getOrNull() == true) {
                callback(coverFile)
                return
            }
        }

        // Rethrow the SevenZip error, if there was one
        sevenZipError?.let { throw it }

        // Reached when nothing was extracted and no SevenZip error was recorded, for example a
        // non-zip archive with no image entries.
        error("No cover image extracted from archive")
    }

    /**
     * Takes the first non-directory image entry in the zip's own entry order, not sorted by name,
     * and returns false when there is none.
     */
    private fun extractFirstImage(
        zipCopy: File,
        coverFile: File,
    ): Boolean {
        ZipFile(zipCopy).use { zip ->
            val entry =
                zip.entries().asSequence().firstOrNull {
                    !it.isDirectory && ImageEntries.isImagePath(it.name)
                } ?: return false
            // The raw bytes are staged beside the cover file and then compressed into place.
            val tempFile = File.createTempFile("cov_raw_", ".tmp", coverFile.parentFile)
            zip.getInputStream(entry).use { input ->
                FileOutputStream(tempFile).use { input.copyTo(it) }
            }
            ArchiveCoverUtils.compressAndMove(tempFile, coverFile)
            return true
        }
    }

    /**
     * Takes the same lock as extractCover, so the resources are never closed during a scan.
     */
    override fun close() {
        synchronized(PdfArchiveOpener.lock) {
            dataSource?.close()
            archive?.close()
        }
    }
}
