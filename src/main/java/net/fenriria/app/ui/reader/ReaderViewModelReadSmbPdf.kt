/*
 * Opens an SMB-hosted PDF for reading. It finds the connected SMB provider for the URI's host and
 * downloads the PDF to a local file unless a copy of the right length is already there. It then
 * opens that file as a PdfContentReader and publishes its pages. Progress is written as steps in
 * the remote-prepare log, starting with remotePrepareStart. A PDF with pages hands off to
 * onStartDownloadImagePages on prefetchScope, while an empty PDF reports success here.
 */
package net.fenriria.app.ui.reader

import android.net.Uri
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.PdfContentReader
import net.fenriria.app.utils.sizeDisplay
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider

internal suspend fun ReaderViewModel.readSmbPdf(
    fileObject: FileObject,
    prefetchScope: CoroutineScope,
    scope: CoroutineScope,
) {
    val u = Uri.parse(fileObject.uri())
    val host = u.host
    // These checks run before remotePrepareStart, so their errors go straight to the state with no
    // prepare log.
    if (host.isNullOrBlank()) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid SMB URI")))
        return
    }
    val smb = ProviderManager.instance.get(ProtocolType.SMB, host) as? SMBHybridFileProvider
    if (smb == null) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("SMB provider not connected")))
        return
    }
    var openedPdf: PdfContentReader? = null
    try {
        scope.coroutineContext.ensureActive()
        remotePrepareStart()
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_images_provider, host),
            completed = true,
        )
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_pdf), completed = false)
        val file = pdfDownloadedFile(fileObject)
        // A local copy is reused only when its length equals fileObject.size; a 10-byte file for a
        // 12-byte entry is downloaded again.
        if (!file.exists() || file.length() != fileObject.size) {
            val ok = smb.readFileToLocal(u, file)
            if (!ok) {
                remotePrepareFail(IllegalStateException("Failed to download PDF"))
                return
            }
        }
        remotePrepareUpdateLast(appContext.getString(R.string.remote_archive_step_pdf), completed = true)
        // The reader is kept in openedPdf so the cancellation handler can close it even if
        // readArchive or a later step throws.
        val pdf = PdfContentReader.openDownloadedPdf(
            fileObject.name,
            file,
            u,
            fileObject.size,
            fileObject.updateTime,
        ).also { openedPdf = it }
        pdf.readArchive()
        // A cancellation during readArchive stops here, before any pages or reader are published.
        scope.coroutineContext.ensureActive()
        updateBook(fileObject, pdf)
        _imagePages.tryEmit(pdf.imagePages.toList())
        contentReader = pdf
        val total = pdf.imagePages.size
        remotePrepareAppend(
            appContext.getString(
                R.string.remote_archive_step_index,
                total,
                pdf.totalImageSize.sizeDisplay(),
            ),
            completed = true,
        )
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_sort), completed = true)
        remotePrepareAppend(appContext.getString(R.string.remote_archive_step_book), completed = false)
        // The book step is appended unfinished and then marked done at once, so it appears as a
        // completed line.
        remotePrepareUpdateLast(appContext.getString(R.string.remote_archive_step_book), completed = true)
        // When total is not zero, upTo is always 1, so only the first page is fetched before
        // success is reported.
        if (total != 0) {
            val upTo = min(1, total)
            onStartDownloadImagePages(
                prefetchScope,
                upTo,
                showSmbPrefetchDetail = true,
            )
        } else {
            clearRemotePrepare()
            markPreparedForCurrentFile()
            _state.emit(ReaderViewState.Success)
            bumpRemoteListOpenReadyIfMatched()
        }
    } catch (c: CancellationException) {
        // Release the partially opened reader before propagating cancellation.
        runCatching { openedPdf?.close() }
        // contentReader is cleared only when it still points to this reader, so a reader set
        // elsewhere is left alone.
        if (contentReader === openedPdf) contentReader = null
        clearRemotePrepare()
        throw c
    } catch (e: Throwable) {
        e.printStackTrace()
        // A failure after steps were logged is shown in the prepare log; with no lines it becomes
        // an Error state.
        if (_remoteArchivePrepare.value.lines.isNotEmpty()) {
            remotePrepareFail(e)
        } else {
            clearRemotePrepare()
            _state.tryEmit(ReaderViewState.Error(e))
        }
    }
}
