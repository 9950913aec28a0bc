/*
 * Renames a remote file through the remote library view model, passing the app's cover cache
 * directory, then shows a success or error message chosen by the Boolean result.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.widget.MessageType

internal suspend fun renameFileAction(
    target: FileObject,
    newName: String,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    mutationSuccessRename: String,
    mutationFailedText: String,
) {
    val ok = remoteLibraryViewModel.renameRemoteFile(
        target,
        newName,
        viewModel.coverCacheDirectory,
    )
    // Runs only if the suspending rename returns without throwing, and shows one message per such
    // call.
    viewModel.showMessage(
        if (ok) {
            MessageType.Success(mutationSuccessRename)
        } else {
            MessageType.Error(mutationFailedText)
        },
    )
}
