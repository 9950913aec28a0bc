/*
 * Extracts archive pages into a cache directory and sends each finished or failed page to a
 * producer channel as an (index, page) pair. When an UnRAR source exists, all of the work goes to
 * extractWithUnrar. Otherwise, pages that already have a non-empty cached file are sent at once.
 * The rest are extracted one archive entry at a time under the shared lock, with a yield between
 * entries. If the callback reports a wrong password, all remaining work stops and a password
 * request follows; if that request returns false, the function throws.
 */
package app.archive2

import app.extract.ProgressCallbackHolder
import app.drive.AppLog
import app.util.resolveCacheFile
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.yield
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus
import java.io.File
import java.util.concurrent.CancellationException

private suspend fun ArchivePageSource.batchExtractFromArchive(
    archiveFile: File,
    priorityPrefetchCount: Int,
    startPageIndex: Int,
    scope: ProducerScope<Pair<Int, ArchivePage>>,
) {
    val cacheDir = getCacheFile(archiveFile)

    // 独立 UnRAR 路径
    val unrarSrc = unrarSource
    if (unrarSrc != null) {
        extractWithUnrar(scope, unrarSrc, cacheDir, priorityPrefetchCount, startPageIndex)
        return
    }

    // With neither an UnRAR source nor an open archive, the function returns before sending
    // anything, even pages that are already cached.
    val currentArchive = archive ?: return

    // 1) 分类：已缓存 vs 待提取
    val pending = mutableListOf<Int>()
    for ((i, page) in pages.withIndex()) {
        val outFile = cacheDir.resolveCacheFile(page.fileName)
        // A zero-length file counts as not cached, so an interrupted write is extracted again
        // rather than shown as downloaded.
        if (outFile.exists() && outFile.length() > 0) {
            page.url = outFile.absolutePath
            page.status = BookPageStatus.Downloaded.value
            page.downloaded = page.size
            scope.send(i to page)
        } else {
            pending.add(i)
        }
    }

    // 2) 按起始页排序，再按优先预取数分批
    val ordered = com.bumptech.glide.f_2.k(startPageIndex, pending)
    val batches = com.bumptech.glide.f_2.z(priorityPrefetchCount, ordered)
    AppLog.info(
        "[ArchiveExtract] pending=${pending.size} ordered=${ordered.size} " +
            "startPageIndex=$startPageIndex priorityPrefetchCount=$priorityPrefetchCount batches=${batches.size} " +
            "firstBatch=${batches.firstOrNull()?.size ?: 0}",
    )
    var passwordRequired = false
    for (batch in batches) {
        for (position in batch) {
            // Cancellation is checked before each entry because the extract call inside the lock
            // does not suspend and cannot observe cancellation itself.
            scope.coroutineContext.ensureActive()
            // position indexes the pages list, while pageIdx is the entry index inside the archive
            // that extract expects.
            val pageIdx = pages[position].index
            // A fresh callback per entry keeps stream state and the wrong-password flag from
            // carrying over from the previous entry.
            val callback = ProgressCallbackHolder(scope, cacheDir, pageCache, isCacheEnabled)
            try {
                try {
                    synchronized(lock) {
                        currentArchive.extract(intArrayOf(pageIdx), false, callback)
                    }
                    passwordRequired = callback.wrongPassword
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it ends the producer instead of being reported
                    // as a failed page.
                    throw e
                } catch (e: Exception) {
                    AppLog.error(
                        "[ArchiveExtract] sevenZip single-entry failed index=$pageIdx " +
                            "${e.javaClass.simpleName} msg=${e.message}",
                    )
                    (pageCache[pageIdx] as? ArchivePage)?.let { failed ->
                        scope.send(
                            failed.indexInArray to
                                failed.copy(status = BookPageStatus.Failed.value, error = e.message ?: "Extract failed"),
                        )
                    }
                }
            } finally {
                // This runs even after an exception, so a partly written stream is always closed
                // and detached before the next entry.
                callback.currentStream?.let {
                    it.bytesWritten = 0
                    it.outputStream.close()
                }
                callback.currentStream = null
            }
            // 密码错误时停止后续提取
            if (passwordRequired) break
            yield()
        }
        if (passwordRequired) break
    }

    // The password request runs only once, after both loops have stopped; a false result ends the
    // flow with ArchivePasswordException.
    if (passwordRequired && !requestPasswordAndRetry(cacheDir, scope)) {
        throw ArchivePasswordException("Archive password required in batch extract", 0)
    }
}
