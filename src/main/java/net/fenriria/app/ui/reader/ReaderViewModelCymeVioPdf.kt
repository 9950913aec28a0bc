/*
 * Opens a PDF held by a remote provider in the reader. It finds the provider from the URI host and
 * downloads the file to a local path unless a copy of matching size is already there. It then
 * opens the file with PdfContentReader, publishes its pages and starts prefetching them. Each step
 * adds a line to the remote-prepare progress log. Cancellation closes the opened reader and
 * rethrows, while other failures go to the progress log or the error state.
 */
package net.fenriria.app.ui.reader

import android.net.Uri
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.PdfContentReader
import net.fenriria.app.utils.sizeDisplay
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.ProviderManager

internal suspend fun ReaderViewModel.readCymeVioPdfBody(
    ioScope: CoroutineScope,
    file: FileObject,
    prefetchScope: CoroutineScope,
) {
    // The URI host names the connection, and a missing or blank host ends in the error state
    // before any work starts.
    val panUri = Uri.parse(file.uri())
    val name = panUri.host
    if (name.isNullOrBlank()) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid Baidu Pan URI")))
        return
    }
    // The result is null both when no connection exists and when the connection is another
    // provider type, and either case stops here.
    val provider =
        ProviderManager.instance
            .get(ProtocolType.CymeVio, name) as? CymeVioFileProvider
    if (provider == null) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Baidu Pan not connected")))
        return
    }
    // This is declared outside the try so the cancellation handler can close a reader that was
    // opened before cancellation.
    var openedPdf: PdfContentReader? = null
    try {
        ioScope.coroutineContext.ensureActive()
        remotePrepareStart()
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_baidu_connect, name), true)
        // This step is added as unfinished, and it is marked done below once the local copy
        // exists.
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_pdf), false)
        val local: File = pdfDownloadedFile(file)
        // The cached file is reused only when its byte length equals the file size, so a partial 3
        // MB copy of a 5 MB file is downloaded again.
        val useCache = local.exists() && local.length() == file.size
        if (!useCache) {
            if (!provider.readFileToLocal(panUri, local)) {
                remotePrepareFail(IllegalStateException("Failed to download PDF"))
                return
            }
        }
        remotePrepareUpdateLast(appContext.getString(R.string.remote_archive_step_pdf), true)
        val pdfReader =
            PdfContentReader.openDownloadedPdf(file.name, local, panUri, file.size, file.updateTime)
                .also { openedPdf = it }
        pdfReader.readArchive()
        // This check runs again after parsing so that a cancelled open never publishes pages.
        ioScope.coroutineContext.ensureActive()
        updateBook(file, pdfReader)
        _imagePages.tryEmit(pdfReader.imagePages.toList())
        contentReader = pdfReader
        val total = pdfReader.imagePages.size
        remotePrepareAppend(
            appContext.getString(
                R.string.remote_archive_step_index,
                total,
                pdfReader.totalImageSize.sizeDisplay(),
            ),
            true,
        )
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_sort), true)
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_book), false)
        remotePrepareUpdateLast(appContext.getString(R.string.remote_archive_step_book), true)
        // With no pages there is nothing to prefetch, so the state becomes Success right away.
        if (total == 0) {
            clearRemotePrepare()
            markPreparedForCurrentFile()
            _state.emit(ReaderViewState.Success)
            bumpRemoteListOpenReadyIfMatched()
            return
        }
        // total is at least 1 at this point, so first is always 1.
        val first = minOf(1, total)
        onStartDownloadImagePages(prefetchScope, first, true)
        return
    } catch (e: CancellationException) {
        runCatching { openedPdf?.close() }
        // contentReader is cleared only if it still points at this reader, which leaves any other
        // reader in place.
        if (contentReader === openedPdf) contentReader = null
        clearRemotePrepare()
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        // If progress lines are showing, the failure is added to that log, and otherwise the error
        // state carries it.
        if (_remoteArchivePrepare.value.lines.isNotEmpty()) {
            remotePrepareFail(e)
        } else {
            clearRemotePrepare()
            _state.tryEmit(ReaderViewState.Error(e))
        }
        return
    }
}
