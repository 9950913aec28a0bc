/*
 * Reads an SMB archive through 7-Zip-JBinding into a list of image pages sorted by natural file
 * name, and extracts a cover image, with zip4j fallbacks for ZIP files. readArchive opens a stream
 * and archive under the shared SevenZipJBindingSync lock. For unencrypted ZIPs with a
 * positional-read session, it first tries a disk-cached catalog, then a central-directory catalog,
 * and otherwise enumerates 7-Zip items one by one. The archive and stream it opens stay held in
 * fields until close, which closes both under the same lock and then releases the access object.
 */
package net.fenriria.app.ui.reader.contentreader.smb

import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import net.sf.sevenzipjbinding.IInStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.JBindingArchiveReader
import net.fenriria.app.ui.reader.contentreader.SevenZipJBindingSync
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.reader.contentreader.utils.Zip4jCoverExtractor
import net.fenriria.app.ui.reader.contentreader.utils.Zip4jFallbackExtractor
import net.fenriria.app.ui.reader.contentreader.utils.propBoolean
import net.fenriria.app.ui.reader.contentreader.utils.propLong
import net.fenriria.app.utils.sortArchivePagesByNaturalFileName
import net.fenriria.app.utils.toSimpleFilename
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.image.ImageUtil
import net.fenriria.app.utils.image.SmbPreadArchiveCover
import net.fenriria.app.utils.image.SmbZipCentralDirectoryCover
import net.fenriria.app.utils.image.ZipCatalogDiskCache
import java.io.File
import java.io.IOException
import java.io.InputStream

