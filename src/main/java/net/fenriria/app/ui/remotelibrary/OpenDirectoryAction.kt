/*
 * Opens a directory or shared-name entry by setting the connecting flag, making the entry the
 * current file object and listing it. On any failure it shows the error and hides the loading
 * indicator.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType

/** Navigates into a directory — sets current file object and lists files. */
internal class OpenDirectoryAction(
    private val model: RemoteLibraryViewModel,
    private val file: FileObject,
) {
    @Suppress("unused")
    suspend operator fun invoke() {
        // Any other file type is ignored with no state change.
        if (file.type == FileType.Directory || file.type == FileType.SharedName) {
            runCatching {
                model._connecting.emit(true)
                model._currentFileObject.tryEmit(file)
                model.listFiles()
            }.exceptionOrNull()?.let { e ->
                model.showErrorMessage(e)
                model.hideLoadingIndicator()
            }
        }
        return
    }
}
