/*
 * Opens an image file on a WebDAV host with a WebDavDispersedReader, built from the file and the
 * host's connected provider. It lists the image pages and starts at the opened file's own page.
 * The image-list step is first shown with a count of 0. It is updated with the real count once
 * readArchive finishes. Unlike the SMB PDF path, success is reported here directly after the pages
 * and start index are published.
 */
package net.fenriria.app.ui.reader

import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.findIndex
import net.fenriria.app.ui.reader.contentreader.smb.WebDavDispersedReader
import net.fenriria.network.ProviderManager
import net.fenriria.webdav.WebDavFileProvider

internal suspend fun ReaderViewModel.readWebDavImageFile(
    fileObject: FileObject,
    scope: CoroutineScope,
) {
    val u = Uri.parse(fileObject.uri())
    val host = u.host
    if (host.isNullOrBlank()) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("Invalid WebDAV URI")))
        return
    }
    val prov = ProviderManager.instance.get(ProtocolType.WebDAV, host) as? WebDavFileProvider
    if (prov == null) {
        _state.tryEmit(ReaderViewState.Error(IllegalStateException("WebDAV not connected")))
        return
    }
    try {
        scope.coroutineContext.ensureActive()
        remotePrepareStart()
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_webdav_connect, host),
            completed = true,
        )
        remotePrepareAppend(
            appContext.getString(R.string.remote_archive_step_images_list, 0),
            completed = false,
        )
        val archive = WebDavDispersedReader(fileObject, prov)
        archive.readArchive()
        // A cancellation during readArchive stops here, before the reader or its pages are
        // published.
        scope.coroutineContext.ensureActive()
        remotePrepareUpdateLast(
            appContext.getString(
                R.string.remote_archive_step_images_list,
                archive.imagePages.size,
            ),
            completed = true,
        )
        _imagePages.tryEmit(archive.imagePages.toList())
        contentReader = archive
        // The start page is the opened file's position among the listed images, so reading begins
        // at the image that was tapped.
        _startPageIndex.tryEmit(archive.imagePages.findIndex(fileObject))
        clearRemotePrepare()
        markPreparedForCurrentFile()
        _state.emit(ReaderViewState.Success)
        bumpRemoteListOpenReadyIfMatched()
    } catch (c: CancellationException) {
        // Release the partially opened reader before propagating cancellation.
        runCatching { contentReader?.close() }
        // Unlike the PDF path, contentReader is cleared no matter which reader it holds.
        contentReader = null
        clearRemotePrepare()
        throw c
    } catch (e: Throwable) {
        e.printStackTrace()
        // If steps were already logged, the error is shown in the prepare log; otherwise it is
        // emitted as an Error state.
        if (_remoteArchivePrepare.value.lines.isNotEmpty()) {
            remotePrepareFail(e)
        } else {
            clearRemotePrepare()
            _state.tryEmit(ReaderViewState.Error(e))
        }
    }
}
