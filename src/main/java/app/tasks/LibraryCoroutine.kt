/*
 * Top-level suspend helpers that run view-model and gesture work from coroutines for the library,
 * reader and work-detail screens. Most move blocking calls to Dispatchers.IO with withContext and
 * then report the outcome through a DialogController, a Toast, a caller-owned MutableState or a
 * uiState emission. Callers own the state: they pass in busy and visibility flags, the dialog
 * holds the pending file, and the remote listing is serialized by listMutex. The pointer helpers
 * forward callbacks to detectTapGestures and detectZoomGestures.
 */
package app.tasks

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import books.findBookId
import cloudauth.CloudOAuthTokens
import common.BookFiles
import app.cover2.FolderCoverBusyException
import dialog.DialogController
import gestures.detectZoomGestures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import local.LocalLibraryViewModel
import app.ui.compose2.ErrorMessage
import app.ui.compose2.SuccessMessage
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import pdf.PdfDocument
import reader.ReaderFailed
import reader.ReaderReady
import reader.ReaderViewModel
import app.filebrowser.RemoteLibraryViewModel
import server.ServerDialogState
import viewer.PageViewport
import workdetail.ActionDone
import workdetail.ActionFailed
import workdetail.ActionUnavailable
import workdetail.OpenBookTarget
import workdetail.ReadingProgress
import workdetail.WorkDetailViewModel
import app.animation.GestureType
import zoom.ZoomState
import java.io.File

/**
 * Passes the four callbacks to detectTapGestures unchanged, in double-tap, long-press, press, tap
 * order.
 */
suspend fun PointerInputScope.detectPageTaps(
    onDoubleTap: ((Offset) -> Unit)?,
    onLongPress: ((Offset) -> Unit)?,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
) = detectTapGestures(onDoubleTap, onLongPress, onPress, onTap)

suspend fun RemoteLibraryViewModel.connectToServer(
    isConnecting: MutableState<Boolean>,
    server: Server,
    scope: CoroutineScope,
    serverDialog: ServerDialogState,
    dialog: DialogController,
) {
    try {
        // isConnecting is cleared on the success path and again in the catch, so a failed connect
        // does not leave the flag raised.
        isConnecting.value = true
        withContext(Dispatchers.IO) { connect(server) }
        isConnecting.value = false
        // Closing the server dialog and showing the error are launched in the caller's scope, not
        // awaited here.
        scope.launch { serverDialog.close() }
    } catch (e: Exception) {
        isConnecting.value = false
        println(e)
        e.printStackTrace()
        scope.launch { dialog.showError(e) }
    }
}

suspend fun RemoteLibraryViewModel.saveRemoteFileAs(
    folder: FileObject,
    name: String,
    dialog: DialogController,
    successMessage: String,
    errorMessage: String,
) {
    val file = dialog.pendingFile
    // uploadFile's Boolean picks the message the dialog closes with.
    val saved = withContext(Dispatchers.IO) { uploadFile(name, folder, file) }
    dialog.close(if (saved) SuccessMessage(successMessage) else ErrorMessage(errorMessage))
}

suspend fun RemoteLibraryViewModel.createRemoteFolderFromDialog(
    dialog: DialogController,
    successMessage: String,
    errorMessage: String,
    folderName: MutableState<String>,
    showDialog: MutableState<Boolean>,
) {
    val name = folderName.value
    val created = withContext(Dispatchers.IO) { createRemoteFolder(name) }
    // showDialog is cleared only on success, so after a failure the folder-name dialog stays up
    // while the error is reported.
    if (created) {
        showDialog.value = false
        dialog.close(SuccessMessage(successMessage))
    } else {
        dialog.close(ErrorMessage(errorMessage))
    }
}

/**
 * Throws FolderCoverBusyException when there is no source or while either loadingFlag or
 * sortOrderState is set. Any other failure is logged and yields an empty list.
 */
