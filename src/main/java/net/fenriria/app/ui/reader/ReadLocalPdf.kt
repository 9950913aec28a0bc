/*
 * Opens a local PDF, publishes its page list and Success, then starts page prefetch; any failure
 * closes the held contentReader and emits Error.
 */
package net.fenriria.app.ui.reader

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.PdfContentReader

internal suspend fun ReaderViewModel.readLocalPdf(
  scope: CoroutineScope,
  context: Context,
  fileObject: FileObject,
  prefetchScope: CoroutineScope,
) {
  try {
    // Stops before opening the file if scope is already cancelled; the thrown
    // CancellationException is caught below like any other error, so it also ends in Error.
    scope.coroutineContext.ensureActive()
    val reader = PdfContentReader.open(context, fileObject)
    reader.readArchive()
    updateBook(fileObject, reader)
    _imagePages.tryEmit(reader.imagePages.toList())
    contentReader = reader
    markPreparedForCurrentFile()
    _state.emit(ReaderViewState.Success)
    onStartDownloadImagePages(prefetchScope)
  } catch (e: Throwable) {
    e.printStackTrace()
    runCatching { contentReader?.close() }
    contentReader = null
    _state.tryEmit(ReaderViewState.Error(e))
  }
}
