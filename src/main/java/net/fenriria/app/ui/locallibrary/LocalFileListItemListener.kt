/*
 * Routes item and popup actions from a local file list to local-library handlers. Opening
 * delegates to openLocalFileItem with the stored title, subtitle and home navigation state. Rename
 * and upload only forward the file to callbacks supplied by the caller. Deleting runs in the given
 * coroutine scope, so the call returns at once and the message appears later.
 */
package net.fenriria.app.ui.locallibrary

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.remotelibrary.FileListPopupOperationListener
import net.fenriria.app.ui.widget.MessageType

class LocalFileListItemListener(
    private val title: String,
    private val subtitle: String,
    private val viewModel: AppViewModel,
    private val localLibraryViewModel: LocalLibraryViewModel,
    private val appHomeState: AppHomeState,
    private val onOpenArchive: (FileObject) -> Unit,
    private val scope: CoroutineScope,
    private val deletedRouteList: SnapshotStateList<String>,
    private val deleteSuccessText: String,
    private val deleteFailedText: String,
    private val onRequestRename: (FileObject) -> Unit,
    private val onRequestUploadToRemote: (FileObject) -> Unit,
) : FileListPopupOperationListener {
    override fun onOpenFile(file: FileObject) {
        openLocalFileItem(
            title = title,
            subtitle = subtitle,
            file = file,
            viewModel = viewModel,
            localLibraryViewModel = localLibraryViewModel,
            appHomeState = appHomeState,
            onOpenArchive = onOpenArchive,
        )
    }

    /**
     * File settings do nothing for local files.
     */
    override fun onFileSetting(file: FileObject) {}

    /**
     * This follows the same steps as deleteLocalCoverFile, but is launched in scope because this
     * override cannot suspend.
     */
    override fun onDeleteFile(file: FileObject) {
        scope.launch {
            if (localLibraryViewModel.deleteFile(file)) {
                // Only a successful delete adds the name to the shared snapshot list.
                deletedRouteList.add(file.name)
                viewModel.showMessage(MessageType.Success(deleteSuccessText))
            } else {
                viewModel.showMessage(MessageType.Error(deleteFailedText))
            }
        }
    }

    override fun onRenameFile(file: FileObject) {
        onRequestRename(file)
    }

    override fun onUploadToRemote(file: FileObject) {
        onRequestUploadToRemote(file)
    }
}