suspend fun RemoteLibraryViewModel.loadFolderChildren(
    folderFileObj: FileObject,
): List<FileObject> {
    val source = source ?: throw FolderCoverBusyException()
    // This check runs before the lock, so busy callers fail at once instead of queuing on
    // listMutex.
    if (loadingFlag.value || sortOrderState.value) {
        throw FolderCoverBusyException()
    }
    return try {
        listMutex.withLock {
            // The state may have changed while waiting for the lock.
            if (loadingFlag.value || sortOrderState.value) {
                throw FolderCoverBusyException()
            }
            source.list(folderFileObj)
        }
    } catch (e: FolderCoverBusyException) {
        throw e
    } catch (e: Throwable) {
        Log.w(
            "RemoteLibraryViewModel",
            "listFolderChildren failed uri=${folderFileObj.uri()} msg=${e.message}",
            e
        )
        emptyList()
    }
}

suspend fun LocalLibraryViewModel.saveLocalFileAs(
    folder: FileObject,
    name: String,
    dialog: DialogController,
    errorMessage: String,
    successMessage: String,
) {
    val file = dialog.pendingFile
    val saved = withContext(Dispatchers.IO) { saveFileToFolder(name, folder, file) }
    // A failed save is logged as a warning before the dialog closes with the error.
    if (!saved) {
        Log.w("LocalLibraryScreen", errorMessage)
    }
    dialog.close(if (saved) SuccessMessage(successMessage) else ErrorMessage(errorMessage))
}

suspend fun LocalLibraryViewModel.createLocalFolderFromDialog(
    folderName: MutableState<String>,
    dialog: DialogController,
    successMessage: String,
    showDialog: MutableState<Boolean>,
    fallbackMessage: String,
) {
    // createFolder yields a Result. When the exception has no message, fallbackMessage is used for
    // both the log and the dialog.
    createFolder(folderName.value)
        .onSuccess {
            showDialog.value = false
            dialog.close(SuccessMessage(successMessage))
        }
        .onFailure { e ->
            val message = e.message ?: fallbackMessage
            Log.e("LocalLibraryScreen", message, e)
            dialog.close(ErrorMessage(e.message ?: fallbackMessage))
        }
}

/**
 * Returns false without copying when there is no source or root URI, the name is invalid, or
 * childUri is null. Otherwise it copies and then refreshes from the root. Example: " notes.pdf "
 * becomes "notes.pdf" and is accepted, while "a/b" and ".." return false.
 */
suspend fun LocalLibraryViewModel.saveFileToFolder(name: String, folder: FileObject, file: File): Boolean {
    val source = source ?: return false
    val rootUri = settings.libraryRootUri() ?: return false
    val trimmed = name.trim()
    // Reject empty names, path separators, NUL and the . / .. entries.
    val fileName = if (trimmed.isEmpty() || trimmed.contains('/') || trimmed.contains('\\') ||
        trimmed.contains('\u0000') || trimmed == "." || trimmed == ".."
    ) null else trimmed
    if (fileName == null) {
        return false
    }
    val childUri = source.childUri(folder, fileName) ?: return false
    copyIntoFolder(folder, childUri, fileName, file)
    // Refreshing from the library root after the copy makes the listing include the new file.
    refresh(rootUri)
    return true
}

suspend fun exchangeOAuthToken(
    exchange: suspend (String, String) -> CloudOAuthTokens?,
    code: String,
    verifier: String,
    onSuccess: (CloudOAuthTokens) -> Unit,
    onFailure: suspend () -> Unit,
) {
    // If exchange throws, the error is logged and treated like a null result, so onFailure runs.
    val tokens = runCatching { exchange(code, verifier) }
        .onFailure { Log.e("CloudOAuthWebDialog", "token exchange threw", it) }
        .getOrNull()
    // Both callbacks run on Main whichever dispatcher the exchange used.
    withContext(Dispatchers.Main) {
        if (tokens != null) onSuccess(tokens) else onFailure()
    }
}

/**
 * Only the PdfDocument constructor runs on IO. Loading, progress restore and page publishing run
 * on the caller's dispatcher, in that order, before ReaderReady. Page loading then starts at index
 * 0 in prefetchScope.
 */
