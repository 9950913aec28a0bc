package net.fenriria.app.ui.reader

import com.orhanobut.logger.Logger

import java.util.concurrent.CancellationException

import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.findIndex
import net.fenriria.app.ui.reader.contentreader.local.DocumentDispersedReader

/**
 * Replace the page list from [reader] once its full-folder index completes. If [contentReader]
 * is no longer [reader], drop the result.
 */
internal suspend fun ReaderViewModel.readLocalImageFileIndex(
  reader: DocumentDispersedReader,
  fileObject: FileObject,
) {
  try {
    reader.readArchive()
    // Another file may have been opened while the index was running; emitting then would overwrite
    // that file's pages with this folder's.
    if (contentReader !== reader) return
    _imagePages.tryEmit(reader.imagePages.toList())
    _startPageIndex.tryEmit(
      reader.imagePages.findIndex(fileObject),
    )
  } catch (e: CancellationException) {
    // Rethrow cancellation so the Throwable branch below never logs or swallows it.
    throw e
  } catch (e: Throwable) {
    // Keep the quick-open pages so the user can still read what we found; do not reset to Error.
    Logger.e(
      "[Reader] readLocalImageFile full folder index failed (keeping quick-open pages): " +
        "${e.javaClass.simpleName} msg=${e.message}",
    )
  }
}
