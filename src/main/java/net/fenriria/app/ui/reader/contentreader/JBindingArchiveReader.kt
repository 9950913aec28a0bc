/*
 * Extracts the pages of an archive opened through 7-Zip-JBinding into a per-book cache directory.
 * Each page is reported as a pair of its position in imagePages and a copy of the page. A subclass
 * must open archive and fill imagePages and hashtable before either extraction path runs.
 * provideImageCacheFlow and retryExtractPage both hand hashtable to their extract callbacks, so
 * 7-Zip item numbers can be turned back into pages. Every extract call in the class holds the same
 * SevenZipJBindingSync lock. When a 7-Zip pass fails, the whole book goes to the subclass's zip4j
 * path.
 */
package net.fenriria.app.ui.reader.contentreader

import android.util.SparseArray
import com.orhanobut.logger.Logger
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.SevenZip
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.ui.reader.contentreader.smb.createImageCacheFile
import net.fenriria.app.ui.reader.contentreader.utils.ProgressArchiveExtractCallback
import net.fenriria.app.ui.reader.contentreader.utils.RetryExtractPageCallback

/**
 * Base of the readers that open an archive through 7-Zip-JBinding. Subclasses fill [archive],
 * [imagePages] and [hashtable] (archive item index -> page) in readArchive; pages are extracted
 * into the book cache directory by [provideImageCacheFlow].
 */
abstract class JBindingArchiveReader : ContentReader {
    override var totalImageSize: Long = 0L
    override var imagePages: ArrayList<ArchivePage> = arrayListOf()
    override var canReadPageInputStream: Boolean = false

    /**
     * Null until a subclass opens the archive; both extraction paths return without extracting
     * while it is null.
     */
    var archive: IInArchive? = null
    var hashtable: SparseArray<ArchivePage> = SparseArray()

    /** Whether pages send Downloading updates while they are written. */
    open val emitExtractDownloadingProgress: Boolean = true

    /** Extracts every page with zip4j when 7-Zip could not; false when the format has no such path. */
    abstract suspend fun extractWithZip4jFallback(
        bookHomeCacheDirectory: File,
        collector: ProducerScope<Pair<Int, ArchivePage>>,
    ): Boolean

    /**
     * Always null, matching canReadPageInputStream = false, so pages are read from the files that
     * provideImageCacheFlow writes.
     */
    override fun getPageInputStream(index: Int): InputStream? = null

    override suspend fun updateCoverImage(index: Int, coverCacheDirectory: File) {
        // An index outside imagePages does nothing. The updater gets page.index, the archive item
        // number, not the list position.
        val page = imagePages.getOrNull(index) ?: return
        withContext(Dispatchers.IO) { CoverImageUpdater(this@JBindingArchiveReader, coverCacheDirectory, page.index)() }
    }

