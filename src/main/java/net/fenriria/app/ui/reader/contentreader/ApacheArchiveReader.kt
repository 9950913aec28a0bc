/*
 * Base class for ZIP-backed page readers. readArchiveContent lists image entries from a ZipFile as
 * pages, and getPageInputStream streams a page's bytes from zipFile, which subclasses must set.
 * Cover images come either from a one-pass scan of a ZIP stream or from an already listed page,
 * and both write a temporary raw file that CoverCacheEncoder finalizes. No page cache is produced,
 * so the cache flow is empty.
 */
package net.fenriria.app.ui.reader.contentreader

import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.utils.compareNaturalFilenameAscending
import net.fenriria.app.utils.image.CoverCacheEncoder
import net.fenriria.app.utils.image.ImageUtil
import net.fenriria.app.utils.sortArchivePagesByNaturalFileName
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream
import org.apache.commons.compress.archivers.zip.ZipFile

/**
 * Base of the ZIP readers built on commons-compress: pages are read straight from [zipFile]
 * through [getPageInputStream], so nothing is extracted into the cache.
 */
abstract class ApacheArchiveReader : ContentReader {
    override var totalImageSize: Long = 0L
    override var imagePages: ArrayList<ArchivePage> = arrayListOf()
    override var canReadPageInputStream: Boolean = true
    /**
     * While this is null, getPageInputStream always returns null.
     */
    var zipFile: ZipFile? = null
    /**
     * Maps an entry's position in the ZIP's entry list to the entry, which is how a page's index
     * finds its entry again after sorting.
     */
    private val entries = HashMap<Int, ZipArchiveEntry>()

    /** Lists the image entries of [file] as pages, in natural name order. */
    protected fun readArchiveContent(file: ZipFile) {
        // Clearing first keeps entries from an earlier read from answering for the new page list.
        val pages = ArrayList<ArchivePage>()
        entries.clear()
        var total = 0L
        // i counts every entry, including directories and skipped files, so page indices can have
        // gaps. For entries dir/, a.jpg, notes.txt and b.jpg, the pages get indices 1 and 3.
        file.entries.toList().forEachIndexed { i, entry ->
            if (entry.isDirectory || !ImageUtil.isRealArchiveImageEntry(entry.name)) return@forEachIndexed
            // An unknown size, reported as negative, counts as 0 toward the page size and the
            // total.
            val size = entry.size.coerceAtLeast(0L)
            entries[i] = entry
            pages.add(
                ArchivePage(
                    index = i,
                    simpleName = entry.name.substringAfterLast('/'),
                    fileName = entry.name,
                    size = size,
                    compressedSize = entry.compressedSize.coerceAtLeast(0L),
                    total = size,
                    downloaded = 0L,
                ),
            )
            total += size
        }
        // Sorting happens after indexing, so a page's list position and its index field differ
        // whenever ZIP order is not natural order.
        pages.sortArchivePagesByNaturalFileName()
        imagePages = pages
        totalImageSize = total
    }

    @Throws(IOException::class)
    override fun getPageInputStream(index: Int): InputStream? {
        // index is a position in imagePages, not the page's index field. A missing zipFile, an
        // out-of-range position or an unmapped entry each give null.
        val file = zipFile ?: return null
        val page = imagePages.getOrNull(index) ?: return null
        val entry = entries[page.index] ?: return null
        return file.getInputStream(entry)
    }

    /** Writes the cover from the first image, in natural name order, of the ZIP read from [inputStream]. */
    protected fun readCoverImageContent(coverCacheDirectory: File, inputStream: InputStream, complete: (File) -> Unit) {
        // The stream is read once, in order. Each entry whose name sorts before the best so far
        // overwrites the raw file with its bytes. For b.jpg, a10.jpg and a2.jpg, the file is
        // written three times and ends holding a2.jpg.
        val target = createCoverCacheFilename(coverCacheDirectory)
        var bestName: String? = null
        val raw = File.createTempFile("cov_raw_", ".tmp", coverCacheDirectory)
        ZipArchiveInputStream(inputStream).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (entry.isDirectory || !ImageUtil.isRealArchiveImageEntry(entry.name)) continue
                val best = bestName
                if (best == null || compareNaturalFilenameAscending(entry.name, best) < 0) {
                    bestName = entry.name
                    raw.outputStream().use { zip.copyTo(it) }
                }
            }
        }
        // With no image entry, the temporary file is deleted and the target is never written.
        if (bestName == null) {
            raw.delete()
            throw IllegalStateException("No image entry found in archive")
        }
        // The callback receives the target only after the raw file has been finalized into it.
        CoverCacheEncoder.finalizeRawCoverFile(raw, target)
        complete(target)
    }

    /**
     * Copies the chosen page's bytes into a temporary file and finalizes it as the cover. A page
     * without a stream leaves the cover untouched.
     */
    override suspend fun updateCoverImage(index: Int, coverCacheDirectory: File) {
        val stream = getPageInputStream(index) ?: return
        val raw = File.createTempFile("cov_upd_", ".tmp", coverCacheDirectory)
        stream.use { s -> raw.outputStream().use { s.copyTo(it) } }
        CoverCacheEncoder.finalizeRawCoverFile(raw, createCoverCacheFilename(coverCacheDirectory))
    }

    /**
     * Pages are read directly from the ZIP, so there is never anything to emit.
     */
    override fun provideImageCacheFlow(
        bookCacheDirectory: File,
        priorityPrefetchCount: Int,
    ): Flow<Pair<Int, ArchivePage>> = emptyFlow()
}
