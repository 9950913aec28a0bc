/*
 * Collects a download progress flow through a DownloadCollector while a TimeoutWatchdog coroutine
 * runs beside it in the given scope. The two share per-page timestamp arrays sized by
 * pageCountHint. When the flow ends, a retry whose success flag stayed false resets the view model
 * and emits ArchiveSignal. A password exception opens the password dialog, and other failures
 * become an error. Whatever the outcome, the watchdog is cancelled and upscaling is launched.
 */
package app.reader2

import app.drive.AppLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.fenriria.app.R

internal suspend fun observeDownload(
    vm: ReaderViewModel,
    scope: CoroutineScope,
    retryCount: Int,
    pageCountHint: Int,
    progress: Flow<Any?>,
    isWebtoonForAutoTranslate: Boolean,
    startPage: Int,
) {
    // True on a first attempt and false on retries. The collector receives this ref, and only a
    // retry still left false takes the recovery branch after collection.
    val downloadSucceeded = Ref.BooleanRef().apply { element = retryCount == 0 }
    val lastEmission = Ref.ObjectRef<Any?>()
    // Every slot starts at -1. A negative pageCountHint makes LongArray throw before the watchdog
    // is launched.
    val lastSeenAt = LongArray(pageCountHint).apply { fill(-1L) }
    val activeFetchStartedAt = LongArray(pageCountHint)
    val timeoutMessage = vm.getAppContext().getString(R.string.reader_page_load_timeout)
    val watchdogJob =
        scope.launch {
            TimeoutWatchdog(vm, lastSeenAt, activeFetchStartedAt, timeoutMessage)
        }
    try {
        progress.collect(
            DownloadCollector(
                scope,
                vm,
                lastEmission,
                isWebtoonForAutoTranslate,
                retryCount,
                downloadSucceeded,
                startPage,
            ),
        )

        if (!downloadSucceeded.element && retryCount > 0) {
            vm.resetState()
            vm.refreshFileUri()
            vm.errorState.emit(ArchiveSignal)
            vm.bumpListOpenReady()
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation keeps propagating instead of being turned into an error state
        // below.
        throw e
    } catch (t: Throwable) {
        AppLog.warn("[ArchivePassword] observeDownload failed: ${t.javaClass.simpleName} msg=${t.message}")
        if (t is ArchivePasswordException) {
            vm.resetState()
            vm.bookState.value =
                if (!vm.archivePassword.isNullOrEmpty()) {
                    "PASSWORD_ERROR"
                } else {
                    null
                }
            vm.passwordDialogState.value = true
            AppLog.info("[ArchivePassword] observeDownload -> show password dialog")
        } else {
            if (isWebtoonForAutoTranslate) {
                vm.showError(t)
            } else {
                vm.resetState()
                vm.errorState.value = ErrorState(t)
            }
        }
    } finally {
        watchdogJob.cancel()
        val autoMergeTrigger = vm.currentBook
        // Also runs after cancellation. The index is the current book's readingIndex, or the page
        // count state when there is no current book.
        vm.launchUpscale(autoMergeTrigger?.readingIndex ?: vm.pageCountState.value.toInt())
    }
}
