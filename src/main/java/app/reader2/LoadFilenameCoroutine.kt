/*
 * Resets the reader's view model and opens a new file in it, picking an opener by the file's
 * protocol and type. The one method first clears the loading, page, book and error state, then
 * cancels and waits for the two jobs it was given. Only after those jobs finish does it close and
 * drop the page source and archive reader. It then records the new file and context on the view
 * model and hands the file to an opener on an IO thread or directly on the view model. All state
 * passes through the shared view model, so the order of these steps is what keeps old work from
 * touching the new file.
 */
package app.reader2

import android.content.Context
import app.bookmark2.CymeVioProtocol
import app.bookmark2.DropboxProtocol
import app.bookmark2.GoogleDriveProtocol
import app.bookmark2.LocalContentProtocol
import app.bookmark2.OneDriveProtocol
import app.bookmark2.Protocol115
import app.bookmark2.SmbProtocol
import app.bookmark2.WebDavProtocol
import app.drive.AppLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType

/**
 * Both task jobs may be null; each one is stopped only when present.
 */
class LoadFilenameCoroutine(
    private val viewModel: ReaderViewModel,
    private val file: FileObject,
    private val context: Context,
    private val primaryTask: Job?,
    private val secondaryTask: Job?,
    private val scope: CoroutineScope
) {
    /**
     * Suspends until the reset is done and the chosen opener has returned, so a caller can rely on
     * the new file being loaded or started when this call returns.
     */
    suspend fun run() {
        // Cancels the load job without waiting for it and clears the reference, so a later load
        // does not see the old job.
        viewModel.loadJob?.cancel(null)
        viewModel.loadJob = null
        viewModel.renderJob?.cancel(null)
        viewModel.clearTranslations()
        viewModel.clearSessions()
        viewModel.releaseFile()
        viewModel.chapterState.value = false
        viewModel.loadState2.value = 0f
        viewModel.loadingFlag.value = false
        viewModel.pageCountState.value = 0
        viewModel.currentBook = null
        viewModel.hasNextPage = true
        viewModel.busyState.value = false
        // Emitting the idle state clears any error from the previous file; emit is a suspend call,
        // so this can wait on the error flow.
        viewModel.errorState.emit(IdleState.INSTANCE)
        // Wait for the previous jobs to finish before the page source is released
        val primary = primaryTask
        // cancelAndJoin returns only after the job has completed; runCatching keeps an exception
        // from the join from stopping the reset.
        if (primary != null) {
            runCatching { primary.cancelAndJoin() }
        }
        val secondary = secondaryTask
        if (secondary != null) {
            runCatching { secondary.cancelAndJoin() }
        }
        // A failing close is caught so the page source and archive reader are still set to null
        // below.
        runCatching { viewModel.pageSource?.close() }
        viewModel.pageSource = null
        viewModel.archiveReader = null
        viewModel.enabledFlow.value = null
        viewModel.hdFlow.value = 0
        viewModel.currentFileUri = null
        // The uri, type and size are used only in the log line.
        val uri = file.uri()
        val type = file.type.value
        val size = file.size
        AppLog.log("[ArchivePassword] loadFilename start uri=$uri type=$type size=$size")
        // The context and file are stored before any opener runs.
        viewModel.appContext = context
        viewModel.currentFile = file
        // The new scope is built from scope's context, so it reuses that context's Job when there
        // is one; cancelling scope then also cancels work started in loadScope.
        val loadScope = CoroutineScope(scope.coroutineContext)
        try {
            val pt = file.protocolType
            // Dispatch is by protocol, then by file type; any type or protocol not listed does
            // nothing. For example, an SMB PdfFile goes to smbPdfOpener with 1 as its last
            // argument.
            when {
                pt == LocalContentProtocol -> {
                    when (file.type) {
                        FileType.CompressedFile -> {
                            // withContext moves the opener onto Dispatchers.IO and suspends run
                            // until it returns.
                            withContext(Dispatchers.IO) { localArchiveOpenJob(file, context, viewModel, loadScope) }
                        }
                        FileType.ImageFile -> {
                            withContext(Dispatchers.IO) { localImageReader(viewModel, context, file) }
                        }
                        FileType.PdfFile -> {
                            withContext(Dispatchers.IO) { libraryCoroutine(context, file, viewModel, loadScope, 9) }
                        }
                        FileType.EpubFile -> {
                            withContext(Dispatchers.IO) { appCoroutineTask(file, context, viewModel, loadScope, 15) }
                        }
                        else -> {}
                    }
                }
                pt == SmbProtocol -> {
                    when (file.type) {
                        FileType.CompressedFile -> {
                            withContext(Dispatchers.IO) { smbCompressedOpener(file, viewModel, loadScope) }
                        }
                        FileType.ImageFile -> {
                            withContext(Dispatchers.IO) { remoteFileOpener(file, viewModel, null, 2) }
                        }
                        FileType.PdfFile -> {
                            withContext(Dispatchers.IO) { smbPdfOpener(file, viewModel, loadScope, null, 1) }
                        }
                        FileType.EpubFile -> {
                            // The EPUB branches call the view model directly, without switching to
                            // Dispatchers.IO.
                            viewModel.openSmbArchive(file, loadScope)
                        }
                        else -> {}
                    }
                }
                pt == CymeVioProtocol -> {
                    when (file.type) {
                        FileType.CompressedFile -> {
                            withContext(Dispatchers.IO) { baiduCompressedOpener(file, viewModel, loadScope, 0) }
                        }
                        FileType.ImageFile -> {
                            withContext(Dispatchers.IO) { remoteFileOpener(file, viewModel, null, 0) }
                        }
                        FileType.PdfFile -> {
                            withContext(Dispatchers.IO) { baiduPdfOpener(file, viewModel, loadScope, null, 0) }
                        }
                        FileType.EpubFile -> {
                            viewModel.loadBaiduSource(file, loadScope)
                        }
                        else -> {}
                    }
                }
                pt == WebDavProtocol -> {
                    when (file.type) {
                        FileType.CompressedFile -> {
                            withContext(Dispatchers.IO) { webDavCompressedOpener(file, viewModel, loadScope, 1) }
                        }
                        FileType.ImageFile -> {
                            withContext(Dispatchers.IO) { remoteFileOpener(file, viewModel, null, 3) }
                        }
                        FileType.PdfFile -> {
                            withContext(Dispatchers.IO) { webDavPdfOpener(file, viewModel, loadScope, null, 2) }
                        }
                        FileType.EpubFile -> {
                            viewModel.openWebDavArchive(file, loadScope)
                        }
                        else -> {}
                    }
                }
                // These four protocols share one set of openers.
                pt == DropboxProtocol ||
                pt == OneDriveProtocol ||
                pt == GoogleDriveProtocol ||
                pt == Protocol115 -> {
                    when (file.type) {
                        FileType.CompressedFile -> {
                            withContext(Dispatchers.IO) { cloudCompressedOpener(file, viewModel, loadScope, null, 2) }
                        }
                        FileType.ImageFile -> {
                            withContext(Dispatchers.IO) { remoteFileOpener(file, viewModel, null, 1) }
                        }
                        FileType.PdfFile -> {
                            withContext(Dispatchers.IO) { cloudPdfOpener(file, viewModel, loadScope) }
                        }
                        FileType.EpubFile -> {
                            viewModel.loadWebDavSource(file, loadScope)
                        }
                        else -> {}
                    }
                }
            }
        } catch (ce: CancellationException) {
            // Only cancellation is caught; it is logged and rethrown so it still reaches the
            // caller, while other exceptions pass through without a log line.
            AppLog.log("[Reader] loadFilename cancelled")
            throw ce
        }
    }
}
