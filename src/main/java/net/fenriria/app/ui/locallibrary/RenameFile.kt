/*
 * Renames a file entry through the local library view model, passing it the app's cover cache
 * directory, then shows a success or an error message depending on the Boolean result. The caller
 * supplies both message strings.
 */
package net.fenriria.app.ui.locallibrary

import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.widget.MessageType

internal suspend fun renameFile(
    localLibraryViewModel: LocalLibraryViewModel,
    target: FileObject,
    newName: String,
    viewModel: AppViewModel,
    mutationSuccessRename: String,
    mutationFailedText: String
) {
    val renamed = localLibraryViewModel.renameFileEntry(
        file = target,
        newName = newName,
        coverCacheDirectory = viewModel.coverCacheDirectory
    )
    viewModel.showMessage(
        messageType = if (renamed) {
            MessageType.Success(mutationSuccessRename)
        } else {
            MessageType.Error(mutationFailedText)
        }
    )
}
