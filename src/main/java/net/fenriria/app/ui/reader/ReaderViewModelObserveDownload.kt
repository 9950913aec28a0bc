/*
 * Collects downloaded archive pages, stores each one in bitmapState, and replaces failed pages
 * with a placeholder resource page. A watchdog coroutine runs alongside the collection, using two
 * timestamp arrays sized by pageCount, and is cancelled in finally however collection ends. When
 * initialTarget is above 0, pages that arrive before that index are deleted and skipped; once it
 * arrives, the content reader seeks to it. Errors other than cancellation open the password
 * dialog, go to the remote-prepare failure view, or set an error state.
 */
package net.fenriria.app.ui.reader

import com.orhanobut.logger.Logger

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BitmapPage
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.ResourcePage
import net.fenriria.app.model.ThrowablePage
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException

private suspend fun ReaderViewModel.observeDownload(
    scope: CoroutineScope,
    pageCount: Int,
    initialTarget: Int,
    downloadFlow: Flow<Pair<Int, ArchivePage>>,
    showSmbPrefetchDetail: Boolean
) {
    val pageRequestedAt = LongArray(pageCount) { -1L }
    val pageFirstVisibleAt = LongArray(pageCount) { 0L }
    val pageLoadTimeoutMessage = appContext.getString(R.string.reader_page_load_timeout)
    // Launched in the caller's scope so it runs at the same time as the collect below and gets the
    // same arrays.
    val stalePageWatchdogJob = scope.launch {
        stalePageWatchdog(
            pageRequestedElapsedMs = pageRequestedAt,
            pageFirstVisibleElapsedMs = pageFirstVisibleAt,
            pageLoadTimeoutMessage = pageLoadTimeoutMessage
        )
    }
    try {
    // A target of 0 has nothing to skip, so the seek counts as done at once; a negative target
    // also skips nothing because the checks below need initialTarget > 0.
    var seekConsumed = initialTarget == 0
    downloadFlow.collect { (index, page) ->
        if (!seekConsumed && initialTarget > 0) {
            if (index == initialTarget) {
                seekConsumed = true
                contentReader?.seekToIndex(initialTarget)
                pendingPageHintIndex = null
            } else {
                // With initialTarget 5, pages 0 to 4 that arrive first are deleted here and never
                // emplaced, while pages arriving after index 5 are kept whatever their index.
                storage.delete(page)
                return@collect
            }
        }

        // Every kept page is stored first, including a ThrowablePage, which the branch below then
        // overwrites at the same index.
        bitmapState.emplaceBitmap(index, page)

        when (page) {
            is BitmapPage -> if (showSmbPrefetchDetail) {
                // In detail mode a bitmap page only adds a progress footer line and is not passed
                // to prepareBitmap.
                remotePrepareAppend(appContext.getString(R.string.remote_archive_progress_footer), true)
            } else {
                prepareBitmap(page)
            }

            is ThrowablePage -> {
                if (showSmbPrefetchDetail) {
                    remotePrepareAppend(appContext.getString(R.string.remote_archive_progress_footer), true)
                }
                // The placeholder takes its name from the last path segment of the failed uri, so
                // ".../dir/p3.jpg" gives "p3.jpg".
                bitmapState.emplaceBitmap(
                    index,
                    ResourcePage(
                        FileObject(
                            "resource://failed-page",
                            page.uri.substringAfterLast("/"),
                            false,
                            page.uri,
                            TimeUnit.SECONDS.toMillis(-1),
                            0,
                            false,
                            null,
                            ProtocolType.BuildIn
                        ), R.drawable.page_failed
                    )
                )
            }

            else -> Unit
        }
    }
    // The requested start page never arrived: finish preparing with what was loaded.
    if (!seekConsumed && initialTarget > 0) {
        clearRemotePrepare()
        markPreparedForCurrentFile()
        _state.emit(ReaderViewState.Success)
        bumpRemoteListOpenReadyIfMatched()
    }
    } catch (error: CancellationException) {
        // Rethrown so a cancelled collection ends normally and is not reported as a load error.
        throw error
    } catch (error: Throwable) {
        Logger.e("[ArchivePassword] observeDownload failed: ${error.javaClass.simpleName} msg=${error.message}")
        if (error is ArchivePasswordRequiredException) {
            clearRemotePrepare()
            // The error text is null when no password is stored yet, and "PASSWORD_ERROR" when a
            // non-empty password was already tried.
            _passwordDialogError.tryEmit(if (currentPassword.isNullOrEmpty()) null else "PASSWORD_ERROR")
            _passwordDialogVisible.tryEmit(true)
            Logger.i("[ArchivePassword] observeDownload -> show password dialog")
        } else if (showSmbPrefetchDetail) {
            // In detail mode the failure is shown in the remote-prepare view instead of the reader
            // error state.
            remotePrepareFail(error)
        } else {
            clearRemotePrepare()
            _state.tryEmit(ReaderViewState.Error(error))
        }
    } finally {
        // Runs on success, failure and cancellation, so the watchdog never outlives the
        // collection.
        stalePageWatchdogJob.cancel()
    }
}
