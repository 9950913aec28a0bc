/*
 * Maps popup-menu actions on a remote file to concrete work. Opening goes through openFileItem
 * with the stored title, subtitle and context; rename and download are forwarded to callbacks the
 * caller supplies. Deleting calls the view model's deleteRemoteFile in the given coroutine scope.
 * On success the file name is added to deletedRouteList, the name-keyed list that
 * ContentListItemContent reads to hide rows, and a success message is shown; otherwise an error
 * message is shown.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.widget.MessageType

internal class FileListItemListener(
    private val title: String,
    private val subtitle: String,
    private val scope: CoroutineScope,
    private val remoteLibraryViewModel: RemoteLibraryViewModel,
    private val viewModel: AppViewModel,
    private val appHomeState: AppHomeState,
    private val listContext: android.content.Context,
    private val readerViewModel: ReaderViewModel,
    private val onSmbRemoteOpenChange: (Boolean) -> Unit,
    private val onOpenArchive: (FileObject) -> Unit,
    private val deletedRouteList: SnapshotStateList<String>,
    private val mutationSuccessDelete: String,
    private val mutationFailedText: String,
    private val onRequestRename: (FileObject) -> Unit,
    private val onRequestDownload: (FileObject) -> Unit
) : FileListPopupOperationListener {

    override fun onOpenFile(file: FileObject) {
        openFileItem(
            title = title,
            description = subtitle,
            fileObject = file,
            scope = scope,
            remoteLibraryViewModel = remoteLibraryViewModel,
            viewModel = viewModel,
            appHomeState = appHomeState,
            context = listContext,
            readerViewModel = readerViewModel,
            onSmbRemoteOpenChange = onSmbRemoteOpenChange,
            onOpenArchive = onOpenArchive
        )
    }

    override fun onDeleteFile(file: FileObject) {
        // The delete is launched rather than awaited, so this method returns at once and the
        // outcome appears only through the message and deletedRouteList.
        scope.launch {
            val deleted = remoteLibraryViewModel.deleteRemoteFile(file)
            if (deleted) {
                // Only the name is recorded, so the row is hidden rather than removed from the
                // items list.
                deletedRouteList.add(file.name)
                viewModel.showMessage(MessageType.Success(mutationSuccessDelete))
            } else {
                viewModel.showMessage(MessageType.Error(mutationFailedText))
            }
        }
    }

    override fun onRenameFile(file: FileObject) {
        onRequestRename(file)
    }

    override fun onDownloadFromRemote(file: FileObject) {
        onRequestDownload(file)
    }

    override fun onFileSetting(file: FileObject) {
    }
}
