/*
 * Opens a PDF stored on a WebDAV server in the reader. It finds the connected provider by the URI
 * host, downloads the file to a local path unless a copy of the same size is already there, opens
 * it with PdfContentReader and publishes its pages. Each stage is added to the remote-prepare step
 * list while it runs. Errors raised before any step is shown go to the state as Error, and later
 * errors mark the step list as failed. A cancellation closes the newly opened reader and is
 * rethrown.
 */
package net.fenriria.app.ui.reader

import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.PdfContentReader
import net.fenriria.app.utils.sizeDisplay
import net.fenriria.network.ProviderManager
import net.fenriria.webdav.WebDavFileProvider

internal suspend fun ReaderViewModel.readWebDavPdf(
    fileObject: FileObject,
    prefetchScope: CoroutineScope
) {
    val uri = Uri.parse(fileObject.uri())
    // A URI without a usable host cannot be matched to a provider, so the state goes straight to
    // Error before any progress steps are shown.
    val host = uri.host?.takeIf { it.isNotBlank() } ?: run {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid WebDAV URI")))
        return
    }
    val pm = ProviderManager.instance
    // The provider is looked up by protocol and host. A missing provider and one of another type
    // are both reported as not connected.
    val provider = pm.get(ProtocolType.WebDAV, host) as? WebDavFileProvider
    if (provider == null) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("WebDAV not connected")))
        return
    }

    // This is declared outside the try so the cancellation handler can close a reader that was
    // opened before the cancel arrived.
    var openedPdf: PdfContentReader? = null
    try {
        // Checks for cancellation before any progress is shown, so a cancelled open leaves no
        // partial step list.
        currentCoroutineContext().ensureActive()
        remotePrepareStart()
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_webdav_connect, host), true)
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_pdf), false)
        val downloadFile = pdfDownloadedFile(fileObject)
        // Reuse an earlier download when its size still matches the remote file
        val ok =
            if (downloadFile.exists() && downloadFile.length() == fileObject.size) {
                true
            } else {
                provider.readFileToLocal(uri, downloadFile)
            }
        if (!ok) {
            remotePrepareFail(IllegalStateException("Failed to download PDF"))
            return
        }
        remotePrepareUpdateLast(appContext.getString(R.string.remote_archive_step_pdf), true)

        val reader = PdfContentReader.openDownloadedPdf(
            fileObject.name,
            downloadFile,
            uri,
            fileObject.size,
            fileObject.updateTime
        ).also { openedPdf = it }
        // The ensureActive check that follows stops a cancelled open from updating the book or the
        // page list after indexing.
        reader.readArchive()
        currentCoroutineContext().ensureActive()
        updateBook(fileObject, reader)
        _imagePages.tryEmit(reader.imagePages.toList())
        // This is set only after the book and pages are published. The cancel handler compares it
        // with openedPdf so that it clears only this reader.
        contentReader = reader
        val viewCount = reader.imagePages.size
        remotePrepareAppend(
            appContext.getString(
                R.string.remote_archive_step_index,
                viewCount,
                reader.totalImageSize.sizeDisplay()
            ),
            true
        )
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_sort), true)
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_book), false)
        remotePrepareUpdateLast(appContext.getString(R.string.remote_archive_step_book), true)

        // With no pages, the book is marked ready right away. Otherwise only the first page is
        // fetched, because minOf(1, viewCount) is always 1 in this branch; for example, 40 pages
        // gives 1.
        if (viewCount == 0) {
            clearRemotePrepare()
            markPreparedForCurrentFile()
            _state.emit(ReaderViewState.Success)
            bumpRemoteListOpenReadyIfMatched()
        } else {
            onStartDownloadImagePages(
                prefetchScope,
                minOf(1, viewCount),
                true
            )
        }
    } catch (e: CancellationException) {
        // Close the newly opened reader so a cancelled open leaves no file held. Rethrow so the
        // coroutine still ends as cancelled.
        runCatching { openedPdf?.close() }
        if (contentReader === openedPdf) contentReader = null
        clearRemotePrepare()
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        // When step lines are already visible, the failure is shown in that list. Otherwise the
        // list is cleared and the error goes to the state.
        if (_remoteArchivePrepare.value.lines.isNotEmpty()) {
            remotePrepareFail(e)
        } else {
            clearRemotePrepare()
            _state.tryEmit(ReaderViewState.Error(e))
        }
    }
}