    /**
     * Sends the pages already in the cache first, then extracts the others: the first
     * [priorityPrefetchCount] pages in one pass, the rest in a second.
     */
    override fun provideImageCacheFlow(
        bookCacheDirectory: File,
        priorityPrefetchCount: Int,
    ): Flow<Pair<Int, ArchivePage>> = channelFlow {
        val home = createBookCacheHomeDirectory(bookCacheDirectory)
        val pending = ArrayList<Int>()
        for (page in imagePages) {
            // createImageCacheFile makes an empty file when none exists, so length 0 marks a page
            // still to extract, and any bytes mark it as cached.
            val file = home.createImageCacheFile(page.fileName)
            if (file.length() > 0) {
                page.url = file.absolutePath
                page.status = BookPageStatus.Downloaded.value
                page.downloaded = page.size
                // Sends page.copy() rather than the live object held in imagePages.
                send(page.indexInArray to page.copy())
            } else {
                // pending holds archive item numbers (page.index), which is what extract takes,
                // not positions in imagePages.
                pending.add(page.index)
            }
        }
        // Cached pages have already been sent even when no archive is open.
        val arc = archive ?: return@channelFlow
        if (pending.isEmpty()) return@channelFlow
        // Example: with 30 pending and priorityPrefetchCount 5, the batches are the first 5 items
        // and the other 25. A count of 0, a negative count or a count of 30 or more gives one
        // batch of all 30.
        val batches = if (priorityPrefetchCount in 1 until pending.size) {
            listOf(pending.take(priorityPrefetchCount), pending.drop(priorityPrefetchCount))
        } else {
            listOf(pending)
        }
        var passwordError = false
        var failure: Throwable? = null
        for (batch in batches) {
            // Checked before each batch, so a cancelled collector does not start another extract
            // pass.
            coroutineContext.ensureActive()
            // A new callback for each batch. It sends progress and finished pages into this
            // channel, finding them through hashtable.
            val callback = ProgressArchiveExtractCallback(this, home, hashtable, emitExtractDownloadingProgress)
            try {
                synchronized(SevenZipJBindingSync) { arc.extract(batch.toIntArray(), false, callback) }
            } catch (e: Exception) {
                // If the exception came from cancellation, this rethrows the cancellation instead
                // of recording it as a failure.
                coroutineContext.ensureActive()
                failure = e
            } finally {
                // Closed after every batch, whether extract returned or threw.
                callback.close()
            }
            if (callback.hasPasswordError) passwordError = true
            // A password error or failure in the first batch skips the second, since the fallback
            // is handed the whole book.
            if (passwordError || failure != null) break
        }
        if (passwordError || failure != null) {
            Logger.w("[ArchivePassword] 7-Zip extract failed passwordError=$passwordError msg=${failure?.message}")
            // The page updates that 7-Zip's callback has queued go out first, so a page that zip4j
            // then delivers is not marked failed after it.
            coroutineContext[Job]?.children?.forEach { it.join() }
            // 7-Zip gets no password while extracting; ZIP pages then come through zip4j with it.
            if (!extractWithZip4jFallback(home, this)) {
                // With no fallback, a password error wins over the exception. Whenever
                // passwordError is false here, failure is non-null because of the check above.
                if (passwordError) throw ArchivePasswordRequiredException()
                throw failure!!
            }
        }
    }.flowOn(Dispatchers.IO)

    /** Extracts page [indexInArray] again, reporting each state through [onPageUpdate]. */
    suspend fun retryExtractPage(
        indexInArray: Int,
        bookCacheDirectory: File,
        onPageUpdate: (Pair<Int, Any?>) -> Unit,
    ) = withContext(Dispatchers.IO) {
        val page = imagePages.getOrNull(indexInArray) ?: return@withContext
        // An index outside imagePages or a missing archive returns without reporting anything.
        val arc = archive ?: return@withContext
        val home = createBookCacheHomeDirectory(bookCacheDirectory)
        // The callback launches into this scope, so on success the call returns only after those
        // child coroutines finish.
        coroutineScope {
            val callback = RetryExtractPageCallback(home, hashtable, this, onPageUpdate, emitExtractDownloadingProgress)
            try {
                // Only the one archive item page.index is extracted.
                synchronized(SevenZipJBindingSync) { arc.extract(intArrayOf(page.index), false, callback) }
            } finally {
                callback.close()
            }
            // A password error surfaces as ArchivePasswordRequiredException; this path has no
            // zip4j retry.
            if (callback.hasPasswordError) throw ArchivePasswordRequiredException()
        }
    }

    companion object {
        init {
            // The all-platforms jar names no Linux arm64 build and matches platforms by os.arch
            // ("aarch64"), so that machine loads its own platform jar by name.
            if (System.getProperty("os.name") == "Linux" && System.getProperty("os.arch") == "aarch64" &&
                !SevenZip.isInitializedSuccessfully()
            ) {
                // A failed load is swallowed, so loading this class never fails because of it.
                runCatching { SevenZip.initSevenZipFromPlatformJAR("Linux-arm64") }
            }
        }
    }
}