class SMBArchiveReader(
    private val access: SmbArchiveAccess,
    private val format: SimpleArchiveFormat,
    private val password: String? = null
) : JBindingArchiveReader() {

    val detectedFormat: SimpleArchiveFormat get() = format

    /**
     * Kept so close can shut the stream after the archive built on it.
     */
    private var inStream: IInStream? = null

    override suspend fun readArchive() = withContext(Dispatchers.IO) {
        runCatching {
            // readCoverImage and close take this same lock, so opening, enumerating and closing
            // archives never overlap across these methods.
            synchronized(SevenZipJBindingSync) {
                val stream = access.openSevenZipInStream()
                inStream = stream
                archive = SevenZip.openInArchive(format.format, stream, password)
                // State is reset before any path runs, so a repeated call never keeps pages from
                // an earlier read.
                imagePages = arrayListOf()
                hashtable.clear()
                totalImageSize = 0L
                // If no archive is set, the block ends here with an empty page list.
                val arc = archive ?: return@synchronized

                // Unencrypted ZIP: try the cached or central-directory catalog before enumerating via SevenZip
                var catalogLoaded = false
                // Only ZIP with no password, or an empty one, takes the catalog path; every other
                // case goes straight to enumeration.
                if (format == SimpleArchiveFormat.ZIP && (password == null || password.isEmpty())) {
                    val pread = access.preadSessionOrNull()
                    if (pread != null) {
                        val key = access.zipCatalogCacheKey
                        val dir = access.zipCatalogCacheDir
                        val cached = if (key != null && dir != null) {
                            // The file size and 7-Zip item count are passed so the cache lookup
                            // can reject an entry that no longer matches this file.
                            ZipCatalogDiskCache.readIfValid(dir, key, pread.size, arc.numberOfItems)
                        } else {
                            null
                        }
                        if (cached != null) {
                            imagePages = cached.imagePages
                            hashtable = cached.hashtable
                            totalImageSize = cached.totalImageSize
                            Logger.i(
                                "[ArchivePassword] ZIP catalog disk cache entries=${cached.totalCentralEntries} images=${cached.imagePages.size}"
                            )
                            catalogLoaded = true
                        } else {
                            val catalog = SmbZipCentralDirectoryCover.tryBuildZipCatalogForReader(pread, password)
                            // The central-directory catalog is used only when its entry count
                            // equals 7-Zip's item count; 120 central entries against 121 items,
                            // for example, logs a warning and falls through to enumeration.
                            if (catalog != null && catalog.totalCentralEntries == arc.numberOfItems) {
                                imagePages = catalog.imagePages
                                hashtable = catalog.hashtable
                                totalImageSize = catalog.totalImageSize
                                Logger.i(
                                    "[ArchivePassword] ZIP central-dir catalog fast path entries=${catalog.totalCentralEntries} images=${catalog.imagePages.size}"
                                )
                                catalogLoaded = true
                            } else if (catalog != null) {
                                Logger.w(
                                    "[ArchivePassword] ZIP central-dir entries=${catalog.totalCentralEntries} != SevenZip numberOfItems=${arc.numberOfItems}; enumerating via SevenZip"
                                )
                            }
                        }
                    }
                }

                // Reached when the format is not ZIP, a password is set, no positional-read
                // session exists, or neither catalog was accepted.
                if (!catalogLoaded) {
                    imagePages = arrayListOf()
                    hashtable.clear()
                    totalImageSize = 0L
                    for (i in 0 until arc.numberOfItems) {
                        val path = arc.getStringProperty(i, PropID.PATH)
                        val name = arc.getStringProperty(i, PropID.NAME)
                        val isDirectory = arc.propBoolean(i, PropID.IS_FOLDER)
                        val size = arc.propLong(i, PropID.SIZE)
                        val packedSize = arc.propLong(i, PropID.PACKED_SIZE)
                        // Folders and entries that ImageUtil does not count as real images are
                        // skipped, so item indices in hashtable can have gaps.
                        if (isDirectory) continue
                        if (!ImageUtil.isRealArchiveImageEntry(path!!)) continue
                        // hashtable is keyed by the SevenZip item index; the sort below sets
                        // indexInArray.
                        val page = ArchivePage(i, name!!, path, "", size, packedSize, size, 0L)
                        // The total sums uncompressed sizes of kept images only.
                        totalImageSize += size
                        hashtable[i] = page
                        imagePages.add(page)
                    }
                }
                // Both paths end sorted by natural file name.
                imagePages.sortArchivePagesByNaturalFileName()
            }
        }.getOrElse { error ->
            Logger.e(
                "[ArchivePassword] archive read failed backend=${access::class.simpleName} " +
                        "${error.javaClass.simpleName} msg=${error.message}"
            )
            // Any failure whose message contains "password", in any case, becomes
            // ArchivePasswordRequiredException; all other errors are rethrown unchanged.
            val message = error.message.orEmpty().lowercase()
            if ("password" in message) {
                Logger.i("[ArchivePassword] SMBArchiveReader detected password-required")
                throw ArchivePasswordRequiredException()
            }
            throw error
        }
    }

    /**
     * The folder name comes from the UNC path split on backslashes, so the same share path always
     * maps to the same cache folder, created if absent.
     */
    override fun createBookCacheHomeDirectory(bookCacheDirectory: File): File {
        val bookCacheHomeDirectory = File(
            bookCacheDirectory,
            access.uncPath.toSimpleFilename("\\")
        )
        if (!bookCacheHomeDirectory.exists()) bookCacheHomeDirectory.mkdirs()
        return bookCacheHomeDirectory
    }

    override fun createCoverCacheFilename(coverCacheDirectory: File): File {
        // The key depends only on the remote path, so reopening the same file reuses the same
        // cover file.
        val key = CoverCacheKey.fromRemotePath(access.uncPath)
        val coverFile = File(coverCacheDirectory, CoverCacheKey.toFilename(key))
        return coverFile
    }

    /**
     * Pages are never streamed individually from this reader; this always returns null.
     */
    override fun getPageInputStream(index: Int): InputStream? = null

    override suspend fun extractWithZip4jFallback(
        bookHomeCacheDirectory: File,
        collector: ProducerScope<Pair<Int, ArchivePage>>
    ): Boolean {
        // Non-ZIP formats return false without trying anything. For ZIP, the extractor gets an
        // opener lambda rather than a stream, writes the pages already in imagePages under the
        // cache folder and reports them to the collector. Its exceptions propagate, so true means
        // it finished.
        if (format != SimpleArchiveFormat.ZIP) return false
        Logger.i("[ArchivePassword] SMBArchiveReader -> try zip4j fallback")
        Zip4jFallbackExtractor.extractAllImages(
            { access.openZip4jInputStream() },
            password,
            imagePages,
            bookHomeCacheDirectory,
            collector
        )
        Logger.i("[ArchivePassword] SMBArchiveReader -> zip4j fallback success")
        return true
    }

    @Throws(IOException::class)
    override fun readCoverImage(coverCacheDirectory: File, complete: (File) -> Unit) {
        // The cover is read with its own stream and archive, independent of readArchive's fields.
        // The finally blocks close the archive before its stream, even when returning early.
        val coverFile = createCoverCacheFilename(coverCacheDirectory)
        try {
            synchronized(SevenZipJBindingSync) {
                val stream = access.openSevenZipInStream()
                try {
                    val arc = SevenZip.openInArchive(format.format, stream, password)
                    try {
                        if (SmbPreadArchiveCover.extractFirstImageNaturalSorted(arc, coverCacheDirectory, coverFile)) {
                            complete(coverFile)
                            return
                        }
                    } finally {
                        arc.close()
                    }
                } finally {
                    stream.close()
                }
            }
        } catch (e: Throwable) {
            // Only ZIP retries with zip4j after a failure on the 7-Zip path; if zip4j also finds
            // nothing, the first error is rethrown.
            if (format == SimpleArchiveFormat.ZIP) {
                Logger.i("[ArchivePassword] SMBArchiveReader cover -> try zip4j fallback")
                if (Zip4jCoverExtractor.extractFirstImage(
                        { access.openZip4jInputStream() },
                        password,
                        coverFile
                    )
                ) {
                    Logger.i("[ArchivePassword] SMBArchiveReader cover -> zip4j fallback success")
                    complete(coverFile)
                    return
                }
            }
            throw e
        }
        // Reached when the 7-Zip path finished without error but found no image; no zip4j retry
        // happens in this case.
        throw IllegalStateException("No image entry found in archive")
    }

    override fun close() {
        synchronized(SevenZipJBindingSync) {
            archive?.close()
            inStream?.close()
        }
        // Released after the lock is left, once the archive and stream are closed.
        access.release()
    }
}
