/*
 * Three suspend functions open a remote PDF and publish it into the reader view model; they differ
 * only in the provider type looked up, the call that yields the read cache, and the message texts.
 * Each one checks the URI host, looks up a provider in ProviderRegistry by protocol and host, and
 * then opens a range session. It builds and initializes a PDF page source and hands that source to
 * vm, recording each step through addSelection and replaceLastSelection. The source is stored on
 * vm only after initialize succeeds. After that the first page is prefetched, or, for an empty
 * document, the state is reset. Cancellation closes and clears pageSource and rethrows; any other
 * failure goes to showError when progress lines exist, and to errorState otherwise.
 */
package app.reader2

import android.net.Uri
import app.bookmark2.CymeVioProtocol
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.reader3.RemoteArchivePrepareState
import app.source.CymeVioFileSource
import app.source.ProviderRegistry
import app.source.SmbFileProvider
import app.webdav.WebDavFileSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import java.util.concurrent.CancellationException

/**
 * Opens a remote PDF through a Baidu Pan range session and publishes its pages to [vm].
 */
internal suspend fun openCymeVioArchive(
    file: FileObject,
    vm: ReaderViewModel,
    scope: CoroutineScope,
    dispatcher: zj.d_2,
) {
    val es = vm.errorState
    val uri = Uri.parse(file.uri())
    val host = uri.host
    // A null or blank host fails before any provider lookup; errors at this stage go straight to
    // errorState, because no progress lines exist yet.
    if (host == null || host.isBlank()) {
        es.value = ErrorState(IllegalStateException("Invalid Baidu Pan URI"))
        return
    }

    // The safe cast turns a null result or one of another type into null, and both cases are
    // reported as not connected.
    val baiduFs = ProviderRegistry.getProvider(com.bumptech.glide.g_2.r(), CymeVioProtocol, host) as? CymeVioFileSource
    if (baiduFs == null) {
        es.value = ErrorState(IllegalStateException("Baidu Pan not connected"))
        return
    }

    try {
        // This is checked before any progress line is added, so a scope that is already cancelled
        // throws into the cancellation branch below.
        scope.ensureActive()
        vm.refreshTitle()
        // The connect step is added as done and the session step as pending (false); once the
        // session opens, replaceLastSelection swaps that last entry for a done one.
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_baidu_connect, host), true)
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_pdf_session), false)

        val readCache = baiduFs.cacheEntryFor(uri)
        // A missing session is reported through showError and returns normally, so neither catch
        // branch runs.
        if (readCache == null) {
            vm.showError(IllegalStateException("Failed to open Baidu PDF Range session"))
            return
        }
        vm.replaceLastSelection(vm.getAppContext().getString(R.string.remote_archive_step_pdf_session), true)

        val source = vm.openPdfDocument(file, readCache)
        // If initialize throws or the scope is cancelled here, the new source is closed locally,
        // because vm.pageSource does not hold it yet for the cancellation handler to close.
        try {
            source.initialize()
            scope.ensureActive()
        } catch (t: Throwable) {
            runCatching { source.close() }
            throw t
        }

        // The book, a snapshot list of the pages (toList copies them) and the source are given to
        // vm only after initialization has succeeded.
        vm.openBook(file, source)
        vm.pageList.value = source.pages.toList()
        vm.pageSource = source

        val total = source.pages.size
        vm.addSelection(
            vm.getAppContext().getString(
                R.string.remote_archive_step_index,
                total,
                app.biometric.AppUtils.formatFileSize(source.totalBytes),
            ),
            true,
        )
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_sort), true)
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_book), true)

        if (total != 0) {
            // For any non-empty document Math.min(1, total) is 1; for example, total 40 passes 1
            // to prefetchPages.
            vm.prefetchPages(dispatcher, Math.min(1, total), true)
        } else {
            // An empty document skips the prefetch: state is reset, the file URI is refreshed,
            // NoOpSetting is emitted on errorState and bumpListOpenReady is called.
            vm.resetState()
            vm.refreshFileUri()
            es.emit(NoOpSetting)
            vm.bumpListOpenReady()
        }
    } catch (ce: CancellationException) {
        // runCatching keeps a failing close from replacing the CancellationException rethrown
        // below; pageSource may still be null if cancellation came before it was set.
        runCatching { vm.pageSource?.close() }
        vm.pageSource = null
        vm.resetState()
        throw ce
    } catch (t: Throwable) {
        t.printStackTrace()
        val mv = vm.errorMessageState.value
        // The message state is expected to be a RemoteArchivePrepareState, and its lines tell
        // whether progress steps were already shown.
        val left = (mv as RemoteArchivePrepareState).lines
        // When progress lines exist, the failure is shown through showError; when there are none,
        // state is reset and the error goes to errorState, as in the host check.
        if (left.isNotEmpty()) {
            vm.showError(t)
        } else {
            vm.resetState()
            es.value = ErrorState(t)
        }
    }
}

/**
 * Same flow as openCymeVioArchive, with the session taken from the SMB provider.
 */
