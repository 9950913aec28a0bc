/*
 * Turns an archive's image pages into a cold flow of (index, page) updates that runs on the IO
 * dispatcher. createPageImage asks getSource for a PageExtractor and, if there is one, runs
 * extractPages. That method first reports pages already in the book cache directory, then extracts
 * the rest one at a time through the extractor, sending status snapshots as it goes. imagePages is
 * lateinit and must be set before the flow is collected.
 */
package app.archive2

import android.util.SparseArray
import app.drive.AppLog
import app.extractor.PageExtractor
import app.extractor.PrepareAwareExtractor
import app.filebrowser.getCacheFile
import com.bumptech.glide.f_2
import net.sf.sevenzipjbinding.IInArchive
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

abstract class ArchivePageSource : ArchiveSource {
    val cacheEnabled: Boolean = true
    @Throws(IOException::class)
    abstract fun extractPage(file: File, scope: ProducerScope<Pair<Int, ArchivePage>>): Boolean?
    override fun isReady() =false
    override lateinit var imagePages: ArrayList<ArchivePage>
    var archive: IInArchive?=null
    var pageCache: SparseArray<Any> = SparseArray<Any>()
    override var totalSize = 0L
    open fun getIsCacheEnabled() = cacheEnabled

    open fun getSource(): PageExtractor? = null

    /**
     * The channel is closed in finally, so the flow ends after extraction finishes or throws, and
     * it is empty when getSource returns null. Positional arguments bind page to
     * priorityPrefetchCount and clearOnNewEntry to startPageIndex.
     */
    override fun createPageImage(bookCacheDirectory:File, page: Int, clearOnNewEntry: Int) = channelFlow {
        try {
            getSource()?.let {
                extractPages(
                    this,
                    it,
                    bookCacheDirectory,
                    page,
                    clearOnNewEntry
                )
            }
        } finally {
            channel.close()
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Runs on IO, and does nothing unless the extractor implements PrepareAwareExtractor.
     */
    override suspend fun prepare(maxPages: Int, bookCacheDirectory:File) {
        withContext(Dispatchers.IO) {
            (getSource() as? PrepareAwareExtractor)?.prepare(maxPages,bookCacheDirectory)
        }
    }

    // Sends already cached pages first, then extracts the remaining ones in batches ordered from the start page.
    private suspend fun extractPages(
        scope: ProducerScope<Pair<Int, ArchivePage>>, 
        source: PageExtractor, 
        bookCacheDirectory:File, 
        priorityPrefetchCount: Int, 
        startPageIndex: Int
    ) {
        val pendingIndices = mutableListOf<Int>()
        // A cached page counts only if its file is non-empty, so a zero-length leftover is
        // extracted again. Cached pages are changed in place and sent before any extraction
        // starts.
        imagePages.forEachIndexed { index, page ->
            val file = bookCacheDirectory.getCacheFile(page.fileName)
            if (file.exists() && file.length() > 0) {
                page.url = file.absolutePath
                page.status = BookPageStatus.Downloaded.value
                page.downloaded = page.size
                scope.send(Pair(index, page))
            } else {
                pendingIndices.add(index)
            }
        }

        val orderedIndices = f_2.k(startPageIndex, pendingIndices)
        val batchedIndices = f_2.z(priorityPrefetchCount, orderedIndices)
        AppLog.info("[ArchiveExtract] UnRAR pending=${pendingIndices.size} ordered=${orderedIndices.size} startPageIndex=$startPageIndex priorityPrefetchCount=$priorityPrefetchCount batches=${batchedIndices.size}")

        batchedIndices.forEach { indices ->
            indices.forEach { pageIndex ->
                scope.coroutineContext.ensureActive()
                val page = imagePages[pageIndex]
                val file = bookCacheDirectory.getCacheFile(page.fileName)

                try {
                    // The Downloading notice is sent as a copy, so later in-place changes to page
                    // do not alter what the collector already holds.
                    if (getIsCacheEnabled()) {
                        page.status = BookPageStatus.Downloading.value
                        scope.send(Pair(pageIndex, page.copy()))
                    }
                    val success = source.extractPage(file, page.index)
                    // On failure the shared page is left as it was and only a Failed copy is sent,
                    // so imagePages keeps the Downloading status set above.
                    if (!success) {
                        AppLog.error("[ArchiveExtract] UnRAR extract failed index=${page.index} file=${page.fileName}")
                        scope.send(
                            Pair(
                                pageIndex,
                                page.copy(
                                    status = BookPageStatus.Failed.value,
                                    message = "UnRAR extract failed"
                                )
                            )
                        )
                    } else {
                        page.url = file.absolutePath
                        page.status = BookPageStatus.Downloaded.value
                        page.downloaded = page.size
                        scope.send(Pair(pageIndex, page.copy()))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.error("[ArchiveExtract] UnRAR single-entry failed index=${page.index} ${e.javaClass.simpleName} msg=${e.message}")
                    scope.send(Pair(pageIndex, page.copy(status = BookPageStatus.Failed.value, message = e.message ?: "Extract failed")))
                }
                // Lets other coroutines run between pages.
                yield()
            }
        }
    }
}
