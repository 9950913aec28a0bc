/*
 * Supplies the content of one animated list row for a remote file. It forwards the file and the
 * screen's shared state to FileListItem together with three callback objects. The open and
 * transfer callbacks are remembered against the values they capture. The rename wrapper around
 * renameTarget is remembered once. The card is disabled while listBusy is true, and reading that
 * State during composition makes the row recompose when it changes.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel

/**
 * Captures a single file and the shared screen state so Content can run as an
 * AnimatedVisibilityScope extension, for example inside an AnimatedVisibility block that animates
 * the row in or out.
 */
class FileListItemContent(
    private val appHomeState: AppHomeState,
    private val file: FileObject,
    private val viewModel: AppViewModel,
    private val remoteLibraryViewModel: RemoteLibraryViewModel,
    private val deletedRouteList: SnapshotStateList<String>,
    private val readerViewModel: ReaderViewModel,
    private val listContext: Context,
    private val onSmbRemoteOpenChange: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val title: String,
    private val subtitle: String,
    private val transferSmbOnly: String,
    private val transferDownloadEnqueued: String,
    private val mutationFailedText: String,
    private val mutationSuccessDelete: String,
    private val listBusy: State<Boolean>,
    private val rememberPassword: MutableState<Boolean>,
    private val passwordDialogError: MutableState<Boolean>,
    private val passwordDialogFile: MutableState<FileObject?>,
    private val renameTarget: MutableState<FileObject?>,
) {
        /**
         * Must be called inside an AnimatedVisibility content lambda, because it is an extension
         * on AnimatedVisibilityScope.
         */
        @Composable
    fun AnimatedVisibilityScope.Content() {
        // The renameTarget wrapper is remembered without keys. The first FileRenameTargetCallback
        // built at this call site is reused across every recomposition.
        FileListItem(
            appHomeState = appHomeState,
            file = file,
            viewModel = viewModel,
            remoteLibraryViewModel = remoteLibraryViewModel,
            deletedRouteList = deletedRouteList,
            cardEnabled = !listBusy.value,
            readerViewModel = readerViewModel,
            context = listContext,
            onSmbRemoteOpenChange = onSmbRemoteOpenChange,
            callback = remember(
                listContext, onSmbRemoteOpenChange, readerViewModel, scope,
                remoteLibraryViewModel, viewModel, title, subtitle, appHomeState,
            ) {
                // Rebuilt only when one of its nine keys changes. The three password state holders
                // are not keys, so the callback keeps whichever holders it was created with.
                FileListActionCallback(
                    context = listContext,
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
                )
            },
            renameTarget = remember { FileRenameTargetCallback(renameTarget) },
            transferCallback = remember(
                remoteLibraryViewModel,
                viewModel,
                transferSmbOnly, transferDownloadEnqueued,
            ) {
                // Depends only on the two view models and the two transfer message strings, so
                // changes to the file or busy state do not recreate it.
                FileTransferCallback(
                    remoteLibraryViewModel = remoteLibraryViewModel,
                    viewModel = viewModel,
                    transferSmbOnly = transferSmbOnly,
                    transferDownloadEnqueued = transferDownloadEnqueued,
                )
            },
            mutationFailedText = mutationFailedText,
            mutationSuccessDelete = mutationSuccessDelete,
        )
    }

}