suspend fun ReaderViewModel.readLocalPdf(context: Context, file: FileObject, prefetchScope: CoroutineScope) {
    try {
        // Stops before touching the file if the caller's coroutine was already cancelled.
        currentCoroutineContext().ensureActive()
        val pdf = withContext(Dispatchers.IO) { PdfDocument(context, file) }
        pdf.load()
        restoreProgress(file, pdf)
        pageList.value = pdf.pages().toList()
        document = pdf
        onDocumentLoaded()
        uiState.emit(ReaderReady)
        loadPages(prefetchScope, 0, false)
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.e("ReaderViewModel", e.message ?: "readLocalPdf failed", e)
        runCatching { document?.close() }
        document = null
        uiState.tryEmit(ReaderFailed(e))
    }
}

suspend fun WorkDetailViewModel.runActionWithToast(
    context: Context,
    doneMessage: String,
    unavailableMessage: String,
    confirmState: MutableState<Boolean>,
    fallbackMessage: String,
) {
    // The confirmation flag is cleared before the action runs, not after it.
    confirmState.value = false
    val result = withContext(Dispatchers.IO) { performAction() }
    // A null result shows no toast. An ActionFailed with a blank message shows fallbackMessage
    // instead.
    if (result != null) {
        when (result) {
            ActionDone -> Toast.makeText(context, doneMessage, Toast.LENGTH_SHORT).show()
            ActionUnavailable -> Toast.makeText(context, unavailableMessage, Toast.LENGTH_SHORT).show()
            is ActionFailed -> {
                val message = result.message
                Toast.makeText(context, if (message.isBlank()) fallbackMessage else message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Progress is 1-based and clamped. For example, currentPage 4 of 10 gives ReadingProgress(5, 10),
 * and currentPage 12 of 10 gives (10, 10). Without a book that has pages, the favorite's
 * lastReadPage is used. If neither applies, the target carries only the file, which may be null.
 */
suspend fun WorkDetailViewModel.resolveOpenTarget(workId: String, title: String): OpenBookTarget {
    val bookId = findBookId(workId, title, bookDao, favoriteDao)
    val bookFile = if (bookId != null) BookFiles.bookFile(booksDir, bookId) else null
    val book = if (bookId == null) null else bookDao.findById(bookId)
    val favorite = favoriteDao.find(workId)
    val now = System.currentTimeMillis()
    if (book == null || book.pageCount <= 0) {
        if (favorite != null) {
            val pageCount = favorite.pageCount
            if (pageCount > 0) {
                return OpenBookTarget(
                    bookFile,
                    ReadingProgress((favorite.lastReadPage + 1).coerceIn(1, pageCount), pageCount)
                )
            }
        }
        return OpenBookTarget(bookFile)
    }
    if (favorite != null) {
        // When the book has pages, the favorite's stored progress is synced to the book's page
        // values and the current time.
        favoriteDao.updateProgress(now, bookId, workId, book.currentPage, book.pageCount)
    }
    return OpenBookTarget(
        bookFile,
        ReadingProgress((book.currentPage + 1).coerceIn(1, book.pageCount), book.pageCount)
    )
}

suspend fun CoroutineScope.detectPanGestures(
    pointerScope: PointerInputScope,
    viewport: PageViewport,
    zoomState: ZoomState,
    activeGestures: ArrayList<GestureType>,
    runningJobs: Array<Job?>,
) {
    // The three lambdas add the type to activeGestures, cancel every non-null job in runningJobs,
    // and remove the type again. When each one runs is decided by detectZoomGestures.
    detectZoomGestures(
        pointerScope,
        viewport,
        zoomState,
        this,
        GestureType.Pan,
        { activeGestures.add(it) },
        { runningJobs.forEach { job -> job?.cancel() } },
        { activeGestures.remove(it) },
    )
}

suspend fun <T> CoroutineScope.launchForLatest(
    values: Channel<T>,
    target: w.c_2,
    firstState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
) {
    // Each received value launches a separate applyLatest child. Earlier launches are not
    // cancelled.
    for (value in values) {
        // Skip ahead to the newest queued value, if one is already waiting.
        val latest = values.tryReceive().getOrNull() ?: value
        launch { applyLatest(latest, target, firstState, secondState) }
    }
}

/**
 * Under MutatorMutex, a later mutate with equal or higher priority cancels this block.
 */
suspend fun <R> MutatorMutex.mutateWithDefaultPriority(block: suspend () -> R): R =
    mutate(MutatePriority.Default, block)
