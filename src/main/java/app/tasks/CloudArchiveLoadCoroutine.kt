/*
 * Loads a remote PDF through a cloud range session and installs it as the reader's page source.
 * Validation errors for the host or provider go to the error state. Progress steps are then
 * posted, the session is opened and timed, and the PDF document is built and initialised. The load
 * ends by prefetching pages, or by finishing with no pages. Cancellation closes any installed page
 * source and is rethrown, while other failures are shown as errors. The same file also holds two
 * small helpers: one orders calls around a shared value, and one unpacks and remaps a packed range
 * after a context switch.
 */
package app.tasks

import app.tasks.d_2
import app.tasks.i_2
import app.tasks.j
import app.tasks.m_2
import app.tasks.p4_2
import app.tasks.q3_2
import android.net.Uri
import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import app.drive.AppLog
import app.reader2.ErrorState
import app.reader2.NoOpSetting
import app.reader2.ReaderViewModel
import app.biometric.AppUtils
import queue.Animation
import app.source.BlockPreadCache
import cloudauth.SessionFactory

internal suspend fun CoroutineScope.cloudArchiveLoadPdf(
    remote: FileObject,
    readerViewModel: ReaderViewModel,
    timings: Animation
) {
    val errorState = readerViewModel.errorState
    val uri = Uri.parse(remote.uri())
    val host = uri.host
    // A URI with no authority, or a blank one, sets the error state and returns before any
    // provider lookup or progress step.
    if (host == null || host.isBlank()) {
        errorState.value = ErrorState(IllegalStateException("Invalid cloud URI"))
        return
    }

    val handler = readerViewModel.resolveHandler(remote.protocolType, host)
    if (handler == null) {
        errorState.value = ErrorState(IllegalStateException("Cloud provider not connected"))
        return
    }
    // The handler's second element is cast before the try block, so a type mismatch here is not
    // sent to showError.
    val sessionFactory = handler.second as SessionFactory

    try {
        this.coroutineContext.ensureActive()
        readerViewModel.coroutineScope()
        // The connect step is added with true and the session step with false; the session step is
        // later replaced by the same text with true once the session opens.
        readerViewModel.addSelection(
            readerViewModel.buildCloudConnectMessage(
                remote.protocolType,
                host,
            ),
            true,
        )
        readerViewModel.addSelection(readerViewModel.context.getString(R.string.remote_archive_step_pdf_session), false)

        val sessionStart = SystemClock.elapsedRealtime()
        val session: BlockPreadCache? = sessionFactory.openRangeSession(uri)
        // A null session is reported through showError, and the load stops before any document is
        // built.
        if (session == null) {
            readerViewModel.showError(IllegalStateException("Failed to open cloud PDF Range session"))
            return
        }

        // Elapsed time is measured from the monotonic clock, so a start of 1000 and an end of 1250
        // logs +250ms.
        val openMs = SystemClock.elapsedRealtime() - sessionStart
        AppLog.info("[Reader] cloud PDF Range session +${openMs}ms size=${session.getSize()} uri=${remote.uri()}")

        readerViewModel.replaceLastSelection(readerViewModel.context.getString(R.string.remote_archive_step_pdf_session), true)

        val pdfBook = readerViewModel.openPdfDocument(remote, session)
        pdfBook.init()
        // Cancellation is checked again after the slow init, so a cancelled load does not install
        // the book.
        this.coroutineContext.ensureActive()

        readerViewModel.openBook(remote, pdfBook)
        readerViewModel.pageList.value = pdfBook.pages.toList()
        // The page source is stored here, so the cancellation branch can close it later.
        readerViewModel.pageSource = pdfBook

        val pages = pdfBook.pages.size
        readerViewModel.addSelection(readerViewModel.context.getString(R.string.remote_archive_step_index, pages, AppUtils.formatFileSize(pdfBook.totalBytes)), true)
        // The prefetch count shown is min(1, pages) with a floor of 1, so it reads 1 even when
        // there are no pages.
        readerViewModel.addSelection(readerViewModel.context.getString(R.string.remote_archive_step_prefetch, Math.min(1, if (pages < 1) 1 else pages)), false)

        if (pages != 0) {
            readerViewModel.prefetchPages(timings, Math.min(1, pages), true)
            return
        } else {
            readerViewModel.resetState()
            readerViewModel.refreshFileUri()
            errorState.emit(NoOpSetting)
            readerViewModel.finishLoading()
            return
        }
    } catch (e2: CancellationException) {
        // A close failure is swallowed, so the original cancellation is still rethrown and keeps
        // the coroutine cancelled.
        runCatching {
            readerViewModel.pageSource?.close()
        }
        readerViewModel.pageSource = null
        readerViewModel.resetState()
        throw e2
    } catch (e3: Throwable) {
        e3.printStackTrace()
        readerViewModel.showError(e3)
        return
    }
}

internal suspend fun runTransfer(
    page: m_2,
    direction: p4_2,
    pitchClass: d_2,
    timestamp: Long,
    scoreTimer: uj.e1_2,
    scope: q3_2,
) {
    direction.e = m_2.W0(page, pitchClass, timestamp)
    val transferKind = i_2(page, direction, scoreTimer, scope)
    direction.a(transferKind, j(page, direction, pitchClass, 0))
}

internal suspend fun z0.q0_2.applyMappedRange(
    source: z0.q,
    key: String,
    range: Long,
    previous: l3.l0_2?,
    mapping: q3.q,
) {
    // An empty key, or a range for which l3.l0_2.c holds, skips the lookup and leaves the result
    // null.
    val result = if (key.length == 0 || l3.l0_2.c(range)) {
        null
    } else {
        withContext(source.a, z0.o_2(source, z0.p_2(range, key, null, source), null))
    } as l3.l0_2?
    if (result != null) {
        val packed = result.a
        // The high and low 32-bit halves are remapped separately and then repacked, e.g.
        // 0x0000000500000009 gives mapping.j(5) and mapping.j(9).
        val mapped = l3.d0_2.b(mapping.j((packed shr 32).toInt()), mapping.j((packed and 0xffffffffL).toInt()))
        // The update runs only if the range changed and the current key and mapping still match,
        // so a result that arrives after the state moved on is dropped.
        if (!l3.l0_2.a(mapped, previous) && n().a.b == key && mapping === b) {
            c.invoke(z0.q0_2.e(n().a, mapped))
            w = l3.l0_2(mapped)
        }
    }
}