internal suspend fun openSmbShareArchive(
    file: FileObject,
    vm: ReaderViewModel,
    scope: CoroutineScope,
    dispatcher: zj.d_2,
) {
    val es = vm.errorState
    val uri = Uri.parse(file.uri())
    val host = uri.host
    if (host == null || host.isBlank()) {
        es.value = ErrorState(IllegalStateException("Invalid SMB URI"))
        return
    }

    // This is the same lookup as in the other openers, typed as SmbFileProvider; here the range
    // session comes from openSession.
    val smbProvider = ProviderRegistry.getProvider(com.bumptech.glide.g_2.r(), SmbProtocol, host) as? SmbFileProvider
    if (smbProvider == null) {
        es.value = ErrorState(IllegalStateException("SMB provider not connected"))
        return
    }

    try {
        scope.ensureActive()
        vm.refreshTitle()
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_images_provider, host), true)
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_pdf_session), false)

        val readCache = smbProvider.openSession(uri)
        if (readCache == null) {
            vm.showError(IllegalStateException("Failed to open SMB PDF Range session"))
            return
        }
        vm.replaceLastSelection(vm.getAppContext().getString(R.string.remote_archive_step_pdf_session), true)

        val source = vm.openPdfDocument(file, readCache)
        try {
            source.initialize()
            // As in the first opener, a source that fails here is closed before rethrowing,
            // because it is not yet stored on vm.
            scope.ensureActive()
        } catch (t: Throwable) {
            runCatching { source.close() }
            throw t
        }

        vm.openBook(file, source)
        vm.pageList.value = source.pages.toList()
        vm.pageSource = source

        val total = source.pages.size
        vm.addSelection(
            vm.getAppContext().getString(
                R.string.remote_archive_step_index,
                total,
                app.biometric.AppUtils.formatFileSize(source.totalBytes),
            ),
            true,
        )
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_sort), true)
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_book), true)

        if (total != 0) {
            vm.prefetchPages(dispatcher, Math.min(1, total), true)
        } else {
            vm.resetState()
            vm.refreshFileUri()
            es.emit(NoOpSetting)
            vm.bumpListOpenReady()
        }
    } catch (ce: CancellationException) {
        // Cancellation after pageSource was set closes that source and clears the reference, so no
        // stale source stays on vm.
        runCatching { vm.pageSource?.close() }
        vm.pageSource = null
        vm.resetState()
        throw ce
    } catch (t: Throwable) {
        t.printStackTrace()
        val mv = vm.errorMessageState.value
        // This returns early instead of using an else branch; the outcome is the same as in
        // openCymeVioArchive.
        if ((mv as RemoteArchivePrepareState).lines.isNotEmpty()) {
            vm.showError(t)
            return
        }
        vm.resetState()
        es.value = ErrorState(t)
    }
}

/**
 * Same flow as openCymeVioArchive, with the read cache taken from the WebDAV file system.
 */
internal suspend fun openWebDavArchive(
    file: FileObject,
    vm: ReaderViewModel,
    scope: CoroutineScope,
    dispatcher: zj.d_2,
) {
    val es = vm.errorState
    val uri = Uri.parse(file.uri())
    val host = uri.host
    if (host == null || host.isBlank()) {
        es.value = ErrorState(IllegalStateException("Invalid WebDAV URI"))
        return
    }

    // The provider must be a WebDavFileSystem, and the read cache comes from its getReadCache.
    val davFs = ProviderRegistry.getProvider(com.bumptech.glide.g_2.r(), WebDavProtocol, host) as? WebDavFileSystem
    if (davFs == null) {
        es.value = ErrorState(IllegalStateException("WebDAV not connected"))
        return
    }

    try {
        scope.ensureActive()
        vm.refreshTitle()
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_webdav_connect, host), true)
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_pdf_session), false)

        val readCache = davFs.getReadCache(uri)
        if (readCache == null) {
            vm.showError(IllegalStateException("Failed to open WebDAV PDF Range session"))
            return
        }
        vm.replaceLastSelection(vm.getAppContext().getString(R.string.remote_archive_step_pdf_session), true)

        val source = vm.openPdfDocument(file, readCache)
        try {
            source.initialize()
            // Cancellation noticed right after initialize also goes through the local close,
            // because the source is not yet on vm.
            scope.ensureActive()
        } catch (t: Throwable) {
            runCatching { source.close() }
            throw t
        }

        vm.openBook(file, source)
        vm.pageList.value = source.pages.toList()
        vm.pageSource = source

        val total = source.pages.size
        vm.addSelection(
            vm.getAppContext().getString(
                R.string.remote_archive_step_index,
                total,
                app.biometric.AppUtils.formatFileSize(source.totalBytes),
            ),
            true,
        )
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_sort), true)
        vm.addSelection(vm.getAppContext().getString(R.string.remote_archive_step_book), true)

        if (total != 0) {
            // As above, a non-empty document passes 1 as the page count to prefetchPages, together
            // with the caller's dispatcher.
            vm.prefetchPages(dispatcher, Math.min(1, total), true)
        } else {
            vm.resetState()
            vm.refreshFileUri()
            es.emit(NoOpSetting)
            vm.bumpListOpenReady()
        }
    } catch (ce: CancellationException) {
        runCatching { vm.pageSource?.close() }
        vm.pageSource = null
        vm.resetState()
        throw ce
    } catch (t: Throwable) {
        t.printStackTrace()
        val mv = vm.errorMessageState.value
        // Existing progress lines route the failure to showError; otherwise state is reset and the
        // error is placed on errorState.
        if ((mv as RemoteArchivePrepareState).lines.isNotEmpty()) {
            vm.showError(t)
            return
        }
        vm.resetState()
        es.value = ErrorState(t)
    }
}
