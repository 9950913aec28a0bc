/*
 * Opens a folder of loose images on an SMB share, starting on the tapped file. It looks up a
 * connected provider by the URI host, shows progress steps while SMBDispersedReader lists the
 * folder, then publishes the pages, the start index and Success. Cancellation clears the reader
 * and progress and rethrows; other errors show as a failed progress step or as an Error state.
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
import net.fenriria.app.ui.reader.contentreader.smb.SMBDispersedReader
import net.fenriria.network.ProviderManager
import net.fenriria.network.SMBHybridFileProvider

/**
 * Opens an SMB folder of loose images, starting on the tapped file.
 */
internal suspend fun ReaderViewModel.readSmbImageFile(
  scope: CoroutineScope,
  fileObject: FileObject,
) {
  val uri = Uri.parse(fileObject.uri())
  val host = uri.host
  // A URI without a host cannot select a provider, so it fails here before any progress lines
  // exist.
  if (host.isNullOrBlank()) {
    _state.tryEmit(
      ReaderViewState.Error(IllegalStateException("Invalid SMB URI")),
    )
    return
  }
  val provider =
    ProviderManager.instance.get(
      ProtocolType.SMB,
      host,
    ) as? SMBHybridFileProvider
  if (provider == null) {
    _state.tryEmit(
      ReaderViewState.Error(
        IllegalStateException("SMB provider not connected"),
      ),
    )
    return
  }
  try {
    scope.coroutineContext.ensureActive()
    remotePrepareStart()
    remotePrepareAppend(
      appContext.getString(R.string.remote_archive_step_images_provider, host),
      completed = true,
    )
    // The count starts at 0 not completed, so it can be replaced in place once listing finishes.
    remotePrepareAppend(
      appContext.getString(R.string.remote_archive_step_images_list, 0),
      completed = false,
    )

    val reader = SMBDispersedReader(fileObject, provider)
    reader.readArchive()
    // Checked again after the listing so that a cancelled open publishes no pages.
    scope.coroutineContext.ensureActive()

    remotePrepareUpdateLast(
      appContext.getString(
        R.string.remote_archive_step_images_list,
        reader.imagePages.size,
      ),
      completed = true,
    )
    _imagePages.tryEmit(reader.imagePages.toList())
    contentReader = reader
    _startPageIndex.tryEmit(
      reader.imagePages.findIndex(fileObject),
    )
    clearRemotePrepare()
    markPreparedForCurrentFile()
    _state.emit(ReaderViewState.Success)
    bumpRemoteListOpenReadyIfMatched()
  } catch (e: CancellationException) {
    runCatching { contentReader?.close() }
    contentReader = null
    clearRemotePrepare()
    throw e
  } catch (e: Throwable) {
    e.printStackTrace()
    // Once progress lines are shown, the failure is reported on them instead of replacing the
    // screen with Error; a failure before any line is appended emits Error.
    if (_remoteArchivePrepare.value.lines.isNotEmpty()) {
      remotePrepareFail(e)
    } else {
      clearRemotePrepare()
      _state.tryEmit(ReaderViewState.Error(e))
    }
  }
}
