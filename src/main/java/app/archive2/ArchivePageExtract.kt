/*
 * Re-extracts a single page on demand after deleting its cached file, so a stale file is never
 * reused. With an UnRAR source, the entry is written straight to disk. A copy of the page, marked
 * Downloaded or Failed, then replaces the matching slot in host.archivePages. Otherwise the 7z
 * archive extracts the entry under the shared lock through PageExtractCallbackHolder, and that
 * callback handles the result.
 */
package app.archive2

import app.extract.PageExtractCallbackHolder
import app.reader2.ReaderStateAction
import app.util.resolveCacheFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import net.fenriria.app.model.BookPageStatus
import java.io.File

// 单页解压：UnRAR 可用时用 UnRAR 提取该页，否则用 7z 按 index 提取
private suspend fun ReaderStateAction.extractPageFromArchive(
    scope: CoroutineScope,
    pageIndex: Int,
    archiveFile: File,
    archivePageSource: ArchivePageSource,
) {
    // An out-of-range index returns silently and leaves no failed status behind.
    if (pageIndex !in archivePageSource.pages.indices) return
    val page = archivePageSource.pages[pageIndex]
    val cacheDirFor = archivePageSource.getCacheFile(archiveFile)
    val outFile = cacheDirFor.resolveCacheFile(page.fileName)

    if (outFile.exists()) {
        outFile.delete()
    }

    // 独立 UnRAR 路径：按 index 提取该页，结果直接落盘
    val unrarSrc = archivePageSource.unrarSource
    if (unrarSrc != null) {
        val ok = unrarSrc.extractEntry(outFile, page.index)
        if (ok) {
            page.url = outFile.absolutePath
            page.status = BookPageStatus.Downloaded.value
            page.downloaded = page.size
            // The copy is taken after the fields are set, so the published element carries the
            // Downloaded values as a new object.
            val updated = page.copy()
            host.archivePages.update { current ->
                val list = current.toMutableList()
                // The bounds check skips the write if the current list is shorter than the pages
                // list the index came from.
                if (pageIndex in list.indices) {
                    list[pageIndex] = updated
                }
                list
            }
        } else {
            val updated = page.copy(status = BookPageStatus.Failed.value, error = "UnRAR extract failed")
            host.archivePages.update { current ->
                val list = current.toMutableList()
                if (pageIndex in list.indices) {
                    list[pageIndex] = updated
                }
                list
            }
        }
        return
    }

    // Without an archive, the function returns after the cached file has already been deleted, and
    // no status is published.
    val currentArchive = archivePageSource.archive ?: return
    val itemIndex = page.index

    // Adding a separate SupervisorJob replaces the caller's job, so the callback's coroutines can
    // be cancelled in finally without cancelling the caller.
    val callbackHolder = CoroutineScope(scope.coroutineContext + SupervisorJob())
    val callback = PageExtractCallbackHolder(
        cacheDir = cacheDirFor,
        pageCache = archivePageSource.pageCache,
        scope = callbackHolder,
        viewModel = this,
        isCacheEnabled = archivePageSource.isCacheEnabled,
    )

    try {
        synchronized(lock) {
            currentArchive.extract(intArrayOf(itemIndex), false, callback)
        }
    } finally {
        // The callback is marked closed before its stream is closed and detached, whether
        // extraction succeeded or threw.
        callback.closed = true
        callback.currentStream?.apply {
            bytesWritten = 0
            outputStream.close()
        }
        callback.currentStream = null
        // Cancelling the holder scope stops any coroutines the callback launched once the
        // extraction call has returned.
        callbackHolder.cancel()
    }
}
