/*
 * Collects (index, page) pairs from a page flow and merges each page into viewModel.pageList, with
 * at most one partial-download update every 220 ms. It also stores a pending archive password once
 * and emits overall progress. It reports and finishes a prefetch window of prefetchCount pages
 * that begins at startIndex. The caller owns throttle and doneFlag, so their state carries over
 * between emissions.
 */
package app.reader2

import android.os.SystemClock
import app.biometric.AppUtils
import app.cover.ArchiveCoverUtils
import app.cover.CoverLoaderFactory
import app.drive.AppLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import net.fenriria.app.R
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

internal class ArchivePageCollector(
    private val scope: CoroutineScope,
    private val viewModel: ReaderViewModel,
    private val throttle: Ref.LongRef,
    private val reportProgress: Boolean,
    private val prefetchCount: Int,
    private val doneFlag: Ref.BooleanRef,
    private val startIndex: Int
) : FlowCollector<Pair<Int, ArchivePage>> {
    override suspend fun emit(pair: Pair<Int, ArchivePage>) {
        collectPage(pair)
    }

    suspend fun collectPage(pair: Pair<Int, ArchivePage>) {
        // Throws CancellationException once the scope is cancelled, which stops collection before
        // any state changes.
        scope.coroutineContext.ensureActive()
        val page = pair.second
        // Clamps the index into the list, so with 10 pages an index of 12 becomes 9. The list must
        // not be empty, since coerceIn(0, -1) throws.
        val index = pair.first.coerceIn(0, viewModel.pageList.value.size - 1)
        val uri = viewModel.currentFile
        val password = viewModel.currentBookPath
        // Clearing dirty and currentBookPath afterwards means the value is written to preferences
        // only once.
        if (viewModel.dirty && !password.isNullOrEmpty() && uri != null) {
            val fileKey = ArchiveCoverUtils.cacheKeyOfFile(uri)
            CoverLoaderFactory.sharedPrefs?.edit()
                ?.putString("archive_password_$fileKey", password)
                ?.apply()
            viewModel.dirty = false
            viewModel.currentBookPath = null
            AppLog.c("[ArchivePassword] save password key=$fileKey")
        }
        // A local copy with the page applied, so progress and the window checks can use it even
        // when pageList is not updated.
        val listCopy = viewModel.pageList.value.toMutableList().also { list ->
            if (index in list.indices) list[index] = page
        }
        val totalSize = viewModel.pageSource?.getTotalSize() ?: 0L
        val progress = ReaderViewModel.computeProgress(listCopy, totalSize)
        // Partial means the page is Downloading and 0 < downloaded < size. Completed or
        // non-downloading updates are never throttled.
        val isDownloadingPartial =
            page.status == BookPageStatus.Downloading.value &&
                    page.downloaded > 0 && page.downloaded < page.size
        val elapsed = SystemClock.elapsedRealtime()
        // Partial download progress is published at most once every 220 ms
        val throttled = isDownloadingPartial && (elapsed - throttle.element) < 220L
        val updatedList = if (!throttled) {
            // Any non-partial publish resets the mark to 0, so the next partial update is not
            // throttled.
            throttle.element = if (isDownloadingPartial) elapsed else 0L
            val store = viewModel.pageList
            // Compare-and-set loop: if another writer replaced the list between the read and the
            // write, it retries on the newer list, so neither change is lost.
            while (true) {
                val oldData = store.value
                val items = oldData.toMutableList().also { list ->
                    if (index in list.indices) list[index] = page
                }
                if (store.compareAndSet(oldData, items)) break
            }
            if (page.isEpubDocument()) {
                // hdFlow is incremented atomically once for each published EPUB page.
                val counter = viewModel.hdFlow
                while (true) {
                    val current = counter.value
                    if (counter.compareAndSet(current, current + 1)) break
                }
            }
            // Reads the list back, which may also contain changes made by other writers.
            viewModel.pageList.value
        } else listCopy
        if (viewModel.isTranslatable()) {
            // Progress is emitted on every emission, throttled or not, but only for translatable
            // content.
            viewModel.loadState2.emit(progress)
        }
        if (reportProgress && prefetchCount > 0 && !doneFlag.element) {
            // Counts finished pages at startIndex until startIndex+prefetchCount. For example,
            // startIndex 4 with count 3 checks 4, 5 and 6. Indices past the list end count as
            // unfinished.
            val n = (0 until prefetchCount).count { i ->
                val p = updatedList.getOrNull(i + startIndex)
                p?.status == BookPageStatus.Downloaded.value || p?.status == BookPageStatus.Failed.value
            }
            val msg = viewModel.getAppContext().getString(
                R.string.remote_archive_step_prefetch_progress,
                n, prefetchCount,
                AppUtils.formatFileSize(page.allCachedSize),
                AppUtils.formatFileSize(page.allImageSize)
            )
            viewModel.replaceLastSelection(msg, false)
        }
        // Finish once every prefetched page has either loaded or failed
        if (!doneFlag.element && prefetchCount > 0 &&
            (0 until prefetchCount).all { i ->
                val p = updatedList.getOrNull(i + startIndex)
                p?.status == BookPageStatus.Downloaded.value ||
                        p?.status == BookPageStatus.Failed.value
            }
        ) {
            val msg = viewModel.getAppContext().getString(R.string.remote_archive_step_done_prefetch)
            viewModel.replaceLastSelection(msg, true)
            viewModel.resetState()
            viewModel.refreshFileUri()
            viewModel.errorState.emit(ArchiveSignal)
            viewModel.bumpListOpenReady()
            // Setting the shared flag makes the progress message and this finishing block stop for
            // this collector's window.
            doneFlag.element = true
            ReaderViewModel.launchUpscale(viewModel, startIndex)
        }
    }
}
