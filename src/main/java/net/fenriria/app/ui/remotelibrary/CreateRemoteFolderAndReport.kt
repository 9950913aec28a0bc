/*
 * Creates a remote folder from the dialog's current name, then reports the outcome through the
 * app-wide message channel.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.runtime.MutableState
import net.fenriria.app.AppViewModel
import net.fenriria.app.ui.widget.MessageType

suspend fun createRemoteFolderAndReport(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    createSuccessText: String,
    createFailedText: String,
    createFolderName: MutableState<String>,
    createFolderDialogVisible: MutableState<Boolean>,
) {
    val name = createFolderName.value
    val ok = remoteLibraryViewModel.createRemoteFolder(name)
    // The dialog closes only on success; after a failure it stays open with the typed name kept,
    // so the user can retry.
    if (ok) {
        createFolderDialogVisible.value = false
        viewModel.showMessage(MessageType.Success(createSuccessText))
    } else {
        viewModel.showMessage(MessageType.Error(createFailedText))
    }
}
