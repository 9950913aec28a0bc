/*
 * Builds the callback that queues a download of a remote file. It first asks the remote library
 * view model for an SMB hybrid provider, then reports through AppViewModel whether the file was
 * queued or SMB is required.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.widget.MessageType

@Composable
internal fun rememberDownloadHandler(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    transferSmbOnly: String,
    transferDownloadEnqueued: String,
): (FileObject) -> Unit {
    // Only the two view models are keys, so the message strings captured when the lambda is first
    // built stay in use until either view model instance changes.
    return remember(remoteLibraryViewModel, viewModel) {
        { file: FileObject ->
            val provider = remoteLibraryViewModel.smbHybridOrNull()
            // With no provider nothing is queued, and only the transferSmbOnly error is shown.
            if (provider == null) {
                viewModel.showMessage(MessageType.Error(transferSmbOnly))
            } else {
                viewModel.transferCoordinator.enqueueSmbDownload(file, provider)
                viewModel.showMessage(MessageType.Success(transferDownloadEnqueued))
            }
        }
    }
}
