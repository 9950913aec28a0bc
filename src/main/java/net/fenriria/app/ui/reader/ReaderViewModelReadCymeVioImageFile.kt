/*
 * Opens a remote image set by checking the file URI's host, finding a connected
 * CymeVioFileProvider for it, and letting a CymeVioDispersedReader list the images. Progress lines
 * are added to the remote-prepare view as each step runs. The list line first shows a count of 0
 * and is then rewritten with the real count. On success the pages, the reader and the start index
 * are published before Success is emitted.
 */
package net.fenriria.app.ui.reader

import android.net.Uri

import java.util.concurrent.CancellationException

import kotlin.runCatching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.findIndex
import net.fenriria.app.ui.reader.contentreader.smb.CymeVioDispersedReader
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.ProviderManager

/**
 * Lists the images through a CymeVioDispersedReader and publishes the pages, the reader and the
 * start index.
 */
internal suspend fun ReaderViewModel.readCymeVioImageFile(scope: CoroutineScope, fileObject: FileObject) {
    val uri = Uri.parse(fileObject.uri())
    val host = uri.host
    // Without a host no provider can be looked up, so an error state is emitted and nothing else
    // runs.
    if (host.isNullOrBlank()) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid Baidu Pan URI")))
        return
    }

    // The provider is looked up by protocol and host; the safe cast treats a provider of another
    // type the same as a missing one.
    val provider = ProviderManager.instance.get(ProtocolType.CymeVio, host) as? CymeVioFileProvider
    if (provider == null) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Baidu Pan not connected")))
        return
    }

    try {
        // Checked before any progress is shown and again after the listing, so a cancelled scope
        // publishes no pages.
        scope.ensureActive()
        remotePrepareStart()
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_baidu_images_connect, host),
            true
        )
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_images_list, 0),
            false
        )

        val dispersedReader = CymeVioDispersedReader(fileObject, provider)
        dispersedReader.readArchive()

        scope.ensureActive()
        // This replaces the count-0 list line added above with the number of images found.
        remotePrepareUpdateLast(
            appContext.getString(R.string.remote_archive_step_images_list, dispersedReader.imagePages.size),
            true
        )

        _imagePages.tryEmit(dispersedReader.imagePages.toList())
        contentReader = dispersedReader
        // The start index is the opened file's position within the listed pages.
        _startPageIndex.tryEmit(dispersedReader.imagePages.findIndex(fileObject))

        clearRemotePrepare()
        markPreparedForCurrentFile()
        _state.emit(ReaderViewState.Success)
        bumpRemoteListOpenReadyIfMatched()
    } catch (error: CancellationException) {
        // Errors from close are ignored so the cancellation is still rethrown, and the reader is
        // cleared so it is not used again.
        runCatching { contentReader?.close() }
        contentReader = null
        clearRemotePrepare()
        throw error
    } catch (error: Throwable) {
        error.printStackTrace()
        // If progress lines are already visible the failure is shown among them; otherwise the
        // view is cleared and an error state is emitted.
        if (_remoteArchivePrepare.value.lines.isNotEmpty()) {
            remotePrepareFail(error)
        } else {
            clearRemotePrepare()
            _state.tryEmit(ReaderViewState.Error(error))
        }
    }
}
