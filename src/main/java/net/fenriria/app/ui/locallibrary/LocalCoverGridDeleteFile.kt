/*
 * Deletes one local file through the library view model and reports the outcome as a message. On
 * success it also records the file's name in a shared observable list.
 */
package net.fenriria.app.ui.locallibrary

import androidx.compose.runtime.snapshots.SnapshotStateList
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.widget.MessageType

suspend fun deleteLocalCoverFile(
    localLibraryViewModel: LocalLibraryViewModel,
    file: FileObject,
    deletedRouteList: SnapshotStateList<String>,
    viewModel: AppViewModel,
    deleteSuccessText: String,
    deleteFailedText: String,
) {
    if (localLibraryViewModel.deleteFile(file)) {
        // The name is added only after deleteFile reports success.
        deletedRouteList.add(file.name)
        viewModel.showMessage(MessageType.Success(deleteSuccessText))
    } else {
        viewModel.showMessage(MessageType.Error(deleteFailedText))
    }
}
