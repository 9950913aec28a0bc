/*
 * Receives (index, page) pairs from a download flow, puts each page into the view model's page
 * list and then publishes recomputed book preload progress. If a password is waiting to be
 * remembered and a file is open, it saves the password on that emission and clears the pending
 * fields. While the shared releasedSuccess flag is false and initialTarget is positive, it checks
 * how many of the first initialTarget slots have settled. It can report that count as a prefetch
 * step, and once all of those slots have settled it finishes the remote prepare steps and emits
 * Success exactly once.
 */
package net.fenriria.app.ui.reader

import android.net.Uri
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import net.fenriria.app.R
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.sizeDisplay

/** Collects downloaded archive pages into the reader's page list and progress. */
internal class ObserveDownloadCollector(
    private val scope: CoroutineScope,
    private val model: ReaderViewModel,
    private val showSmbPrefetchDetail: Boolean,
    private val initialTarget: Int,
    private val releasedSuccess: Ref.BooleanRef,
) : FlowCollector<Pair<Int, ArchivePage>> {

    override suspend fun emit(pair: Pair<Int, ArchivePage>) {
        // Throws if the scope was cancelled, so a page that arrives after teardown never touches
        // the model.
        scope.coroutineContext.ensureActive()
        val (index, page) = pair
        // With 10 pages, index 12 becomes 9. With an empty list it becomes 0, which the indices
        // check below then skips.
        val idx = index.coerceIn(0, (model._imagePages.value.size - 1).coerceAtLeast(0))
        val file = model.fileObject
        if (model.pendingRememberPassword) {
            val pwd = model.pendingPassword
            // The key combines the file's uri, size and update time. If the password or file is
            // missing, the flag stays set and the next emission tries again.
            if (!pwd.isNullOrEmpty() && file != null) {
                val cacheKey = CoverCacheKey.fromUri(
                    Uri.parse(file.uri()),
                    file.size,
                    file.updateTime,
                )
                ArchivePasswordStore.save(cacheKey, pwd)
                model.pendingRememberPassword = false
                model.pendingPassword = null
                Logger.i("[ArchivePassword] save password key=$cacheKey")
            }
        }
        // The slot is replaced in a copy, so the state flow gets a new list instance.
        model._imagePages.update { current ->
            current.toMutableList().also { list ->
                if (idx in list.indices) {
                    list[idx] = page
                }
            }
        }
        // Reads the committed value instead of the copy made inside the update lambda.
        val list = model._imagePages.value
        // Without a content reader, progress is computed against 0 total bytes.
        val totalArchiveBytes = model.contentReader?.totalImageSize ?: 0L
        model._progress.emit(
            model.computeBookPreloadProgress(
                list,
                totalArchiveBytes,
            )
        )
        // With initialTarget 4 and slots 0 and 2 settled, this reports 2 of 4, plus the cached and
        // total sizes carried by this page.
        if (showSmbPrefetchDetail && initialTarget > 0 && !releasedSuccess.element) {
            val initialDone = (0 until initialTarget).count { i ->
                model.prefetchInitialSlotSettled(list.getOrNull(i)?.status)
            }
            model.remotePrepareUpdateLast(
                model.appContext.getString(
                    R.string.remote_archive_step_prefetch_progress,
                    initialDone,
                    initialTarget,
                    page.allCachedSize.sizeDisplay(),
                    page.allImageSize.sizeDisplay(),
                ),
                false,
            )
        }
        if (!releasedSuccess.element && initialTarget > 0) {
            // A slot past the end of the list is checked with a null status.
            val firstNReady = (0 until initialTarget).all { i ->
                model.prefetchInitialSlotSettled(list.getOrNull(i)?.status)
            }
            if (firstNReady) {
                model.remotePrepareUpdateLast(
                    model.appContext.getString(R.string.remote_archive_step_done_prefetch),
                    true,
                )
                model.clearRemotePrepare()
                model.markPreparedForCurrentFile()
                model._state.emit(ReaderViewState.Success)
                model.bumpRemoteListOpenReadyIfMatched()
                // Set last so that later emissions skip both blocks. The caller holding this Ref
                // sees the change too.
                releasedSuccess.element = true
            }
        }
    }
}
