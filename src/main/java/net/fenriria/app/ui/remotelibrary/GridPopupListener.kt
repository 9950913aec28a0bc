/*
 * Supplies the popup-menu actions for remote library grid items as one remembered
 * FileListPopupOperationListener. Opening goes through openFileItem, with archives sent on to
 * openArchiveAfterPrecheck. Deleting runs in the given scope and adds the file's name to the
 * shared deletedRouteList. Renaming only publishes the file in renameTarget for whatever observes
 * that state. Downloading queues an SMB transfer. The results of delete and download reach the
 * user as success or error messages through AppViewModel.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.widget.MessageType

/**
 * Named like a composable but returns a value; building the listener inside remember keeps one
 * instance across recompositions.
 */
@Composable
internal fun RememberGridPopupListener(
    title: String,
    subtitle: String,
    scope: CoroutineScope,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    appHomeState: AppHomeState,
    listContext: Context,
    readerViewModel: ReaderViewModel,
    onSmbRemoteOpenChange: (Boolean) -> Unit,
    rememberPassword: MutableState<Boolean>,
    passwordDialogError: MutableState<Boolean>,
    passwordDialogFile: MutableState<FileObject?>,
    deletedRouteList: SnapshotStateList<String>,
    mutationSuccessDelete: String,
    mutationFailedText: String,
    renameTarget: MutableState<FileObject?>,
    transferSmbOnly: String,
    transferDownloadEnqueued: String,
): FileListPopupOperationListener {
    // Only these six objects are keys. The title, subtitle, message strings, callback and state
    // holders are fixed when the listener is first built, and a change to them alone does not
    // rebuild it. Writes through the captured holders still reach code that reads those same
    // holder instances.
    return remember(
        scope,
        remoteLibraryViewModel,
        viewModel,
        appHomeState,
        listContext,
        readerViewModel,
    ) {
        GridPopupListener(
            title = title,
            subtitle = subtitle,
            scope = scope,
            remoteLibraryViewModel = remoteLibraryViewModel,
            viewModel = viewModel,
            appHomeState = appHomeState,
            listContext = listContext,
            readerViewModel = readerViewModel,
            onSmbRemoteOpenChange = onSmbRemoteOpenChange,
            rememberPassword = rememberPassword,
            passwordDialogError = passwordDialogError,
            passwordDialogFile = passwordDialogFile,
            deletedRouteList = deletedRouteList,
            mutationSuccessDelete = mutationSuccessDelete,
            mutationFailedText = mutationFailedText,
            renameTarget = renameTarget,
            transferSmbOnly = transferSmbOnly,
            transferDownloadEnqueued = transferDownloadEnqueued,
        )
    }
}

/**
 * Holds no state of its own: every field is captured when it is built, and each override either
 * calls a top-level helper or writes into one of the shared state holders.
 */
private class GridPopupListener(
    private val title: String,
    private val subtitle: String,
    private val scope: CoroutineScope,
    private val remoteLibraryViewModel: RemoteLibraryViewModel,
    private val viewModel: AppViewModel,
    private val appHomeState: AppHomeState,
    private val listContext: Context,
    private val readerViewModel: ReaderViewModel,
    private val onSmbRemoteOpenChange: (Boolean) -> Unit,
    private val rememberPassword: MutableState<Boolean>,
    private val passwordDialogError: MutableState<Boolean>,
    private val passwordDialogFile: MutableState<FileObject?>,
    private val deletedRouteList: SnapshotStateList<String>,
    private val mutationSuccessDelete: String,
    private val mutationFailedText: String,
    private val renameTarget: MutableState<FileObject?>,
    private val transferSmbOnly: String,
    private val transferDownloadEnqueued: String,
) : FileListPopupOperationListener {

    /**
     * Leaves the choice by file type to openFileItem and gives it an openArchive lambda, so
     * archives pass through the precheck that can ask for a password through the three password
     * states.
     */
    override fun onOpenFile(f: FileObject) {
        openFileItem(
            title = title,
            subtitle = subtitle,
            f = f,
            scope = scope,
            remoteLibraryViewModel = remoteLibraryViewModel,
            viewModel = viewModel,
            appHomeState = appHomeState,
            listContext = listContext,
            readerViewModel = readerViewModel,
            onSmbRemoteOpenChange = onSmbRemoteOpenChange,
            openArchive = { archive ->
                openArchiveAfterPrecheck(
                    listContext = listContext,
                    onSmbRemoteOpenChange = onSmbRemoteOpenChange,
                    readerViewModel = readerViewModel,
                    scope = scope,
                    viewModel = viewModel,
                    remoteLibraryViewModel = remoteLibraryViewModel,
                    title = title,
                    subtitle = subtitle,
                    appHomeState = appHomeState,
                    rememberPassword = rememberPassword,
                    passwordDialogError = passwordDialogError,
                    passwordDialogFile = passwordDialogFile,
                    archive = archive,
                )
            },
        )
    }

    override fun onDeleteFile(f: FileObject) {
        // The delete runs in the supplied scope, so onDeleteFile returns before the outcome is
        // known.
        scope.launch {
            val ok = remoteLibraryViewModel.deleteRemoteFile(f)
            if (ok) {
                // Only f.name is recorded, so anything that checks this list matches by name
                // alone; deleting a file with the same name again adds a second entry.
                deletedRouteList += f.name
                viewModel.showMessage(MessageType.Success(mutationSuccessDelete))
            } else {
                viewModel.showMessage(MessageType.Error(mutationFailedText))
            }
        }
    }

    /**
     * Nothing is renamed here; a later call simply replaces the earlier target.
     */
    override fun onRenameFile(f: FileObject) {
        renameTarget.value = f
    }

    override fun onDownloadFromRemote(f: FileObject) {
        val provider = remoteLibraryViewModel.smbHybridOrNull()
        // Follows the same flow as rememberDownloadHandler: without an SMB hybrid provider it
        // shows the error and returns early, so nothing is queued.
        if (provider == null) {
            viewModel.showMessage(MessageType.Error(transferSmbOnly))
            return
        }
        viewModel.transferCoordinator.enqueueSmbDownload(f, provider)
        viewModel.showMessage(MessageType.Success(transferDownloadEnqueued))
    }

    override fun onFileSetting(f: FileObject) {
        // Intentionally does nothing
    }
}
