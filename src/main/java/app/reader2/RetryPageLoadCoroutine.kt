/*
 * Retries loading a single reader page from whichever page source is active, and keeps that page's
 * entry in the pages flow in step with the attempt. Unless a non-forced EPUB page is already
 * cached, the entry is first reset to Downloading with its path, byte count and error cleared. The
 * source's concrete type then chooses how to reload: archive sources extract on the IO dispatcher
 * and report through view-model callbacks, the EPUB reader returns a replacement page that is
 * written back, and remote sources delegate to loadPageFromSource. Any throwable is logged and
 * marks the entry Failed.
 */
package app.reader2

import app.archive2.ArchivePageSource
import app.archive2.FileArchivePageSource
import app.archive2.RemotePageSource
import app.epub.EpubComicContentReader
import app.drive.AppLog
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class RetryPageLoadCoroutine(private val viewModel: ReaderViewModel, private val page: Int, private val forceReload: Boolean) {
    suspend operator fun invoke() {
        val cache = viewModel.cacheDir
        val flow = viewModel.pagesFlow
        val source = viewModel.pageSource ?: return

        // This is null when the index is out of range or the entry is not an ArchivePage, which
        // skips the EPUB check.
        val oldPage = flow.value.getOrNull(page) as? ArchivePage
        var alreadyCached = false
        // The reset is skipped only when this is not a forced reload, the entry is an EPUB
        // document and the reader's pageCache holds this page.
        if (!forceReload && oldPage != null && oldPage.isEpubDocument()) {
            // an already cached EPUB page keeps its status
            val epub = source as? EpubComicContentReader
            alreadyCached = epub?.pageCache?.get(page) != null
        }

        if (!alreadyCached) {
            // The update works on a copy of the list, and only an ArchivePage at this index is
            // replaced.
            flow.update { list ->
                list.toMutableList().also {
                    (it.getOrNull(page) as? ArchivePage)?.let { p ->
                        it[page] = p.copy(
                            localPath = "",
                            downloadedBytes = 0L,
                            status = BookPageStatus.Downloading.value,
                            error = ""
                        )
                    }
                }
            }
        }

        try {
            // Source types not listed here do nothing, so a page that was reset stays in
            // Downloading status.
            when (source) {
                is ArchivePageSource -> {
                    withContext(Dispatchers.IO) {
                        source.extractPage(cache, page) { viewModel.onPageExtracted(it) }
                    }
                }
                is FileArchivePageSource -> {
                    withContext(Dispatchers.IO) {
                        source.extractPage(cache, page) { viewModel.onPageDecoded(it) }
                    }
                }
                is EpubComicContentReader -> {
                    // The returned pair gives an index and a page, and the page is stored only
                    // when that index is inside the current list.
                    val epub = source.loadPage(cache, page, forceReload = forceReload)
                    flow.update { list ->
                        list.toMutableList().also { l ->
                            if (epub.first in l.indices) l[epub.first] = epub.second
                        }
                    }
                    // The counter is bumped after the EPUB page is written so that collectors of
                    // hdFlow see a change.
                    viewModel.hdFlow.update { it + 1 }
                }
                is RemotePageSource -> viewModel.loadPageFromSource(page, true)
                else -> Unit
            }
        } catch (e: Throwable) {
            AppLog.log("[Reader] retryPageLoad failed: ${e.message}")
            // The failure message is the exception's message, or "Retry failed" when it has none.
            flow.update { list ->
                list.toMutableList().also {
                    (it.getOrNull(page) as? ArchivePage)?.let { p -> it[page] = p.copy(status = BookPageStatus.Failed.value, error = e.message ?: "Retry failed") }
                }
            }
        }
    }
}
